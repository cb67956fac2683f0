package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** Cross-axis alignment within a stack. */
public enum StackAlignment {

    START,

    CENTER,

    END,

    STRETCH;
    /**
     * Entry order follows declaration order; reordering constants changes ordinal() values.
     */
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
