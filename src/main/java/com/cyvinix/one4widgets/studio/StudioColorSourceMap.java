/*
 * Builds a static table from each StudioColorSource ordinal to a case number, INHERIT as 1 through
 * IMAGE_TEXT as 12, following the order of the assignments below, so a switch on the enum can
 * branch on plain ints. The table is filled once, when the class is initialized.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal-to-case table for switches on StudioColorSource.
public abstract class StudioColorSourceMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource;

    static {
        // There is one slot per constant present at run time, and any slot not assigned below
        // keeps 0, which matches no case number.
        int[] map = new int[StudioColorSource.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for a constant missing at
            // run time skips only that entry and the rest are still filled.
            map[StudioColorSource.INHERIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.HOME_ACCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.HOME_FOREGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.HOME_SECONDARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.HOME_BACKGROUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.SYSTEM_TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.SYSTEM_ACCENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.SYSTEM_SECONDARY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.IMAGE_ACCENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.IMAGE_SECONDARY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioColorSource.IMAGE_TEXT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource = map;
    }
}
