package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** How one axis is sized. */
public enum StudioAutoLayout$Sizing {

    FIXED,

    HUG_HEIGHT,

    HUG;
    /**
     * Declaration order fixes ordinal() and the order of getEntries.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
