/*
 * Maps each StudioQuickStyle.Section to a fixed case number (MATERIAL 1, COLORS 2, FONT 3, SIZE 4)
 * for switch statements over that enum.
 */
package com.cyvinix.one4widgets.studio;

public abstract class QuickStyleSectionOrdinals {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section;

    static {
        // Sized to the enum's count, so any section left out of this table maps to 0. The
        // NoSuchFieldError catches keep the table buildable if a listed constant is missing.
        int[] iArr = new int[StudioQuickStyle.Section.values().length];
        try {
            iArr[StudioQuickStyle.Section.MATERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StudioQuickStyle.Section.COLORS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StudioQuickStyle.Section.FONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[StudioQuickStyle.Section.SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section = iArr;
    }
}
