/*
 * Holds two ordinal-to-case tables, one for TapKind and one for NodeKind, both filled in a single
 * static initialiser when the class first loads.
 */
package com.cyvinix.one4widgets.studio;

public abstract class TapKindOrdinalMap {

    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TapKind;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;

    static {
        // TapKind cases run 1 to 6 in the order TOGGLE, INCREMENT, SET_STATE, HOME_PAGE,
        // HOME_FOLDER, HOME_SCENE; any constant not listed stays 0.
        int[] iArr = new int[TapKind.values().length];
        // Each entry sits in its own try, so a constant missing at run time skips only that entry.
        try {
            iArr[TapKind.TOGGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TapKind.INCREMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TapKind.SET_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TapKind.HOME_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TapKind.HOME_FOLDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TapKind.HOME_SCENE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$TapKind = iArr;
        // This NodeKind table numbers twelve kinds and is separate from NodeKindOrdinalMap: ICON
        // is case 3 here but 2 there, and LINE is 12 here but 6 there, so each table fits only its
        // own switch.
        int[] iArr2 = new int[NodeKind.values().length];
        try {
            iArr2[NodeKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.RING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.PATH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.GROUP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.CLOCK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.LIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.CHART.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.COMPONENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[NodeKind.LINE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = iArr2;
    }
}
