/*
 * Builds four lookup tables, filled once in the static initializer, that turn an enum constant's
 * ordinal into a small case number for switch statements. Each table is sized to its enum's
 * values().length and indexed by ordinal(), so a constant keeps its case number even if the enum's
 * declaration order changes. Any constant not listed keeps the array default of 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioEnumSwitchMaps {
    /**
     * Effect kinds: seven constants are mapped to 1 through 7, with COLOR as 1 and SURFACE as 7.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectKind;
    /**
     * Effect presets: six constants, from WARM as 1 through SOFT_SHADOW as 6.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectPreset;
    /**
     * Relief patterns: thirteen constants, from DIMPLE as 1 through FROSTED as 13.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioReliefPattern;
    /**
     * Surface textures: seven constants, from GRAIN as 1 through HALFTONE as 7.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioSurfaceTexture;

    static {
        // Sizing by values().length rather than by the number of listed cases gives a constant
        // added later a slot of its own, which reads 0, a number none of these entries uses.
        int[] iArr = new int[StudioEffectKind.values().length];
        try {
            iArr[StudioEffectKind.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StudioEffectKind.TINT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Whatever ordinal BLUR has, its slot holds 3, so any switch on this table's value
            // sees 3 for BLUR.
            iArr[StudioEffectKind.BLUR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StudioEffectKind.GLOW.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StudioEffectKind.SHADOW.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StudioEffectKind.RELIEF.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StudioEffectKind.SURFACE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // The array is stored in the static field only after all of its entries are written.
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectKind = iArr;
        int[] iArr2 = new int[StudioEffectPreset.values().length];
        try {
            iArr2[StudioEffectPreset.WARM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StudioEffectPreset.COOL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StudioEffectPreset.VIVID.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StudioEffectPreset.MONO.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StudioEffectPreset.SOFT_GLOW.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StudioEffectPreset.SOFT_SHADOW.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioEffectPreset = iArr2;
        int[] iArr3 = new int[StudioReliefPattern.values().length];
        try {
            // The order written here, not the enum's declaration order, fixes the case numbers:
            // DIMPLE is 1 and FROSTED is 13.
            iArr3[StudioReliefPattern.DIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.PERFORATED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.BUBBLES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.HONEYCOMB.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.LEATHER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.KNURLED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.HAMMERED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.QUILTED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.FABRIC.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.RIBBED.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.PUFFY.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.ENGRAVED.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[StudioReliefPattern.FROSTED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioReliefPattern = iArr3;
        int[] iArr4 = new int[StudioSurfaceTexture.values().length];
        try {
            iArr4[StudioSurfaceTexture.GRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.PAPER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.DOTS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.LINES.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.CARBON.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.BRUSHED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[StudioSurfaceTexture.HALFTONE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioSurfaceTexture = iArr4;
    }
}
