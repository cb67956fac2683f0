/*
 * Chooses between free placement and horizontal or vertical stacking; getEntries lists the three
 * modes in order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** How a group positions its children. */
public enum StackMode {

    FREE,

    HORIZONTAL,

    VERTICAL;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
