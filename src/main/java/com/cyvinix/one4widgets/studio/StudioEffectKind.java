/*
 * Names the seven layer-effect families, from color and tint changes to blur, glow, shadow, relief
 * and surface; getEntries lists them in order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** A layer-effect family. */
public enum StudioEffectKind {

    COLOR,

    TINT,

    BLUR,

    GLOW,

    SHADOW,

    RELIEF,

    SURFACE;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
