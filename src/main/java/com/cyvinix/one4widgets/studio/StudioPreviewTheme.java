/*
 * Lists preview themes: following the phone, or forced dark or light, in that order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioPreviewTheme {
    PHONE,
    DARK,
    LIGHT;

    private static final EnumEntries<StudioPreviewTheme> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries<StudioPreviewTheme> getEntries() {
        return $ENTRIES;
    }
}
