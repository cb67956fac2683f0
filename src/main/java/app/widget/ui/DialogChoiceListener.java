/*
 * Handles an item chosen in a single-choice dialog on the settings page. Mode 0 stores a date
 * format taken from WidgetUtils.DAY_INDICES and refreshes widgets. Any other mode stores whether
 * only a playing source counts. Both paths dismiss the dialog before rebuilding the page's rows.
 */
package app.widget.ui;

import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.content.DialogInterface;

import com.cyvinix.one4widgets.SettingsPageActivity;

import kotlin.collections.ArraysKt;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsPageActivity activity;

    public DialogChoiceListener(SettingsPageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (mode) {
            case 0: {
                SettingsPageActivity act = activity;
                // Unknown values are stored as 0.
                int chosen = app.widget3.WidgetUtils.DAY_INDICES[which];
                // which indexes DAY_INDICES directly, so an index outside the array throws
                // ArrayIndexOutOfBoundsException before this check runs.
                int val = ArraysKt.indexOf(app.widget3.WidgetUtils.DAY_INDICES, chosen) >= 0 ? chosen : 0;
                act.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("date_format", val).apply();
                WidgetRefresher2.refreshIfAny(act);
                d.dismiss();
                act.rebuildRows();
                break;
            }
            default: {
                SettingsPageActivity act = activity;
                // Only item 1 stores true; item 0 and every other index store false.
                boolean playingOnly = which == 1;
                act.getSharedPreferences("music_source", Context.MODE_PRIVATE)
                        .edit().putBoolean("playing_only", playingOnly).apply();
                d.dismiss();
                act.rebuildRows();
                break;
            }
        }
    }
}
