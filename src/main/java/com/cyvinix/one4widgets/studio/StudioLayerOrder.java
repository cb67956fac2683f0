/*
 * Lists four ways to move a layer in stacking order; getEntries returns them in declaration order,
 * TO_FRONT through TO_BACK.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioLayerOrder {
    TO_FRONT,
    FORWARD,
    BACKWARD,
    TO_BACK;

    private static final EnumEntries<StudioLayerOrder> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries<StudioLayerOrder> getEntries() {
        return $ENTRIES;
    }
}
