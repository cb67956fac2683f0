/*
 * Fills two tables, once when the class loads, that turn a NodeKind or TapKind ordinal into a
 * fixed case number. The numbers count up from 1 in the order of the writes below. Switches index
 * a table by ordinal and branch on the number, so reordering an enum changes its ordinals but not
 * the case numbers. A slot whose constant is missing at run time stays 0, the int array default.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup tables for switches over NodeKind and TapKind
public abstract class NodeTapSwitchMap {
    /**
     * Indexed by NodeKind ordinal, with TEXT at 1 up to COMPONENT at 15; for example, a lookup for
     * CHART yields 13.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;
    /**
     * Indexed by TapKind ordinal, with NONE at 1 up to HOME_SCENE at 21; for example, a lookup for
     * PLAY_PAUSE yields 7.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TapKind;

    static {
        // Sized from values() so every ordinal has a slot, even one whose constant receives no
        // number.
        int[] nodeMapping = new int[NodeKind.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one constant skips only that
        // slot and the rest of the table still fills.
        try {
            nodeMapping[NodeKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.RECTANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.ELLIPSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.ARC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.PROGRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.RING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.GROUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.CLOCK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.LIST.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.CHART.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.PATH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            nodeMapping[NodeKind.COMPONENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The node table is stored in its final field only after all fifteen writes have run.
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = nodeMapping;
        // Built the same way, but its numbering is independent of the node table: NodeKind.CLOCK
        // maps to 11 while TapKind.CLOCK maps to 3.
        int[] tapMapping = new int[TapKind.values().length];
        try {
            tapMapping[TapKind.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.CLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.CALENDAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.WEATHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.MUSIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.PLAY_PAUSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.PREVIOUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.NEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.APP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.URL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.TOGGLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.INCREMENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.SET_STATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.REFRESH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.TASKER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.HOME_SEARCH.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.HOME_DRAWER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.HOME_PAGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.HOME_FOLDER.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            tapMapping[TapKind.HOME_SCENE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$TapKind = tapMapping;
    }
}
