/*
 * Maps each GroupBackgroundKind ordinal to a case number from 1 through 6, in declaration order.
 * Ordinals are read at runtime, so the table follows the enum's actual order and gives switch code
 * elsewhere a fixed set of case numbers.
 */
package com.cyvinix.one4widgets.studio;

public abstract class GroupBackgroundKindMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GroupBackgroundKind;

    static {
        // The array is sized by values().length, so every ordinal is a valid index. A slot whose
        // constant fails to resolve stays 0, which matches none of the numbered cases.
        int[] is = new int[GroupBackgroundKind.values().length];
        try {
            is[GroupBackgroundKind.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GroupBackgroundKind.SOLID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GroupBackgroundKind.GRADIENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GroupBackgroundKind.PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[GroupBackgroundKind.ALBUM_ART.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[GroupBackgroundKind.GLASS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GroupBackgroundKind = is;
    }
}
