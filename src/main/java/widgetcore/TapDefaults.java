package widgetcore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Brings the per-widget tap setting ("individual_taps_&lt;id&gt;" and the global
 * "individual_taps_global" in "widget_config") to the current default: the stored choices go, so
 * every widget follows the default until it is set again.
 */
public final class TapDefaults {
    private TapDefaults() {
    }

    public static void applyDefaults(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : new ArrayList<>(prefs.getAll().keySet())) {
            if (key.startsWith("individual_taps_") && !key.equals("individual_taps_default_version")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
