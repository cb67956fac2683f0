/*
 * Builds two independent lookup tables, each indexed by enum ordinal. GlobalType gets NUMBER 1,
 * TOGGLE 2, COLOR 3 and DATE 4. SourceKind gets JSON 1, RSS 2, WEB 3 and CURRENCY 4. Any other
 * ordinal stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class GlobalAndSourceKindMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$SourceKind;

    static {
        int[] iArr = new int[GlobalType.values().length];
        // Each entry sits in its own try, so a constant missing at run time only leaves its slot
        // at 0.
        try {
            iArr[GlobalType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GlobalType.TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GlobalType.COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GlobalType.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = iArr;
        // The second array is sized by SourceKind, not by GlobalType. Its case numbers restart at
        // 1, so each table must be read only with its own enum's ordinals.
        int[] iArr2 = new int[SourceKind.values().length];
        try {
            iArr2[SourceKind.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SourceKind.RSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SourceKind.WEB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[SourceKind.CURRENCY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$SourceKind = iArr2;
    }
}
