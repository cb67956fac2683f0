package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** How one axis is sized. */
public enum StudioAutoLayout$Sizing {

    FIXED,

    HUG_HEIGHT,

    HUG;
    /**
     * Declaration order fixes ordinal() and the order of getEntries.
     */
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
