/*
 * Builds a table indexed by RepeatSource ordinal, giving AGENDA 1, HOURLY 2, DAILY 3 and FEED 4,
 * so a switch can branch on these numbers. Any other constant keeps slot 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class RepeatSourceOrdinals {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource;

    static {
        int[] ordinals = new int[RepeatSource.values().length];
        try {
            // Each NoSuchFieldError is caught so that a constant absent at run time leaves its
            // slot 0 instead of failing class initialisation.
            ordinals[RepeatSource.AGENDA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepeatSource.HOURLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepeatSource.DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepeatSource.FEED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RepeatSource = ordinals;
    }
}
