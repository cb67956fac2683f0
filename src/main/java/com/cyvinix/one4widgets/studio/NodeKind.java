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

    /**
     * Built once from values(), so getEntries returns the same object on every call, in
     * declaration order.
     */
    private static final o8.a_2 $ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return $ENTRIES;
    }
}
