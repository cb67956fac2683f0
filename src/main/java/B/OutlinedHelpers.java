package B;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class OutlinedHelpers {

    private OutlinedHelpers() {
    }

    // hashCode step: folds one string field into the running hash.
    public static int hashString(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }

    // An icon path begun at (x, y): the studio's drawn icons start each path so.
    public static androidx.compose.ui.graphics.vector.PathBuilder iconPathAt(float x, float y) {
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(x, y);
        return path;
    }

    public static String surround(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    // A Paint with the given flags (1: anti-aliased) and colour.
    public static android.graphics.Paint f(int flags, int color) {
        android.graphics.Paint paint = new android.graphics.Paint(flags);
        paint.setColor(color);
        return paint;
    }

    // A per-widget, per-slot key: prefix + widget id + separator + slot (e.g. "uri_12_3").
    public static String g(int widgetId, int slot, String prefix, String separator) {
        return prefix + widgetId + separator + slot;
    }

    // A widget's string setting stored under prefix + widget id, or the default.
    public static String j(String prefix, int widgetId, android.content.SharedPreferences prefs, String defaultValue) {
        return prefs.getString(prefix + widgetId, defaultValue);
    }

    // Three strings joined in order.
    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    /** Runs a layout node's content with its changed flags, then closes the node when isNode is set. */
    public static void runNodeContent(int changed, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, boolean isNode) {
        content.invoke(composer, Integer.valueOf(changed));
        if (isNode) {
            composer.endNode();
        }
    }
}
