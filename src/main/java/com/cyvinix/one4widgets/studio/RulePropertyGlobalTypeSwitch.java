/*
 * Holds two independent tables. For RuleProperty: COLOR 1, FONT_SIZE 2. For GlobalType: COLOR 1,
 * TOGGLE 2. Any other constant maps to 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup tables for switches over RuleProperty and GlobalType.
public abstract class RulePropertyGlobalTypeSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;

    static {
        int[] is = new int[RuleProperty.values().length];
        try {
            is[RuleProperty.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RuleProperty.FONT_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty = is;
        // Built separately from the first table, so a GlobalType constant missing at run time only
        // leaves its own slot at 0 and does not affect the RuleProperty table.
        int[] is1 = new int[GlobalType.values().length];
        try {
            is1[GlobalType.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GlobalType.TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = is1;
    }
}
