package outline;

import android.content.SharedPreferences;

/**
 * Outline helper: string snippets of the drawn widgets' updater (CanvasWidgets).
 */
public final class CommonOutlines {

    private CommonOutlines() {
    }

    /** The string stored under prefix + widgetId, or defaultValue when none is. */
    public static String getIdPrefString(String prefix, int widgetId, SharedPreferences prefs, String defaultValue) {
        return prefs.getString(prefix + widgetId, defaultValue);
    }

    public static String concat(String head, int value, String tail) {
        return head + value + tail;
    }
}
