/*
 * Names the two font size modes, SCALE and FIXED, and builds their Kotlin entries list once for
 * getEntries.
 */
package com.cyvinix.one4widgets.studio;

public enum FontSizeMode {
    SCALE,
    FIXED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
