/*
 * Six anchor modes for placing an element, plus a Kotlin EnumEntries list built once from values()
 * and returned by getEntries.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Anchor {
    FREE, START, CENTER, END, STRETCH, PROPORTIONAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
