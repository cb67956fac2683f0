/*
 * Compose content lambda with two kinds chosen by which constructor built it. Kind 0 draws a
 * rounded close icon described by the text. Kind 1 draws the text itself as a styled label. Both
 * kinds skip their drawing when the composer reports that nothing changed and skipping is allowed.
 * Otherwise they emit through StudioUiGlue, taking colors from the palette.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioTextRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final app.navigation.AppPalette palette;
    public final String text;

    /**
     * Palette first, then text, selects kind 1 (the text label). The overload with text first
     * selects kind 0.
     */
    public StudioTextRenderer(app.navigation.AppPalette palette, String text) {
        super(2);
        this.kind = 1;
        this.palette = palette;
        this.text = text;
    }

    /**
     * Text first, then palette, selects kind 0 (the close icon).
     */
    public StudioTextRenderer(String text, app.navigation.AppPalette palette) {
        super(2);
        this.kind = 0;
        this.text = text;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch and draws the text label.
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips drawing and calls K() only when (changed & 11) == 2 and composer.getSkipping() is
                // true.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    app.navigation.AppPalette palette = this.palette;
                    // Kind 0 draws the androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE) image, with text passed alongside and palette.textSecondary
                    // as its color argument.
                    StudioUiGlue.icon(icon, this.text, null, palette.textSecondary, 0, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The same skip rule as kind 0 applies: nothing is drawn when the changed bits and
                // composer allow skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Kind 1 draws the text in palette.textTertiary, with the style built from size 15.
                    androidx.compose.ui.text.TextStyle textStyle = app.ui.CategoryCardGlue.withFontSize(app.navigation.AppTextStyles.e, 15);
                    // Only the text, the tertiary color and the size-15 style are set here. The
                    // remaining arguments are left as defaults, as the mask passed alongside them
                    // indicates.
                    StudioUiGlue.styledText(this.text, null, this.palette.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, 65530, composer2, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
