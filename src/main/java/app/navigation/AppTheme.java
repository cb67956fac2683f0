/*
 * Builds the app's Compose theme around one primary colour. It takes the dark palette from
 * paletteFor or builds a fixed light palette, then derives a Material colour scheme, typography
 * and shapes from it. The palette is provided through localPalette before the caller's content is
 * composed inside MaterialThemeContent. luminance decides whether text drawn on the accent is
 * black or white. A reader of localPalette with no ThemeContent above it gets the dark palette for
 * NavPalette.defaultAccent from DefaultPaletteProvider.
 */
package app.navigation;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.cyvinix.one4widgets.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public abstract class AppTheme {
    static final long BLACK = ColorKt.Color(4278190080L);
    static final long WHITE = ColorKt.Color(4294967295L);
    /**
     * A static composition local, so providing a different palette recomposes the whole subtree
     * under the provider, not just the composables that read it.
     */
    public static final ProvidableCompositionLocal localPalette;
    public static final FontListFontFamily soraFontFamily;

    static {
        DefaultPaletteProvider defaultPalette = DefaultPaletteProvider.INSTANCE;
        // DefaultPaletteProvider supplies the value whenever a reader has no provider above it.
        localPalette = CompositionLocalKt.staticCompositionLocalOf(defaultPalette);
        // Six weights map to only four font files: sora_bold serves Bold, ExtraBold and Black.
        Font[] fonts = {ThemeValues.font(R.font.sora_light, FontWeight.Companion.getLight()), ThemeValues.font(R.font.sora_regular, FontWeight.Companion.getNormal()),
                ThemeValues.font(R.font.sora_semibold, FontWeight.Companion.getSemiBold()), ThemeValues.font(R.font.sora_bold, FontWeight.Companion.getBold()), ThemeValues.font(R.font.sora_bold, FontWeight.Companion.getExtraBold()),
                ThemeValues.font(R.font.sora_bold, FontWeight.Companion.getBlack())};
        soraFontFamily = new FontListFontFamily(ArraysKt.asList(fonts));
    }

    /**
     * Composes content under the palette for primary and darkTheme. changed carries the caller's
     * change bits, which are used to skip unchanged recompositions.
     */
    public static final void ThemeContent(long primary, boolean darkTheme, Function2 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-2020388635);
        // The body is skipped, keeping the previous output, when the change bits for primary and
        // darkTheme show no change and the composer allows skipping.
        if (((changed | (composer.changed(primary) ? 4 : 2) | (composer.changed(darkTheme) ? 32 : 16) | 0x180) & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            AppPalette palette;
            // The dark branch uses the same paletteFor as DefaultPaletteProvider, so a themed dark
            // screen and an unthemed reader get the same colours for the same primary.
            if (darkTheme) {
                palette = paletteFor(primary);
            } else {
                // The light palette is rebuilt each time this branch runs. Apart from accent and
                // primary, only onAccent depends on the primary colour.
                long background = ColorKt.Color(4294440953L);
                long card = ColorKt.Color(4294967295L);
                long cardRaised = ColorKt.Color(4293651439L);
                long outline = ColorKt.Color(4292664546L);
                long text = ColorKt.Color(4279176979L);
                long textSecondary = ColorKt.Color(4284111460L);
                long textTertiary = ColorKt.Color(4287532696L);
                // Same threshold as paletteFor: luminance above 0.5 gives black, otherwise white.
                long onAccent = luminance(primary) > 0.5F ? BLACK : WHITE;
                long danger = ColorKt.Color(4293016670L);
                long amber = ColorKt.Color(4292452384L);
                palette = new AppPalette(background, card, cardRaised, outline, text, textSecondary, textTertiary, primary, onAccent, danger, amber, false, primary, onAccent);
            }
            // The same accentContainer value is passed in three positions of each scheme call
            // below.
            long accentContainer = ThemeValues.withAlpha(darkTheme ? 0.24F : 0.14F, palette.accent);
            ColorScheme colorScheme;
            if (darkTheme) {
                // The roles not named here keep Material's dark defaults.
                colorScheme = ThemeValues.darkScheme(palette.accent, palette.onAccent, accentContainer, palette.text, palette.textSecondary,
                        accentContainer, palette.text, palette.accent, accentContainer, palette.text, palette.background, palette.text,
                        palette.background, palette.text, palette.card, palette.textSecondary, palette.accent, palette.danger,
                        palette.outline, palette.outline, palette.card, palette.cardRaised,
                        palette.cardRaised, palette.card, palette.card);
            } else {
                // This call takes one argument fewer than the dark call, which passes an extra
                // palette.accent just before palette.danger.
                colorScheme = ThemeValues.lightScheme(palette.accent, palette.onAccent, accentContainer, palette.text, palette.textSecondary, accentContainer,
                        palette.text, palette.accent, accentContainer, palette.text, palette.background, palette.text, palette.background,
                        palette.text, palette.card, palette.textSecondary, palette.danger, palette.outline, palette.outline, palette.card,
                        palette.cardRaised, palette.cardRaised, palette.card, palette.card);
            }
            Typography typography = ThemeValues.typography(AppTextStyles.b, AppTextStyles.c, AppTextStyles.c, AppTextStyles.d, AppTextStyles.e, AppTextStyles.e, AppTextStyles.h, AppTextStyles.i, AppTextStyles.g);
            // One shape instance from ThemeValues.circle is handed to ThemeValues.shapes.
            CornerBasedShape shape = ThemeValues.circle();
            Shapes shapes = ThemeValues.shapes(shape);
            // The palette is provided before MaterialThemeContent composes content, so composables
            // inside it, such as GlassNavBar.NavItems, read this palette instead of the default.
            CompositionLocalKt.CompositionLocalProvider(localPalette.provides(palette), (Function2) ComposableLambdaKt.rememberComposableLambda(1118684197, true, new MaterialThemeContent(colorScheme, shapes, typography, content), composer, 54), composer, 56);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a ThemeContent holding the same arguments, so Compose can rerun this call
            // by itself when state read inside it changes.
            scope.updateScope(new ThemeContent(primary, darkTheme, content, changed));
        }
    }

    public static final AppPalette paletteFor(long primary) {
        // The 0.5 split picks the text colour on accent. For example, a colour scoring 0.7152 uses
        // black.
        boolean lightPrimary = luminance(primary) > 0.5f;
        // Only accent, primary, onAccent and onPrimary depend on the argument; the other nine
        // colours are fixed. For example, if ThemeValues.red reads 1 and the other two channels
        // read 0, luminance is 0.2126, below 0.5, so white is used on the accent.
        return new AppPalette(ColorKt.Color(4278782219L), ColorKt.Color(4279571736L), ColorKt.Color(4280098081L), ColorKt.Color(4280953391L), ColorKt.Color(4294440948L), ColorKt.Color(4288980136L), ColorKt.Color(4285493109L), primary, lightPrimary ? BLACK : WHITE, ColorKt.Color(4294925434L), ColorKt.Color(4294953047L), true, primary, lightPrimary ? BLACK : WHITE);
    }

    // Weighted sum of the red, green and blue channels
    public static final float luminance(long color) {
        // The three weights add up to 1, so a grey whose channels all read 0.6 scores about 0.6
        // and gets black text on the accent.
        return (ThemeValues.red(color) * 0.2126f) + (ThemeValues.green(color) * 0.7152f) + (ThemeValues.blue(color) * 0.0722f);
    }
}
