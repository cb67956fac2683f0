package com.cyvinix.one4widgets.studio;

public enum ClockMotion {
    NONE,
    HOUR,
    MINUTE;

    /**
     * Created once from values(), in declaration order, with NONE first.
     */
    private static final o8.a_2 ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return ENTRIES;
    }
}
