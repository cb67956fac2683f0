/*
 * Builds a table indexed by IconArrangement ordinal that maps ROW, GRID, TRIANGLE and SQUARE to 1
 * to 4; other slots keep 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class IconArrangementSwitchMap2 {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$IconArrangement;

    static {
        int[] ordinals = new int[IconArrangement.values().length];
        // A NoSuchFieldError for an absent constant is swallowed so the other slots still fill.
        try {
            ordinals[IconArrangement.ROW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[IconArrangement.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[IconArrangement.TRIANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[IconArrangement.SQUARE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$IconArrangement = ordinals;
    }
}
