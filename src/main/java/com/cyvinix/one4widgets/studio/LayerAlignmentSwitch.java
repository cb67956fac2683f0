/*
 * Maps LayerAlignment ordinals to case numbers 1 to 6 in the order LEFT, CENTER, RIGHT, TOP,
 * MIDDLE, BOTTOM; any other constant maps to 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over LayerAlignment.
public abstract class LayerAlignmentSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$LayerAlignment;

    static {
        // Sized by values(), so every ordinal is a valid index. A constant missing at run time
        // throws NoSuchFieldError, which is caught, so its slot stays 0 and falls to the switch's
        // default.
        int[] is = new int[LayerAlignment.values().length];
        try {
            is[LayerAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayerAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayerAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayerAlignment.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayerAlignment.MIDDLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayerAlignment.BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$LayerAlignment = is;
    }
}
