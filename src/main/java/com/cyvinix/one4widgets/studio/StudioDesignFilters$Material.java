package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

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
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
