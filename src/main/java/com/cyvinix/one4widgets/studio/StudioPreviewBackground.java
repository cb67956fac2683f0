/*
 * Lists the backdrops a preview can use: dark, light or wallpaper, in declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioPreviewBackground {
    DARK,
    LIGHT,
    WALLPAPER;

    private static final EnumEntries<StudioPreviewBackground> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries<StudioPreviewBackground> getEntries() {
        return $ENTRIES;
    }
}
