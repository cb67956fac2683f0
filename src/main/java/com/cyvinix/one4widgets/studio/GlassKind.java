/*
 * Three glass styles: clear, frosted and tinted. getEntries returns a list built once from
 * values() when the class loads.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

public enum GlassKind {
    CLEAR,
    FROSTED,
    TINTED;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
