package com.cyvinix.one4widgets.studio;

/**
 * Maps GlobalType ordinals to case numbers 1 to 5, and unlisted constants stay 0. Each
 * NoSuchFieldError is caught, so class initialization still completes if a constant is missing.
 */
public abstract class GlobalTypeSwitchMap {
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
