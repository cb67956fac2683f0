/*
 * Maps ClockMotion ordinals to switch case numbers (HOUR 1, MINUTE 2, all others 0); a constant
 * missing at run time just leaves its slot at 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ClockMotionSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockMotion;

    static {
        int[] is = new int[ClockMotion.values().length];
        try {
            is[ClockMotion.HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClockMotion.MINUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$ClockMotion = is;
    }
}
