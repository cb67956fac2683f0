/*
 * Maps each SurfaceKind constant's ordinal to a fixed number, filled once at class load: SOLID 1,
 * GRADIENT 2, PHOTO 3, GLASS 4 and TRANSPARENT 5. Unlisted constants keep 0, and each entry
 * catches NoSuchFieldError on its own.
 */
package com.cyvinix.one4widgets.studio;

public abstract class SurfaceKindSwitchMaps {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind;

    static {
        int[] iArr = new int[SurfaceKind.values().length];
        try {
            iArr[SurfaceKind.SOLID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurfaceKind.GRADIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurfaceKind.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurfaceKind.GLASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurfaceKind.TRANSPARENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind = iArr;
    }


}
