/*
 * Built once at class load. It gives TO_FRONT, FORWARD, BACKWARD and TO_BACK branch numbers 1
 * through 4, and any other StudioLayerOrder constant stays at 0.
 */
package com.cyvinix.one4widgets.studio;

// Maps StudioLayerOrder ordinals to the branch indices used by switch statements.
public abstract class StudioLayerOrderMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioLayerOrder;

    static {
        int[] mapping = new int[StudioLayerOrder.values().length];
        try {
            mapping[StudioLayerOrder.TO_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment has its own guard, so a constant that is missing only leaves its slot at
        // 0 and does not stop initialization.
        try {
            mapping[StudioLayerOrder.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StudioLayerOrder.BACKWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StudioLayerOrder.TO_BACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioLayerOrder = mapping;
    }
}
