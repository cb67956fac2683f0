/*
 * Maps GlobalType ordinals to case numbers: TOGGLE 1, NUMBER 2, and every other constant 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over GlobalType.
public abstract class GlobalTypeToggleNumberSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;

    static {
        // A missing constant is caught and keeps slot 0.
        int[] is = new int[GlobalType.values().length];
        try {
            is[GlobalType.TOGGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GlobalType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = is;
    }
}
