/*
 * Four clock hand shapes, exposed through getEntries as an EnumEntries list in declaration order.
 */
package com.cyvinix.one4widgets.studio;

public enum ClockHandStyle {
    ROUND,
    TAPER,
    SWORD,
    OUTLINE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
