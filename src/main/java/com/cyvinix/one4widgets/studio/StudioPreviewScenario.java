/*
 * Lists preview scenarios: live data, sample data, and cases for long text, no music, low battery
 * and no weather.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioPreviewScenario {
    LIVE,
    SAMPLE,
    LONG_TEXT,
    NO_MUSIC,
    LOW_BATTERY,
    NO_WEATHER;

    private static final EnumEntries<StudioPreviewScenario> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries<StudioPreviewScenario> getEntries() {
        return $ENTRIES;
    }
}
