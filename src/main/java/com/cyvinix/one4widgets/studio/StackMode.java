package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** How a group positions its children. */
public enum StackMode {

    FREE,

    HORIZONTAL,

    VERTICAL;
    /**
     * FREE is first, so ordinal 0 belongs to free positioning.
     */
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
