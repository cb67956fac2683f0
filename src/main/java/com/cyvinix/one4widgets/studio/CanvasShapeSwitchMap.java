/*
 * Builds, once when the class loads, a table that turns each CanvasShape ordinal into a case
 * number from 1 to 4 so switches can branch on the shape. Each write is guarded, so a constant
 * absent at run time leaves its slot at 0, the int array default.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over CanvasShape
public abstract class CanvasShapeSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$CanvasShape;

    static {
        int[] mapping = new int[CanvasShape.values().length];
        try {
            mapping[CanvasShape.ROUNDED_RECTANGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CanvasShape.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CanvasShape.OVAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CanvasShape.PILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$CanvasShape = mapping;
    }
}
