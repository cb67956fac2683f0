/*
 * Maps each GradientKind to a fixed case number (NONE 1, LINEAR 2, RADIAL 3) for switch statements
 * over that enum.
 */
package com.cyvinix.one4widgets.studio;

public abstract class GradientKindOrdinals {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind;

    static {
        // The array is sized to the enum's count, so any constant not listed keeps 0. The catches
        // let the table still build if a listed constant is absent.
        int[] iArr = new int[GradientKind.values().length];
        try {
            iArr[GradientKind.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GradientKind.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GradientKind.RADIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind = iArr;
    }
}
