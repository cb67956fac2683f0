package strings;

import android.content.SharedPreferences;

/**
 * Outline helper: string snippets of the widget updaters.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    /** The string stored under prefix + widgetId, or defaultValue when none is. */
    public static String getStringPref(String prefix, int widgetId, SharedPreferences prefs, String defaultValue) {
        return prefs.getString(prefix + widgetId, defaultValue);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
