package com.cyvinix.one4widgets.studio;

public enum ChartStyle {
    BARS,
    LINE,
    AREA;

    /**
     * Created once at class load. Its order follows the declaration order.
     */
    private static final o8.a_2 ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return ENTRIES;
    }
}
