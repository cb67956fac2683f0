package com.cyvinix.one4widgets.studio;

public enum FontSizeMode {
    SCALE,
    FIXED;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final o8.a_2 $ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return $ENTRIES;
    }
}
