/*
 * Lists fifteen kinds of node and exposes them as an EnumEntries list built once from values().
 */
package com.cyvinix.one4widgets.studio;

public enum NodeKind {
    TEXT,
    IMAGE,
    ICON,
    RECTANGLE,
    ELLIPSE,
    LINE,
    ARC,
    PROGRESS,
    RING,
    GROUP,
    PATH,
    COMPONENT,
    CLOCK,
    LIST,
    CHART;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
