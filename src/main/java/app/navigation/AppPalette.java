/*
 * Immutable set of fourteen theme values, thirteen packed colour longs plus an isDark flag.
 * AppTheme.paletteFor builds it for dark mode, and the light branch of AppTheme.ThemeContent
 * builds it inline for light mode. AppTheme.ThemeContent turns the colours into a Material colour
 * scheme and provides the palette through AppTheme.localPalette. GlassNavBar.NavItems reads the
 * palette there to choose its own bar colours. equals, hashCode and toString all cover every
 * field, so two palettes built from the same primary and mode compare equal.
 */
package app.navigation;

import w.LongHashUtils;

public final class AppPalette {
    /**
     * Colours are stored as the packed long values returned by ColorKt.Color and compared with ==,
     * so two colours match only when their bits are identical.
     */
    public final long background;
    public final long card;
    public final long cardRaised;
    public final long outline;
    public final long text;
    public final long textSecondary;
    public final long textTertiary;
    /**
     * Both builders in AppTheme pass the same input colour as accent and as primary, and the same
     * black or white choice as onAccent and onPrimary.
     */
    public final long accent;
    public final long onAccent;
    public final long danger;
    public final long amber;
    /**
     * paletteFor sets this to true and the light branch of AppTheme.ThemeContent passes false.
     * GlassNavBar.NavItems switches its bar, indicator, border and content colours on this flag
     * alone.
     */
    public final boolean isDark;
    public final long primary;
    public final long onPrimary;

    /**
     * Takes the values in field order and checks nothing, so any long is accepted as a colour.
     */
    public AppPalette(long background, long card, long cardRaised, long outline, long text, long textSecondary, long textTertiary, long accent, long onAccent, long danger, long amber, boolean isDark, long primary, long onPrimary) {
        this.background = background;
        this.card = card;
        this.cardRaised = cardRaised;
        this.outline = outline;
        this.text = text;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.accent = accent;
        this.onAccent = onAccent;
        this.danger = danger;
        this.amber = amber;
        this.isDark = isDark;
        this.primary = primary;
        this.onPrimary = onPrimary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without being
        // dereferenced.
        if (!(other instanceof AppPalette)) {
            return false;
        }
        AppPalette appPalette = (AppPalette) other;
        // Only primitive comparisons are made, so equality needs all fourteen values to match
        // exactly.
        return this.background == appPalette.background && this.card == appPalette.card && this.cardRaised == appPalette.cardRaised && this.outline == appPalette.outline && this.text == appPalette.text && this.textSecondary == appPalette.textSecondary && this.textTertiary == appPalette.textTertiary && this.accent == appPalette.accent && this.onAccent == appPalette.onAccent && this.danger == appPalette.danger && this.amber == appPalette.amber && this.isDark == appPalette.isDark && this.primary == appPalette.primary && this.onPrimary == appPalette.onPrimary;
    }

    @Override
    public int hashCode() {
        // Starts from background times 31, then folds each later field with multiplier 31; isDark
        // goes through k1.OutlinedSnippets.hashBoolean. onPrimary is added last without a further multiply.
        int combined = LongHashUtils.combine(k1.OutlinedSnippets.hashBoolean(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(LongHashUtils.combine(Long.hashCode(this.background) * 31,
                31, this.card), 31, this.cardRaised), 31, this.outline), 31, this.text), 31, this.textSecondary), 31, this.textTertiary), 31, this.accent), 31, this.onAccent), 31, this.danger), 31, this.amber), 31, this.isDark), 31, this.primary);
        // Every value compared in equals also feeds this hash, which keeps equal palettes hashing
        // equally.
        return Long.hashCode(this.onPrimary) + combined;
    }

    @Override
    public String toString() {
        // Each colour is rendered through ThemeValues.text, while isDark is appended as a plain
        // boolean further down.
        String str = ThemeValues.text(this.background);
        String str1 = ThemeValues.text(this.card);
        String str2 = ThemeValues.text(this.cardRaised);
        String str3 = ThemeValues.text(this.outline);
        String str4 = ThemeValues.text(this.text);
        String str5 = ThemeValues.text(this.textSecondary);
        String str6 = ThemeValues.text(this.textTertiary);
        String str7 = ThemeValues.text(this.accent);
        String str8 = ThemeValues.text(this.onAccent);
        String str9 = ThemeValues.text(this.danger);
        String str10 = ThemeValues.text(this.amber);
        String str11 = ThemeValues.text(this.primary);
        String str12 = ThemeValues.text(this.onPrimary);
        return "One4Palette(background=" + str + ", card=" + str1 + ", cardRaised=" + str2 + ", outline=" + str3 + ", text=" + str4 + ", textSecondary=" + str5 + ", textTertiary=" + str6 + ", accent=" + str7 + ", onAccent=" + str8 + ", danger=" + str9 + ", amber=" + str10 + ", isDark=" + this.isDark + ", primary=" + str11 + ", onPrimary=" + str12 + ")";
    }
}
