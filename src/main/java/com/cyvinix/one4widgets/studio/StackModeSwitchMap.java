/*
 * Maps StackMode ordinals to case numbers 1 (free), 2 (horizontal) and 3 (vertical). A constant
 * missing at run time is skipped through the caught NoSuchFieldError, and its slot stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StackModeSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StackMode;

    static {
        int[] map = new int[StackMode.values().length];
        try {
            map[StackMode.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StackMode.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StackMode.VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StackMode = map;
    }
}
