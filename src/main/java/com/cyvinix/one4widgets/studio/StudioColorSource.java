/*
 * Enumerates the twelve origins a color can take: inherit, custom, and home, system and image
 * variants named for accent, foreground, secondary, background or text. getEntries returns them in
 * declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Where a color comes from. */
public enum StudioColorSource {

    INHERIT,

    CUSTOM,

    HOME_ACCENT,

    HOME_FOREGROUND,

    HOME_SECONDARY,

    HOME_BACKGROUND,

    SYSTEM_TEXT,

    SYSTEM_ACCENT,

    SYSTEM_SECONDARY,

    IMAGE_ACCENT,

    IMAGE_SECONDARY,

    IMAGE_TEXT;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
