/*
 * Builds two int lookup tables once, when the class is first initialized: one indexed by
 * StudioQuickStyle.Section ordinal and one by StudioQuickStyle.Role ordinal. Each array is sized
 * from the enum's current value count, so every ordinal falls within bounds.
 */
package com.cyvinix.one4widgets.studio;

// Maps quick style section and role ordinals to the case indices used by switches over them.
public abstract class QuickStyleMapping {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section;
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Role;

    static {
        int[] sections = new int[StudioQuickStyle.Section.values().length];
        // MATERIAL, COLORS, FONT and SIZE get cases 1 to 4, and any other section keeps the
        // default 0. A missing constant raises NoSuchFieldError, which is swallowed so the rest of
        // the table still fills.
        try {
            sections[StudioQuickStyle.Section.MATERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sections[StudioQuickStyle.Section.COLORS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sections[StudioQuickStyle.Section.FONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sections[StudioQuickStyle.Section.SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section = sections;
        int[] roles = new int[StudioQuickStyle.Role.values().length];
        try {
            roles[StudioQuickStyle.Role.CLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roles[StudioQuickStyle.Role.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roles[StudioQuickStyle.Role.ICONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roles[StudioQuickStyle.Role.ACCENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Role = roles;
    }
}
