package com.cyvinix.one4widgets.studio;

/**
 * Maps GlobalType ordinals to cases 1–5 (color, number, toggle, date, string), the order the
 * formula recipes of StudioPanelContent read them in. NoSuchFieldError is caught so that a missing constant
 * leaves its slot at 0.
 */
public abstract class GlobalTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;

    static {
        int[] map = new int[GlobalType.values().length];
        try {
            map[GlobalType.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GlobalType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GlobalType.TOGGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GlobalType.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GlobalType.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = map;
    }

    /**
     * The second table of this name (GlobalTypeSwitchMap.2): maps GlobalType ordinals to case numbers
     * 1 to 5 in another order (number, date, toggle, color, string), and unlisted constants stay 0.
     * Each NoSuchFieldError is caught, so class initialization still completes if a constant is
     * missing. No file reads it.
     */
    public abstract static class Alternate {
        public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType;

        static {
            int[] is = new int[GlobalType.values().length];
            try {
                is[GlobalType.NUMBER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[GlobalType.DATE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                is[GlobalType.TOGGLE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                is[GlobalType.COLOR.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                is[GlobalType.STRING.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$cyvinix$one4widgets$studio$GlobalType = is;
        }
    }
}
