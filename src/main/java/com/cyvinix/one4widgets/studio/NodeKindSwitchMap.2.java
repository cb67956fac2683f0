package com.cyvinix.one4widgets.studio;

/**
 * Maps NodeKind ordinals to the case labels 1 to 10 used by switch statements. Ordinals not listed
 * stay 0 and fall to default.
 */
public abstract class NodeKindSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;

    static {
        int[] mapping = new int[NodeKind.values().length];
        // Each entry is guarded so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[NodeKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.RECTANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.ELLIPSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.ARC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.PROGRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.RING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NodeKind.PATH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = mapping;
    }
}
