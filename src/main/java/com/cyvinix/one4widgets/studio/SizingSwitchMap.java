/*
 * Maps each StudioAutoLayout.Sizing ordinal to a case number for switches: FIXED to 1, HUG_HEIGHT
 * to 2 and HUG to 3. Any Sizing constant not listed keeps slot value 0.
 */
package com.cyvinix.one4widgets.studio;

/* Ordinal lookup table for switches over StudioAutoLayout.Sizing. */
public abstract class SizingSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioAutoLayout$Sizing;

    static {
        int[] map = new int[StudioAutoLayout.Sizing.values().length];
        // A NoSuchFieldError on a constant is caught and leaves that slot at 0, so one failing
        // constant doesn't stop the class from initializing.
        try {
            map[StudioAutoLayout.Sizing.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioAutoLayout.Sizing.HUG_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StudioAutoLayout.Sizing.HUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioAutoLayout$Sizing = map;
    }
}
