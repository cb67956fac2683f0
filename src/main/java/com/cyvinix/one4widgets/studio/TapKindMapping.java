/*
 * Filled once at class initialization and sized from TapKind.values(), so every ordinal indexes
 * within bounds.
 */
package com.cyvinix.one4widgets.studio;

// Maps TapKind ordinals to the case indices used by switches over TapKind.
public abstract class TapKindMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TapKind;

    static {
        int[] mapping = new int[TapKind.values().length];
        // CLOCK through URL get cases 1 to 8 in order, and any kind not listed stays 0. A constant
        // missing at runtime throws NoSuchFieldError, which is caught so its slot stays 0 and the
        // others still fill.
        try {
            mapping[TapKind.CLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.CALENDAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.WEATHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.MUSIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.PREVIOUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.NEXT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.APP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TapKind.URL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$TapKind = mapping;
    }
}
