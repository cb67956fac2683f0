/*
 * Builds a lookup table from TextOverflowPolicy ordinals to the case numbers 1 through 5, in the
 * order LEGACY, FIT, ELLIPSIS, WRAP, CLIP. Unlisted constants stay 0, and a missing one is skipped
 * so the class still loads.
 */
package com.cyvinix.one4widgets.studio;

public abstract class TextOverflowSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TextOverflowPolicy;

    static {
        // Sized to the current constant count, so every ordinal indexes safely.
        int[] policies = new int[TextOverflowPolicy.values().length];
        try {
            policies[TextOverflowPolicy.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            policies[TextOverflowPolicy.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            policies[TextOverflowPolicy.ELLIPSIS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            policies[TextOverflowPolicy.WRAP.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            policies[TextOverflowPolicy.CLIP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyvinix$one4widgets$studio$TextOverflowPolicy = policies;
    }
}
