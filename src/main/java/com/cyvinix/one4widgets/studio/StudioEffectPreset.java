package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** Predefined effect presets. */
public enum StudioEffectPreset {

    WARM,

    COOL,

    VIVID,

    MONO,

    SOFT_GLOW,

    SOFT_SHADOW;
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
