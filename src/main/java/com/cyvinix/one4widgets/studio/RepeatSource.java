package com.cyvinix.one4widgets.studio;

public enum RepeatSource {
    AGENDA,
    HOURLY,
    DAILY,
    FEED;

    /**
     * Filled once from values(), in declaration order.
     */
    private static final o8.a_2 $ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return $ENTRIES;
    }
}
