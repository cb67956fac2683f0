/*
 * Builds a table indexed by ChartStyle ordinal that gives BARS, LINE and AREA the case numbers 1,
 * 2 and 3; every other slot stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ChartStyleMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ChartStyle;

    static {
        int[] iArr = new int[ChartStyle.values().length];
        // Each assignment has its own try, so a constant that is missing at run time leaves only
        // its own slot at 0.
        try {
            iArr[ChartStyle.BARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChartStyle.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChartStyle.AREA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$ChartStyle = iArr;
    }
}
