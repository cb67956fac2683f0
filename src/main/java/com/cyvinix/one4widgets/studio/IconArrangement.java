/*
 * Lists six icon arrangement choices. getEntries returns one EnumEntries list, built once from
 * values() in declaration order.
 */
package com.cyvinix.one4widgets.studio;

public enum IconArrangement {
    CIRCLE,
    SEMICIRCLE,
    TRIANGLE,
    SQUARE,
    ROW,
    GRID;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
