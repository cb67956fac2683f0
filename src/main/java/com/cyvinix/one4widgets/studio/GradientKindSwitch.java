/*
 * Maps GradientKind ordinals to case numbers: NONE 1, LINEAR 2, RADIAL 3, and every other constant
 * 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over GradientKind.
public abstract class GradientKindSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind;

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0.
        int[] is = new int[GradientKind.values().length];
        try {
            is[GradientKind.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GradientKind.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GradientKind.RADIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind = is;
    }
}
