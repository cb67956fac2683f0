package com.cyvinix.one4widgets.studio;

public enum CanvasShape {
    ROUNDED_RECTANGLE,
    CIRCLE,
    OVAL,
    PILL;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final o8.a_2 ENTRIES = a.a_2.d0(values());

    public static o8.a_2 getEntries() {
        return ENTRIES;
    }
}
