/*
 * Keeps the label, the checked value, the change callback and the changed flags of one switchField
 * call, so that call alone can be replayed on invalidation.
 */
package M;

/**
 * The restart scope of StudioControls.switchField: recomposes it with the arguments it last ran with.
 */
public final class SwitchFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;

    public SwitchFieldRestart(String label, boolean checked, kotlin.jvm.functions.Function1 onChange, int changed) {
        super(2);
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The lowest bit set by OR-ing 1 forces the replayed call to recompose rather than skip.
        // updateChangedFlags adapts the saved flags to the new pass.
        com.cyvinix.one4widgets.studio.StudioControls.switchField(this.label, this.checked, this.onChange, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
