/*
 * Built once when the class loads. The five RuleProperty constants listed get branch numbers 1
 * through 5 in declaration order, and the array is then published through the static field.
 */
package com.cyvinix.one4widgets.studio;

// Maps RuleProperty ordinals to the branch indices used by switch statements.
public abstract class RulePropertySwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;

    static {
        // Sized to the enum's current length. Any constant not listed keeps 0, which matches no
        // numbered branch.
        int[] mapping = new int[RuleProperty.values().length];
        // Each lookup is guarded separately, so a missing constant leaves only its own slot at 0
        // and class initialization still finishes.
        try {
            mapping[RuleProperty.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RuleProperty.VISIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RuleProperty.OPACITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RuleProperty.FONT_SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RuleProperty.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty = mapping;
    }
}
