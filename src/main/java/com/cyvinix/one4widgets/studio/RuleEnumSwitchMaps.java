/*
 * Builds four lookup tables at class load. Each is indexed by an enum constant's ordinal and holds
 * a fixed number: RuleJoin ALL 1 and ANY 2, GlobalType NUMBER 1 and TOGGLE 2, RuleTest LESS
 * through GREATER as 1 to 6, and RuleProperty OPACITY through Y as 1 to 8. Reading
 * table[constant.ordinal()] therefore gives the same number even if the enum's declaration order
 * changes.
 */
package com.cyvinix.one4widgets.studio;

public abstract class RuleEnumSwitchMaps {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleJoin;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleTest;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;

    static {
        // One slot per constant from values(); a constant not listed here keeps the default 0,
        // which equals none of the assigned numbers.
        int[] iArr = new int[RuleJoin.values().length];
        // Each constant has its own NoSuchFieldError catch, so a constant missing from the enum at
        // run time leaves only its own slot at 0, and the other entries and tables are still
        // filled.
        try {
            iArr[RuleJoin.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RuleJoin.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleJoin = iArr;
        int[] iArr2 = new int[GlobalType.values().length];
        try {
            iArr2[GlobalType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[GlobalType.TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = iArr2;
        int[] iArr3 = new int[RuleTest.values().length];
        try {
            iArr3[RuleTest.LESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RuleTest.LESS_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RuleTest.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RuleTest.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // If GREATER_EQUAL were declared first in RuleTest, slot 0 would hold 5, so a lookup
            // still yields 5 for it.
            iArr3[RuleTest.GREATER_EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RuleTest.GREATER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleTest = iArr3;
        int[] iArr4 = new int[RuleProperty.values().length];
        try {
            iArr4[RuleProperty.OPACITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.FONT_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.ROTATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.COLOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.VISIBILITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[RuleProperty.Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty = iArr4;
    }

}
