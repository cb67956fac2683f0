package sizing;

import android.content.Context;

import app.widget.render.TextStyle;

/**
 * Text sizes of the drawn faces: a size in sp scaled to px by the display density and the
 * style's scale (TextStyle.lineSpacing), but never above a size proportional to the face.
 */
public final class SizeScale {

    private SizeScale() {
    }

    // e.g. 64 sp at density 2.75 and scale 1 is 176 px, capped at maxPx.
    public static float scaledSize(float sizeSp, float maxPx, TextStyle style) {
        Context context = (Context) style.source;
        return densitySize(context.getResources().getDisplayMetrics().density, style.lineSpacing, sizeSp, maxPx);
    }

    public static float densitySize(float density, float scale, float sizeSp, float maxPx) {
        return Math.min(sizeSp * density * scale, maxPx);
    }
}
