/*
 * Maps each RuleProperty ordinal to a case number 1 to 8, in the order color, visibility, opacity,
 * font size, rotation, x, y, text, so a switch over RuleProperty can branch on these fixed
 * numbers.
 */
package com.cyvinix.one4widgets.studio;

public abstract class RulePropertySwitchMap2 {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;

    static {
        // The length follows the constants present at run time; a slot for a constant not listed
        // here is never assigned and stays 0.
        int[] map = new int[RuleProperty.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
            // leaves only that slot at 0.
            map[RuleProperty.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.VISIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.OPACITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.FONT_SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.ROTATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.X.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.Y.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[RuleProperty.TEXT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty = map;
    }
}
