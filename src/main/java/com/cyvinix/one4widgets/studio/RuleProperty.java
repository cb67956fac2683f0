/*
 * Lists the eight rule properties in declaration order, and getEntries returns one EnumEntries
 * list built from values().
 */
package com.cyvinix.one4widgets.studio;

public enum RuleProperty {
    COLOR,
    VISIBILITY,
    OPACITY,
    FONT_SIZE,
    ROTATION,
    X,
    Y,
    TEXT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
