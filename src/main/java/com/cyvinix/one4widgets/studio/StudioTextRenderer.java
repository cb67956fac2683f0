package com.cyvinix.one4widgets.studio;

public final class StudioTextRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final app.navigation.AppPalette palette;
    public final String text;

    /**
     * The argument order chooses the kind: (palette, text) gives kind 1, and (text, palette) gives
     * kind 0.
     */
    public StudioTextRenderer(app.navigation.AppPalette palette, String text) {
        super(2);
        this.kind = 1;
        this.palette = palette;
        this.text = text;
    }

    public StudioTextRenderer(String text, app.navigation.AppPalette palette) {
        super(2);
        this.kind = 0;
        this.text = text;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips drawing and calls K() only when (changed & 11) == 2 and composer.getSkipping() is
                // true.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = F5.y_2.q();
                    app.navigation.AppPalette palette = this.palette;
                    // Kind 0 draws the F5.y_2.q() image, with text passed alongside and palette.textSecondary
                    // as its color argument.
                    androidx.compose.material3.IconKt.a(icon, this.text, null, palette.textSecondary, composer, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Kind 1 draws the text in palette.textTertiary, with the style built from size 15.
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.TextStyle.a(d7.k.e, 0L, x8.a_2.M(15), null, null, 0L, 0L, null, 16777213);
                    app.navigation.AppPalette palette2 = this.palette;
                    androidx.compose.material3.TextKt.b(this.text, null, palette2.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 65530);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
