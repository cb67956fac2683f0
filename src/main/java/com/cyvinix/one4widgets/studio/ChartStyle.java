/*
 * Names three chart drawing styles, offered in declaration order as a Kotlin EnumEntries list.
 */
package com.cyvinix.one4widgets.studio;

public enum ChartStyle {
    BARS,
    LINE,
    AREA;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
