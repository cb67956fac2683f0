/*
 * Holds defaultAccent, the primary colour that DefaultPaletteProvider uses to build the fallback
 * dark palette.
 */
package app.navigation;

import androidx.compose.ui.graphics.ColorKt;

public abstract class NavPalette {
    public static final long defaultAccent = ColorKt.Color(4290248522L);

    static {
        ColorKt.Color(4292884798L);
        ColorKt.Color(4282090230L);
        ColorKt.Color(4294925434L);
        ColorKt.Color(4294953047L);
        ColorKt.Color(4284737279L);
    }
}
