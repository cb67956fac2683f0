/*
 * Builds a table that turns each Anchor ordinal into a fixed case number from 1 (FREE) to 6
 * (PROPORTIONAL), so a switch over Anchor can branch on these numbers instead of on ordinals.
 */
package com.cyvinix.one4widgets.studio;

public abstract class AnchorSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$Anchor;

    static {
        // Sized by the constants present at run time; any slot never assigned stays 0, and each
        // NoSuchFieldError is caught so the rest still fill.
        int[] map = new int[Anchor.values().length];
        try {
            map[Anchor.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Anchor.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Anchor.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Anchor.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Anchor.STRETCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Anchor.PROPORTIONAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$Anchor = map;
    }
}
