package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/**
 * NONE is first; entry order and ordinals follow this declaration.
 */
enum StudioCanvasView$Handle {
    NONE,
    MOVE,
    RESIZE,
    WIDTH,
    HEIGHT;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
