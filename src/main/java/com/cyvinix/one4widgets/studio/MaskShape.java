package com.cyvinix.one4widgets.studio;

public enum MaskShape {
    NONE,
    ELLIPSE,
    ROUNDED,
    PATH;

    /**
     * Built once from values(), so getEntries lists the constants in declaration order.
     */
    private static final o8.a_2 $ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return $ENTRIES;
    }
}
