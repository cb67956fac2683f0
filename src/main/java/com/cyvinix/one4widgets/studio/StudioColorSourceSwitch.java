/*
 * Maps StudioColorSource ordinals to case numbers: IMAGE_ACCENT 1, IMAGE_SECONDARY 2, IMAGE_TEXT
 * 3, and every other constant 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over StudioColorSource.
public abstract class StudioColorSourceSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource;

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0.
        int[] is = new int[StudioColorSource.values().length];
        try {
            is[StudioColorSource.IMAGE_ACCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StudioColorSource.IMAGE_SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StudioColorSource.IMAGE_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource = is;
    }
}
