/*
 * Checks AppTheme.paletteFor: the colour for text on the accent is black or white depending on how
 * light the accent is, and palettes compare by value, so equal accents give equal palettes with
 * equal hashes.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.compose.ui.graphics.ColorKt;

import org.junit.Test;

public class AppThemeTest {
    @Test
    public void textOnAccentFollowsTheAccentsLuminance() {
        AppPalette bright = AppTheme.paletteFor(ColorKt.Color(0xFFFFEB3BL));
        AppPalette deep = AppTheme.paletteFor(ColorKt.Color(0xFF1A237EL));
        assertEquals(AppTheme.BLACK, bright.onAccent);
        assertEquals(AppTheme.WHITE, deep.onAccent);
        // For the deep accent, onPrimary is the same colour as onAccent.
        assertEquals(deep.onAccent, deep.onPrimary);
    }

    @Test
    public void palettesDifferOnlyWhereTheAccentDoes() {
        long accent = ColorKt.Color(0xFF4CAF50L);
        assertEquals(AppTheme.paletteFor(accent), AppTheme.paletteFor(accent));
        assertEquals(AppTheme.paletteFor(accent).hashCode(), AppTheme.paletteFor(accent).hashCode());
        assertNotEquals(AppTheme.paletteFor(accent), AppTheme.paletteFor(ColorKt.Color(0xFF2196F3L)));
    }
}
