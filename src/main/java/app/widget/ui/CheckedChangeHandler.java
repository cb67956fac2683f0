/*
 * Sends a checked-state change to one of four settings targets chosen by mode, casting target to
 * the type that mode expects, so a mismatched mode and target pair throws ClassCastException on
 * the first toggle. Modes 0 and 3 write a boolean preference and then call
 * WidgetRefresher2.refreshIfAny. Mode 1 sets a field on a WidgetConfigActivity and calls
 * saveSettings. Mode 2 only writes a preference, and a mode outside 0 to 3 does nothing.
 */
package app.widget.ui;

import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import app.widget.SettingsFragment;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;

    public CheckedChangeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        switch (mode) {
            case 0: {
                SettingsPageActivity act = (SettingsPageActivity) target;
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the new value when the refresh call on the next line runs.
                act.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("time_no_leading_zero", isChecked).apply();
                WidgetRefresher2.refreshIfAny(act);
                break;
            }
            case 1: {
                WidgetConfigActivity activity = (WidgetConfigActivity) target;
                activity.showMonth = isChecked;
                activity.saveSettings();
                break;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("personalize_on_add", isChecked).apply();
                break;
            }
            case 3: {
                // Any Context fits here, because only its preferences and the refresh call are
                // used.
                Context ctx = (Context) target;
                ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
                        .edit().putBoolean("individual_taps_global", isChecked).apply();
                WidgetRefresher2.refreshIfAny(ctx);
                break;
            }
        }
    }
}
