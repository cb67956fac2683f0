/*
 * Maps RuleProperty ordinals to case numbers: COLOR 1, FONT_SIZE 2, and every other constant 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over RuleProperty.
public abstract class RulePropertySwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;

    static {
        // A missing constant is caught and keeps slot 0.
        int[] is = new int[RuleProperty.values().length];
        try {
            is[RuleProperty.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RuleProperty.FONT_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty = is;
    }
}
