/*
 * Lists four mask shapes and exposes them, in declaration order, as a Kotlin EnumEntries list.
 */
package com.cyvinix.one4widgets.studio;

public enum MaskShape {
    NONE,
    ELLIPSE,
    ROUNDED,
    PATH;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
