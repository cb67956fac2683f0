/*
 * Maps each RepeatSource ordinal to a case number from 1 to 4 so that switches can branch on those
 * numbers; any constant not listed stays 0.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table used by switches over RepeatSource.
public abstract class RepeatSourceMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource;

    static {
        int[] mapping = new int[RepeatSource.values().length];
        try {
            // Each entry is guarded separately, so a NoSuchFieldError for one constant leaves only
            // that slot at 0 instead of failing class initialization.
            mapping[RepeatSource.AGENDA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatSource.HOURLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatSource.DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatSource.FEED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource = mapping;
    }
}
