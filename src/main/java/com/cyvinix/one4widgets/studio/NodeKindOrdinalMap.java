package com.cyvinix.one4widgets.studio;

public abstract class NodeKindOrdinalMap {

    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;

    static {
        // Sized to all constants; kinds not listed, such as IMAGE or GROUP, stay 0 and match no
        // numbered case.
        int[] iArr = new int[NodeKind.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            iArr[NodeKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.RING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.ARC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = iArr;
    }
}
