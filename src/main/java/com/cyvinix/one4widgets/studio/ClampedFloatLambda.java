package com.cyvinix.one4widgets.studio;

/**
 * Values above 6 become 6. Lower values and NaN pass through, because there is no lower bound.
 */
public final class ClampedFloatLambda extends v8.l_2 implements u8.a_2 {
    public final float value;

    public ClampedFloatLambda(float value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object a() {
        return W.d_2.I(Math.min(6.0f, this.value));
    }
}
