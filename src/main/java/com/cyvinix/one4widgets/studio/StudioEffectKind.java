package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** A layer-effect family. */
public enum StudioEffectKind {

    COLOR,

    TINT,

    BLUR,

    GLOW,

    SHADOW,

    RELIEF,

    SURFACE;
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
