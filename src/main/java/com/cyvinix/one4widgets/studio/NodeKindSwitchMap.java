/*
 * Builds two lookup tables from NodeKind ordinals to case numbers. The first covers all fifteen
 * listed kinds, and drawCases covers the ten kinds that appear in it. Constants not listed map to
 * 0, and a constant missing when the class loads is skipped, so the tables still load.
 */
package com.cyvinix.one4widgets.studio;

public abstract class NodeKindSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;

    static {
        // Sized to the current constant count, so every ordinal has a slot even if more kinds are
        // added.
        int[] nodeKinds = new int[NodeKind.values().length];
        try {
            // CLOCK, LIST, CHART and so on through COMPONENT get 1 to 15 in the order written
            // here, not in ordinal order.
            nodeKinds[NodeKind.CLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.LIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.CHART.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.RECTANGLE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.ELLIPSE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.LINE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.ARC.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.RING.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.PROGRESS.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.ICON.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.IMAGE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.PATH.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.GROUP.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nodeKinds[NodeKind.COMPONENT.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = nodeKinds;
    }

    /**
     * A second, narrower numbering of the same enum; the same kind gets a different case number
     * here than in the first table.
     */
    public static final int[] drawCases;

    static {
        // CLOCK, LIST, CHART, GROUP and COMPONENT are left at 0 here. For example PATH is 13 in
        // the first table but 10 in this one.
        int[] mapping = new int[NodeKind.values().length];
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
        drawCases = mapping;
    }
}
