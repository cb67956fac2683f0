/*
 * Handles a dialog button for two settings actions chosen by mode, with first and second cast to
 * different types per mode. Mode 0 checks a chosen refresh interval against the policy for a
 * widget kind, stores it, and reschedules that kind. Any other mode reads a theme code from an
 * EditText, decodes it into theme preferences, refreshes widgets, and reports the result with a
 * toast from the SettingsFragment.
 */
package app.widget.ui;

import app.widget3.WidgetScheduler;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;

import app.widget.SettingsFragment;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DialogPresetHandler implements DialogInterface.OnClickListener {

    public final int mode;
    public final Context context;
    public final Object first;
    public final Object second;

    public DialogPresetHandler(Context context, Object first, Object second, int mode) {
        this.mode = mode;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        Object obj = second;
        Object holder = first;
        switch (mode) {
            case 0: {
                int[] values = (int[]) obj;
                SettingsPageActivity activity = (SettingsPageActivity) context;
                String kind = (String) holder;
                int i = values[which];
                // An interval that RefreshPolicy does not list for this kind throws before any
                // write, so nothing is stored or scheduled.
                if (ArraysKt.indexOf(app.widget3.RefreshPolicy.intervalOptions(kind), i) < 0) {
                    throw new IllegalArgumentException("Unsupported " + kind + " interval: " + i);
                }
                // Each kind has its own key: a kind "k" stores under "interval_k".
                activity.getSharedPreferences("data_refresh", Context.MODE_PRIVATE).edit().putInt("interval_".concat(kind), i).apply();
                WidgetScheduler.scheduleFamily(activity, kind);
                d.dismiss();
                activity.rebuildRows();
                break;
            }
            default: {
                EditText editText = (EditText) holder;
                SettingsFragment fragment = (SettingsFragment) obj;
                String raw = editText.getText().toString();
                String code = StringsKt.trim((CharSequence) raw).toString();
                // The prefix check is case-sensitive, and text without the prefix is rejected
                // without any decoding.
                if (StringsKt.startsWith(code, "O4W1:", false)) {
                    try {
                        // Drops the five-character prefix. The rest is decoded from Base64 and
                        // read as UTF-8 JSON.
                        String payload = code.substring(5);
                        // Invalid Base64 or invalid JSON throws here or on the next two lines,
                        // before the editor is opened, so the catch leaves every preference
                        // untouched.
                        byte[] decoded = android.util.Base64.decode(payload, android.util.Base64.NO_WRAP);
                        String json = new String(decoded, Charsets.UTF_8);
                        org.json.JSONObject o = new org.json.JSONObject(json);
                        // Each missing key falls back to its default, so an empty object {} still
                        // writes a full theme, with darkness 50, glass level 3 and zero for most
                        // other values.
                        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                                .putInt("custom_accent", o.optInt("a", 0))
                                .putInt("widget_bg_style", o.optInt("s", 0))
                                .putInt("custom_bg_color", o.optInt("c", 0))
                                .putBoolean("material_you", o.optBoolean("m", false))
                                .putInt("my_darkness", o.optInt("d", 50))
                                .putInt("gradient_preset", o.optInt("g", 0))
                                .putInt("widget_font", o.optInt("f", 0))
                                .putString("saved_accents", o.optString("p", ""))
                                .putInt("corner_style", o.optInt("r", 0))
                                .putInt("widget_theme_mode", o.optInt("t", 0))
                                .putInt("glass_level", o.optInt("l", 3))
                                .apply();
                    } catch (Exception e) {
                        fragment.showToast(R.string.theme_code_invalid);
                        return;
                    }
                    // Reached only when the try block finished, because the catch returns early.
                    app.widget3.WidgetRefresher2.refreshIfAny(context);
                    fragment.showToast(R.string.theme_code_applied);
                } else {
                    fragment.showToast(R.string.theme_code_invalid);
                }
                break;
            }
        }
    }
}
