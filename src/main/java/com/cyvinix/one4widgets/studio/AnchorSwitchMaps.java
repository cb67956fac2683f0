/*
 * Builds three lookup arrays, one per enum, that map each constant's ordinal to a small case
 * number starting at 1, for switch statements over those enums to use. The static block fills them
 * once, when the class is first initialised, and each entry not listed keeps the default 0.
 */
package com.cyvinix.one4widgets.studio;

/** Ordinal lookup tables for switches over {@link Anchor}, {@link StackJustify} and {@link StackAlignment}. */
public abstract class AnchorSwitchMaps {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$Anchor;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StackJustify;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StackAlignment;

    static {
        int[] anchorMap = new int[Anchor.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError for that entry alone. That entry stays 0 while the rest still
        // fill.
        try {
            anchorMap[Anchor.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorMap[Anchor.START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorMap[Anchor.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorMap[Anchor.END.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorMap[Anchor.STRETCH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorMap[Anchor.PROPORTIONAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$Anchor = anchorMap;
        // Only CENTER, END and SPACE_BETWEEN get the numbers 1 to 3; every other StackJustify
        // constant stays 0.
        int[] justifyMap = new int[StackJustify.values().length];
        try {
            justifyMap[StackJustify.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            justifyMap[StackJustify.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            justifyMap[StackJustify.SPACE_BETWEEN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StackJustify = justifyMap;
        // Likewise, only CENTER and END are numbered here.
        int[] alignmentMap = new int[StackAlignment.values().length];
        try {
            alignmentMap[StackAlignment.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[StackAlignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$StackAlignment = alignmentMap;
    }
}
