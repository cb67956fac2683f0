/*
 * Maps each StudioColorSource constant, by its ordinal, to a fixed case number from 1 to 7, so
 * other code can switch on an int instead of the enum. The array is sized to values().length and
 * filled once in the static block. A slot for any constant not listed here stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ColorSourceSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource;

    static {
        int[] iArr = new int[StudioColorSource.values().length];
        // Each store is wrapped on its own, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the remaining entries are still filled.
        try {
            iArr[StudioColorSource.CUSTOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.HOME_ACCENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.HOME_FOREGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.HOME_SECONDARY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.SYSTEM_TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.SYSTEM_ACCENT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StudioColorSource.SYSTEM_SECONDARY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioColorSource = iArr;
    }
}
