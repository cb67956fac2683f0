/*
 * Six alignment values exposed through a Kotlin entries list built once from values(), in
 * declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LayerAlignment {
    LEFT,
    CENTER,
    RIGHT,
    TOP,
    MIDDLE,
    BOTTOM;

    @NotNull
    private static final EnumEntries<LayerAlignment> $ENTRIES;

    @NotNull
    public static EnumEntries<LayerAlignment> getEntries() {
        return LayerAlignment.$ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
