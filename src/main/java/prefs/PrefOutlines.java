package prefs;

import android.content.SharedPreferences;

/**
 * Outline helper: preference reads of the drawn widgets' updater (CanvasWidgets).
 */
public final class PrefOutlines {

    private PrefOutlines() {
    }

    /** The int stored under prefix + widgetId, or defaultValue when none is. */
    public static int getIdPrefInt(String prefix, int widgetId, SharedPreferences prefs, int defaultValue) {
        return prefs.getInt(prefix + widgetId, defaultValue);
    }
}
