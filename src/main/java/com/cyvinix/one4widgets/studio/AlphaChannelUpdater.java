/*
 * Turns a float into a value clamped to 0..255, shifts it into place within a packed long, and
 * passes the result with six captured editor states to StudioEditorHelpers.applyChannel.
 */
package com.cyvinix.one4widgets.studio;

public final class AlphaChannelUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The other bits of the packed value. The shifted channel is ORed onto it without any masking.
     */
    public final long $base;
    public final int $shift;
    public final androidx.compose.runtime.MutableState $style$delegate;
    public final androidx.compose.runtime.MutableState $widgetFamily$delegate;
    public final androidx.compose.runtime.MutableState $strokeColor$delegate;
    public final androidx.compose.runtime.MutableState $strokeOpacity$delegate;
    public final androidx.compose.runtime.MutableState $styles$delegate;
    public final androidx.compose.runtime.MutableState $values$delegate;

    public AlphaChannelUpdater(long j, int i, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6) {
        super(1);
        this.$base = j;
        this.$shift = i;
        this.$style$delegate = mutableState;
        this.$widgetFamily$delegate = mutableState2;
        this.$strokeColor$delegate = mutableState3;
        this.$strokeOpacity$delegate = mutableState4;
        this.$styles$delegate = mutableState5;
        this.$values$delegate = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        // Rounding happens first, then clamping: 127.6 becomes 128, -3 becomes 0 and 300 becomes
        // 255, so the shifted term never spans more than eight bits.
        long roundToLong = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToLong(((Number) obj).floatValue()), 0L, 255L);
        // Example: with $shift 24 and an input of 128, the term is 128 << 24 = 2147483648. That
        // term is ORed onto $base to form the value that applyChannel receives.
        StudioEditorHelpers.applyChannel(this.$style$delegate, this.$widgetFamily$delegate, this.$strokeColor$delegate, this.$strokeOpacity$delegate, this.$styles$delegate, this.$values$delegate, this.$base | (roundToLong << this.$shift));
        return kotlin.Unit.INSTANCE;
    }
}
