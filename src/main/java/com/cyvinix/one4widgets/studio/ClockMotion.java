/*
 * Three choices for which clock hand moves, or none, exposed as an EnumEntries list.
 */
package com.cyvinix.one4widgets.studio;

public enum ClockMotion {
    NONE,
    HOUR,
    MINUTE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
