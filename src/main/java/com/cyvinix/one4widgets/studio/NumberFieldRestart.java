/*
 * Re-runs StudioControls.numberField with the label, value, range, modifier, callback and flags
 * captured at construction. Compose supplies only the composer, and the second invoke argument is
 * never read.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.numberField: recomposes it with the arguments it last ran with.
 */
public final class NumberFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;
    public final int defaults;

    public NumberFieldRestart(String label, float value, kotlin.ranges.ClosedFloatingPointRange range, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onChange, int changed, int defaults) {
        super(2);
        this.label = label;
        this.value = value;
        this.range = range;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The changed flags get bit 1 set and pass through updateChangedFlags, while defaults goes
        // through exactly as stored.
        StudioControls.numberField(this.label, this.value, this.range, this.modifier, this.onChange, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
