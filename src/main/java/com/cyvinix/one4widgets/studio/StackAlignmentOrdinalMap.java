/*
 * Maps each StackAlignment ordinal to the case number used by a switch over StackAlignment: START
 * 1, CENTER 2, END 3, STRETCH 4.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StackAlignmentOrdinalMap {

    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StackAlignment;

    static {
        int[] iArr = new int[StackAlignment.values().length];
        // Each store is guarded, so a constant absent at run time leaves its slot at 0, which
        // matches no case, instead of failing class initialisation.
        try {
            iArr[StackAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StackAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StackAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StackAlignment.STRETCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StackAlignment = iArr;
    }
}
