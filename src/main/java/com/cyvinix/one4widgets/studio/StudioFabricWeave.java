/*
 * Lists the three fabric weaves, canvas, denim and knit; getEntries returns them in declaration
 * order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Fabric weave pattern. */
public enum StudioFabricWeave {

    CANVAS,

    DENIM,

    KNIT;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
