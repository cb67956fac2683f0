/*
 * Six background choices: none, solid, gradient, photo, album art and glass. getEntries returns a
 * shared list built once when the class loads.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

public enum GroupBackgroundKind {
    NONE,
    SOLID,
    GRADIENT,
    PHOTO,
    ALBUM_ART,
    GLASS;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
