package com.cyvinix.one4widgets.studio;

public enum IconArrangement {
    CIRCLE,
    SEMICIRCLE,
    TRIANGLE,
    SQUARE,
    ROW,
    GRID;

    /**
     * This is built once from values(), so its order follows declaration order.
     */
    private static final o8.a_2 $ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return $ENTRIES;
    }
}
