/*
 * Builds four lookup tables from enum ordinals to case numbers, one each for MaskShape,
 * TextAlignment, TextVerticalAlignment and GradientKind. Each table is sized to its enum's current
 * constant count. Listed constants are numbered from 1 in the order written, and unlisted ones
 * stay 0. A constant missing when the class loads is skipped, so the table still loads.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioEnumSwitchMaps2 {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$MaskShape;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TextAlignment;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TextVerticalAlignment;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind;

    static {
        // NONE, ELLIPSE, ROUNDED and PATH map to 1 through 4.
        int[] maskShapes = new int[MaskShape.values().length];
        try {
            maskShapes[MaskShape.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            maskShapes[MaskShape.ELLIPSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            maskShapes[MaskShape.ROUNDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            maskShapes[MaskShape.PATH.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$MaskShape = maskShapes;
        // START, CENTER and END map to 1 through 3.
        int[] textAlignments = new int[TextAlignment.values().length];
        try {
            textAlignments[TextAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            textAlignments[TextAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            textAlignments[TextAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$TextAlignment = textAlignments;
        // TOP, CENTER and BOTTOM map to 1 through 3; this CENTER is a different constant from the
        // TextAlignment one above.
        int[] verticalAlignments = new int[TextVerticalAlignment.values().length];
        try {
            verticalAlignments[TextVerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            verticalAlignments[TextVerticalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            verticalAlignments[TextVerticalAlignment.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$TextVerticalAlignment = verticalAlignments;
        // Numbering follows the order written here, not ordinals: RADIAL gives 2 and LINEAR gives
        // 3.
        int[] gradientKinds = new int[GradientKind.values().length];
        try {
            gradientKinds[GradientKind.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            gradientKinds[GradientKind.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            gradientKinds[GradientKind.LINEAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$GradientKind = gradientKinds;
    }
}
