package com.cyvinix.one4widgets.studio;

/**
 * Re-runs sliderRow with the exact arguments captured earlier; the int passed to invoke is
 * ignored.
 */
public final class BackgroundImageLambda extends v8.Lambda implements u8.Function2 {
    public final String label;
    public final float value;
    public final A8.a_2 range;
    public final String valueText;
    public final v8.Lambda onValueChange;
    public final A8.a_2 extraRange;
    public final v8.Lambda onExtraChange;
    public final u8.c_2 onDone;
    public final int changedFlags;
    public final int defaultFlags;

    public BackgroundImageLambda(String label, float value, A8.a_2 range, String valueText, u8.c_2 onValueChange, A8.a_2 extraRange, u8.c_2 onExtraChange, u8.c_2 onDone, int changedFlags, int defaultFlags) {
        super(2);
        this.label = label;
        this.value = value;
        this.range = range;
        this.valueText = valueText;
        this.onValueChange = (v8.Lambda) onValueChange;
        this.extraRange = extraRange;
        this.onExtraChange = (v8.Lambda) onExtraChange;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        W.p_2 composer = (W.p_2) o;
        ((Number) o2).intValue();
        // changedFlags | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7. defaultFlags passes
        // through as is.
        StudioControls.sliderRow(this.label, this.value, this.range, this.valueText, (u8.c_2) this.onValueChange, this.extraRange, (u8.c_2) this.onExtraChange, this.onDone, composer, W.d_2.a0(this.changedFlags | 1), this.defaultFlags);
        return h8.Unit.a;
    }
}
