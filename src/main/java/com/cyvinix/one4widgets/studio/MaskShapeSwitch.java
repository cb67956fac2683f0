package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over MaskShape.
public abstract class MaskShapeSwitch {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$MaskShape;

    static {
        // Unlisted MaskShape constants keep 0. A missing constant leaves its slot 0 instead of
        // failing class setup.
        int[] is = new int[MaskShape.values().length];
        try {
            is[MaskShape.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MaskShape.ELLIPSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MaskShape.ROUNDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MaskShape.PATH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$MaskShape = is;
    }
}
