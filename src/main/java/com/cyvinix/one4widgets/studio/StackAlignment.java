/*
 * Lists the four cross-axis placements a stack child can take; getEntries returns them in
 * declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Cross-axis alignment within a stack. */
public enum StackAlignment {

    START,

    CENTER,

    END,

    STRETCH;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
