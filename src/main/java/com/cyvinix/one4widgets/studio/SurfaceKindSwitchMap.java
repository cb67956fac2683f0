/*
 * Maps each SurfaceKind ordinal to a branch number, SOLID 1 through TRANSPARENT 5, for switch
 * statements over SurfaceKind; the table is filled once when the class loads.
 */
package com.cyvinix.one4widgets.studio;

public abstract class SurfaceKindSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind;

    static {
        // The array is sized from the enum's constants at run time; if a constant is missing,
        // NoSuchFieldError is caught, its entry stays 0 and a switch on it goes to its default.
        int[] iArr = new int[SurfaceKind.values().length];
        try {
            iArr[SurfaceKind.SOLID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SurfaceKind.GRADIENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SurfaceKind.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SurfaceKind.GLASS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SurfaceKind.TRANSPARENT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind = iArr;
    }
}
