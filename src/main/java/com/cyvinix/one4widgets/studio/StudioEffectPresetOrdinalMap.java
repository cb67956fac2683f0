/*
 * Maps each StudioEffectPreset ordinal to switch case numbers 1 to 6, in the order WARM, COOL,
 * VIVID, MONO, SOFT_GLOW, SOFT_SHADOW.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioEffectPresetOrdinalMap {

    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectPreset;

    static {
        // Sized from values() so every preset has a slot; any preset not assigned below stays 0.
        int[] iArr = new int[StudioEffectPreset.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, so the remaining entries are
        // still filled.
        try {
            iArr[StudioEffectPreset.WARM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioEffectPreset.COOL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioEffectPreset.VIVID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioEffectPreset.MONO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioEffectPreset.SOFT_GLOW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioEffectPreset.SOFT_SHADOW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectPreset = iArr;
    }
}
