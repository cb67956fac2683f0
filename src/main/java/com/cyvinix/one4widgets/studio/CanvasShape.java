/*
 * Lists four canvas outline shapes, offered in declaration order as a Kotlin EnumEntries list
 * built once from values().
 */
package com.cyvinix.one4widgets.studio;

public enum CanvasShape {
    ROUNDED_RECTANGLE,
    CIRCLE,
    OVAL,
    PILL;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
