/*
 * Stores every argument of one StudioControls.sliderField call, so the same call can be made again
 * later with only a Composer and an int. The constructor copies the ten values into final fields,
 * and invoke replays the call from them and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class BackgroundImageLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final String valueText;
    public final kotlin.jvm.internal.Lambda onValueChange;
    public final kotlin.ranges.ClosedFloatingPointRange extraRange;
    public final kotlin.jvm.internal.Lambda onExtraChange;
    public final kotlin.jvm.functions.Function1 onDone;
    /**
     * Changed-bit mask for the stored call. Before invoke hands it on, it ORs 1 into the mask and
     * passes the result through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public BackgroundImageLambda(String label, float value, kotlin.ranges.ClosedFloatingPointRange range, String valueText, kotlin.jvm.functions.Function1 onValueChange, kotlin.ranges.ClosedFloatingPointRange extraRange, kotlin.jvm.functions.Function1 onExtraChange, kotlin.jvm.functions.Function1 onDone, int changedFlags, int defaultFlags) {
        super(2);
        this.label = label;
        this.value = value;
        this.range = range;
        this.valueText = valueText;
        // Both change callbacks are held as Kotlin Lambda, so each argument must be a Lambda
        // subclass or this cast throws ClassCastException. invoke casts them back to Function1 for
        // the call.
        this.onValueChange = (kotlin.jvm.internal.Lambda) onValueChange;
        this.extraRange = extraRange;
        this.onExtraChange = (kotlin.jvm.internal.Lambda) onExtraChange;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) o2).intValue();
        // The int argument plays no part in the call; the flags come from the stored changedFlags
        // and defaultFlags.
        StudioControls.sliderField(this.label, this.value, this.range, this.valueText, (kotlin.jvm.functions.Function1) this.onValueChange, this.extraRange, (kotlin.jvm.functions.Function1) this.onExtraChange, this.onDone, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
