/*
 * Builds a lookup array indexed by ClockMotion ordinal, so a switch maps HOUR to case 1, MINUTE to
 * case 2 and any other constant to the default 0.
 */
package com.cyvinix.one4widgets.studio;

// Switch table for ClockMotion values
public abstract class ClockMotionSwitchMap2 {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockMotion;

    static {
        int[] values = new int[ClockMotion.values().length];
        try {
            values[ClockMotion.HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[ClockMotion.MINUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$ClockMotion = values;
    }
}
