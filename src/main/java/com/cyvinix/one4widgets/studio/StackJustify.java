/*
 * Lists the four ways a stack spreads its children along its axis; getEntries returns them in
 * declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Child distribution along the stack axis. */
public enum StackJustify {

    START,

    CENTER,

    END,

    SPACE_BETWEEN;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
