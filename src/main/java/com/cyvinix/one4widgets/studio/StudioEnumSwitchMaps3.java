/*
 * Fills two lookup arrays once, in the static initialiser, when the class is first used. One is
 * sized to StudioReliefPattern.values() and holds 1 to 13; the other is sized to
 * StudioFabricWeave.values() and holds 1 to 3. Any constant not listed keeps the default 0.
 */
package com.cyvinix.one4widgets.studio;

// Maps enum ordinals to the case numbers used by switches over these enums
public abstract class StudioEnumSwitchMaps3 {
    /**
     * Indexed by StudioReliefPattern ordinal; for example, DIMPLE's slot holds 1 and FROSTED's
     * holds 13.
     */
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioReliefPattern;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioFabricWeave;

    static {
        // Sized from values(), so every constant, listed or not, has a slot.
        int[] reliefMap = new int[StudioReliefPattern.values().length];
        // If a named constant is missing from the enum at run time, the NoSuchFieldError is
        // swallowed and only that slot stays 0, so class initialisation still completes.
        try {
            reliefMap[StudioReliefPattern.DIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.PERFORATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.BUBBLES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.HONEYCOMB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.LEATHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.KNURLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.HAMMERED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.QUILTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.FABRIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.RIBBED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.PUFFY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.ENGRAVED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            reliefMap[StudioReliefPattern.FROSTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all thirteen entries have been attempted.
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioReliefPattern = reliefMap;
        // Same scheme for StudioFabricWeave: CANVAS gets 1, DENIM 2 and KNIT 3.
        int[] weaveMap = new int[StudioFabricWeave.values().length];
        try {
            weaveMap[StudioFabricWeave.CANVAS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            weaveMap[StudioFabricWeave.DENIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            weaveMap[StudioFabricWeave.KNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioFabricWeave = weaveMap;
    }
}
