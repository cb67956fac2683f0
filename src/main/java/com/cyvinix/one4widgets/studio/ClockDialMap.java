/*
 * Holds a table that turns each ClockDial constant's ordinal into a case number, NONE as 1 through
 * DOTS as 4, so a switch on the enum can branch on plain ints.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal-to-case table for switches on ClockDial.
public abstract class ClockDialMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockDial;

    static {
        // Sized by values().length, so any ordinal left unassigned keeps 0 and matches no case.
        int[] map = new int[ClockDial.values().length];
        try {
            map[ClockDial.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockDial.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockDial.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockDial.DOTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$ClockDial = map;
    }
}
