/*
 * Keeps the label, the colour value, the change callback and the changed flags of one colorField
 * call, so that call can be rerun alone on invalidation.
 */
package U;

/**
 * The restart scope of StudioControls.colorField: recomposes it with the arguments it last ran with.
 */
public final class ColorFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final long color;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;

    public ColorFieldRestart(String label, long color, kotlin.jvm.functions.Function1 onChange, int changed) {
        super(2);
        this.label = label;
        this.color = color;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 sets the force bit, so the rerun recomposes the field instead of skipping it.
        // updateChangedFlags adapts the saved flags to the new pass.
        com.cyvinix.one4widgets.studio.StudioControls.colorField(this.label, this.color, this.onChange, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
