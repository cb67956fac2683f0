package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/**
 * NONE is first; entry order and ordinals follow this declaration.
 */
enum StudioCanvasView$Handle {
    NONE,
    MOVE,
    RESIZE,
    WIDTH,
    HEIGHT;
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
