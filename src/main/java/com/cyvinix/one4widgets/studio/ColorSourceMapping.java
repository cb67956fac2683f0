/*
 * Builds a table, once when the class loads, that maps each StudioColorSource ordinal to a case
 * number from 1 to 7, so that a switch can branch on a plain int.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ColorSourceMapping {
    // Ordinal lookup table used by switches over StudioColorSource.
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource;

    static {
        // The array is sized from values(), so every ordinal is a valid index. Each entry starts
        // at 0, and 0 is not used by any case.
        int[] ordinals = new int[StudioColorSource.values().length];
        try {
            // Each assignment has its own try. If a constant is absent at runtime,
            // NoSuchFieldError leaves only that slot at 0 and the remaining entries are still
            // filled.
            ordinals[StudioColorSource.HOME_ACCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.HOME_FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.HOME_SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.HOME_BACKGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.SYSTEM_TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.SYSTEM_ACCENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StudioColorSource.SYSTEM_SECONDARY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource = ordinals;
    }
}
