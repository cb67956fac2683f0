/*
 * Builds a table indexed by StudioFabricWeave ordinal that gives CANVAS, DENIM and KNIT the case
 * numbers 1, 2 and 3; every other slot stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class FabricWeaveMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioFabricWeave;

    static {
        int[] iArr = new int[StudioFabricWeave.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught per entry, and the
        // other slots are still filled.
        try {
            iArr[StudioFabricWeave.CANVAS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioFabricWeave.DENIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StudioFabricWeave.KNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioFabricWeave = iArr;
    }
}
