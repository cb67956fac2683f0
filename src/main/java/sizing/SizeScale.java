package sizing;

import android.content.Context;

import app.widget.render.TextStyle;
import app.widget3.WidgetSizeSpec;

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

    /**
     * A RemoteViews text size in sp for text just read with getString: the caller's checked
     * expression (what, named by message) must not be null, and sizeSp grows with the widget's
     * text scale (e.g. 11 at scale 1.2 is 13.2).
     */
    public static float fontSize(String what, String message, WidgetSizeSpec spec, float sizeSp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(what, message);
        return spec.getScaleValue() * sizeSp;
    }
}
