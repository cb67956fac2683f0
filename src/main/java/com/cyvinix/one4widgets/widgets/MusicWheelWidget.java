/*
 * Draws the music wheel widgets from the music_data preferences. A MUSIC_UPDATE broadcast stores
 * its title, artist and playing flag there, then redraws every instance through WidgetUpdater3. A
 * refresh draws the given ids and arms the MinuteTicker alarm, which onEnabled also arms and
 * onDisabled hands to rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class MusicWheelWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit();
            String title = intent.getStringExtra("extra_title");
            // One editor carries all three keys into a single apply. A missing title or artist is
            // stored as an empty string and a missing playing flag as false.
            editor = editor.putString("title", title == null ? "" : title);
            String artist = intent.getStringExtra("extra_artist");
            editor.putString("artist", artist != null ? artist : "")
                    .putBoolean("is_playing", intent.getBooleanExtra("extra_is_playing", false))
                    .apply();
            WidgetUpdater3.updateAllMusicWheelWidgets(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMusicWheelWidget(context, appWidgetManager, appWidgetId);
        }
        // Arming again after each refresh keeps the alarm set, not only from the call made in
        // onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Per-widget WidgetPrefs data is cleared for each id the host removed.
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }
}
