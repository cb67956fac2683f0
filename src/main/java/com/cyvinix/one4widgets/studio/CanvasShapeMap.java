/*
 * Builds a lookup table from each CanvasShape ordinal to a case number: CIRCLE 1, OVAL 2, PILL 3,
 * ROUNDED_RECTANGLE 4. Switch code elsewhere can then branch on shapes; any other ordinal keeps 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class CanvasShapeMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$CanvasShape;

    static {
        int[] is = new int[CanvasShape.values().length];
        // Each store is guarded by NoSuchFieldError, so a constant that fails to resolve leaves
        // its slot at 0 and class initialization still completes.
        try {
            is[CanvasShape.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CanvasShape.OVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CanvasShape.PILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CanvasShape.ROUNDED_RECTANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$CanvasShape = is;
    }
}
