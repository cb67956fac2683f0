/*
 * Keeps one SelectableRow call, including its RowScope receiver and its composable content, so
 * Compose can replay it unchanged when the row's scope is invalidated.
 */
package T;

/** The restart scope of StudioSections.SelectableRow: recomposes the row with the arguments it last ran with. */
public final class SelectableRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.layout.RowScope rowScope;
    public final boolean selected;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;

    public SelectableRowRestart(androidx.compose.foundation.layout.RowScope rowScope, boolean selected, String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        super(2);
        this.rowScope = rowScope;
        this.selected = selected;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The saved RowScope is passed first, as the call originally received it. OR-ing 1 into
        // the saved flags sets the force bit, so the replayed row recomposes instead of being
        // skipped. updateChangedFlags adapts the flags for the new pass.
        com.cyvinix.one4widgets.studio.StudioSections.SelectableRow(this.rowScope, this.selected, this.label, this.onClick, this.content, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
