/*
 * Lists the six named effect presets, WARM through SOFT_SHADOW; getEntries returns them in
 * declaration order as one shared list.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Predefined effect presets. */
public enum StudioEffectPreset {

    WARM,

    COOL,

    VIVID,

    MONO,

    SOFT_GLOW,

    SOFT_SHADOW;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
