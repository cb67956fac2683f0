package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The main screen's own preferences (which banners and notices were closed), opened once and kept.
 */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("main_ui_state", Context.MODE_PRIVATE);
    }
}
