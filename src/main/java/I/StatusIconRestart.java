/*
 * Keeps the icon, the active flag and the changed flags of one StatusIcon call, so Compose can
 * rerun exactly that call when its scope is invalidated.
 */
package I;

/** The restart scope of StudioSections.StatusIcon (kind 1): recomposes it with the icon and state it last ran with. */
public final class StatusIconRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean active;
    public final int changed;
    public final int kind;

    public StatusIconRestart(androidx.compose.ui.graphics.vector.ImageVector icon, boolean active, int changed, int kind) {
        super(2);
        this.icon = icon;
        this.active = active;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced recomposition, so
        // the rerun does not skip. updateChangedFlags adapts the saved flags for the new pass.
        com.cyvinix.one4widgets.studio.StudioSections.StatusIcon(this.icon, this.active, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
