package com.cyvinix.one4widgets.studio;

public enum ClockNumbers {
    NONE,
    QUARTERS,
    ALL,
    ROMAN;

    /**
     * Created once from values() and shared by every getEntries call.
     */
    private static final o8.a_2 ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return ENTRIES;
    }
}
