package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

public enum StudioDesignFilters$Material {
    ALL,
    SOLID,
    GRADIENT,
    PHOTO,
    GLASS,
    TRANSPARENT,
    ANIMATED;
    /**
     * ALL is at index 0 of the entries; reordering changes ordinals.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
