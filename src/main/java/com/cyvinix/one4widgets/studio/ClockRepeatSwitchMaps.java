/*
 * Builds lookup tables from enum ordinals to small case numbers, for switches over ClockHandStyle
 * and RepeatSource. Each table is sized to the enum's current constant count. Constants not listed
 * keep the default 0, and a constant missing when the class loads is skipped, so the table still
 * loads.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ClockRepeatSwitchMaps {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockHandStyle;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource;

    static {
        // Only ROUND gets a nonzero entry here; every other hand style maps to 0.
        int[] handStyles = new int[ClockHandStyle.values().length];
        try {
            handStyles[ClockHandStyle.ROUND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$ClockHandStyle = handStyles;
        // AGENDA, HOURLY, DAILY and FEED map to 1 through 4 in that order; for example HOURLY
        // gives 2 whatever its ordinal is.
        int[] repeatSources = new int[RepeatSource.values().length];
        try {
            repeatSources[RepeatSource.AGENDA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            repeatSources[RepeatSource.HOURLY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            repeatSources[RepeatSource.DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            repeatSources[RepeatSource.FEED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource = repeatSources;
    }
}
