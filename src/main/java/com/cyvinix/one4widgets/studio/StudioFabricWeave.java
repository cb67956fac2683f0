package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** Fabric weave pattern. */
public enum StudioFabricWeave {

    CANVAS,

    DENIM,

    KNIT;
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
