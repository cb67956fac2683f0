/*
 * Maps GlobalType ordinals to case numbers: COLOR 1, TOGGLE 2, NUMBER 3, and every other constant
 * 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over GlobalType.
public abstract class GlobalTypeColorNumberSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
        // stays 0.
        int[] is = new int[GlobalType.values().length];
        try {
            is[GlobalType.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GlobalType.TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GlobalType.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = is;
    }
}
