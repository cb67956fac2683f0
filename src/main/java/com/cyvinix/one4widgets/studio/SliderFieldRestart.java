/*
 * Holds every argument of one sliderField call and replays it when Compose restarts that
 * composable. The ten values are captured once, in the constructor. invoke takes a composer and
 * passes the label, value, ranges, suffix and callbacks back to StudioControls.sliderField
 * unchanged, so the rerun repeats the last call with only the changed flags adjusted.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.sliderField: recomposes it with the arguments it last ran with.
 */
public final class SliderFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final String suffix;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.ranges.ClosedFloatingPointRange inputRange;
    public final kotlin.jvm.functions.Function1 onExactValue;
    public final kotlin.jvm.functions.Function1 onCommit;
    public final int changed;
    /**
     * Bitmask of the arguments that took their default values. It is passed back as it is, so a
     * restart keeps using the same defaults.
     */
    public final int defaults;

    public SliderFieldRestart(String label, float value, kotlin.ranges.ClosedFloatingPointRange range, String suffix, kotlin.jvm.functions.Function1 onValueChange, kotlin.ranges.ClosedFloatingPointRange inputRange, kotlin.jvm.functions.Function1 onExactValue, kotlin.jvm.functions.Function1 onCommit, int changed, int defaults) {
        super(2);
        this.label = label;
        this.value = value;
        this.range = range;
        this.suffix = suffix;
        this.onValueChange = onValueChange;
        this.inputRange = inputRange;
        this.onExactValue = onExactValue;
        this.onCommit = onCommit;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The low bit is set before updateChangedFlags rewrites the stored flags, which marks the
        // call as a forced rerun. The changedArg handed to invoke is ignored.
        StudioControls.sliderField(this.label, this.value, this.range, this.suffix, this.onValueChange, this.inputRange, this.onExactValue, this.onCommit, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
