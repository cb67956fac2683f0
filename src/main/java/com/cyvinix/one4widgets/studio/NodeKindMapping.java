/*
 * Builds a table indexed by NodeKind ordinal that assigns case numbers 1 to 12, from TEXT through
 * COMPONENT. Any constant not listed keeps 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class NodeKindMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;

    static {
        // The array is sized by values().length, so unlisted kinds still have a slot. For example,
        // NodeKind.RECTANGLE, which StudioTemplates uses, is not listed here, so its slot stays 0.
        int[] iArr = new int[NodeKind.values().length];
        // Each constant is guarded separately, so one missing at run time only zeroes its own
        // entry and the rest are still filled.
        try {
            iArr[NodeKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.RING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.PATH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.CLOCK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.LIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.CHART.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.GROUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.LINE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NodeKind.COMPONENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = iArr;
    }
}
