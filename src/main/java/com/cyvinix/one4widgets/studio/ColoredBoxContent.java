/*
 * Compose content lambda that draws a colour swatch: a Box whose modifier gets size 30, a
 * background of Color($it) with rounded(10) corners, and a border of width 1 in the palette's
 * outline colour with the same rounding.
 */
package com.cyvinix.one4widgets.studio;

public final class ColoredBoxContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Packed colour value handed to Color(long); it is final, so each swatch colour needs its own
     * instance.
     */
    public final long $it;

    public ColoredBoxContent(long j) {
        super(2);
        this.$it = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the bits in 11 (0b1011) of the second argument are tested. When they equal 2 and
        // composer.getSkipping() holds, composer.skipToGroupEnd() runs instead of drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifierBackground = app.navigation.ThemeValues.background(app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 30), androidx.compose.ui.graphics.ColorKt.Color(this.$it), StudioUiGlue.rounded(10));
            composer.startReplaceGroup(2095352691);
            // The border colour comes from the current AppTheme.localPalette rather than from $it.
            app.navigation.AppPalette colors = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
            composer.endReplaceGroup();
            androidx.compose.foundation.layout.BoxKt.Box(app.navigation.ThemeValues.border(modifierBackground, 1, colors.outline, StudioUiGlue.rounded(10)), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
