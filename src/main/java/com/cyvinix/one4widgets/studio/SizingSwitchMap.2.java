package com.cyvinix.one4widgets.studio;

/**
 * Maps Sizing ordinals to case numbers 1 to 3, and unlisted constants stay 0. A missing constant
 * is skipped, not fatal.
 */
public abstract class SizingSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioAutoLayout$Sizing;

    static {
        int[] is = new int[StudioAutoLayout$Sizing.values().length];
        try {
            is[StudioAutoLayout$Sizing.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StudioAutoLayout$Sizing.HUG_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StudioAutoLayout$Sizing.HUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioAutoLayout$Sizing = is;
    }
}
