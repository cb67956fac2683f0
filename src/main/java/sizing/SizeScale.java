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

    /** fontSize as the photo faces call it: the checked text's size in sp at the widget's text scale. */
    public static float scaledTextSize(String what, String message, WidgetSizeSpec spec, float sizeSp) {
        return fontSize(what, message, spec, sizeSp);
    }

    /**
     * The calendar's time (checked not null, named by message) in pattern, through the widget's
     * date formatting (WidgetUtils.formatDate); e.g. "d MMM" gives "16 Dec".
     */
    public static String formatCalendarDate(java.util.Calendar calendar, String message, Context context, String pattern) {
        java.util.Date time = calendar.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, message);
        return app.widget3.WidgetUtils.formatDate(context, time, pattern);
    }

    /**
     * context.getSharedPreferences(name, mode) with Kotlin's checks: the parameter (named by
     * param) and the result (named by message) must not be null.
     */
    public static android.content.SharedPreferences getSharedPrefs(int mode, Context context, String param, String name, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, param);
        android.content.SharedPreferences preferences = context.getSharedPreferences(name, mode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, message);
        return preferences;
    }
}
