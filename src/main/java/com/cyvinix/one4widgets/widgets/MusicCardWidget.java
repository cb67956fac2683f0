/*
 * Draws the music card widgets from the shared music_data preferences. A MUSIC_UPDATE broadcast
 * stores its title, artist and playing flag there and then redraws every instance. The lifecycle
 * callbacks arm the MinuteTicker alarm while instances exist, and they clear per-widget data when
 * an instance is removed.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class MusicCardWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit();
            String title = intent.getStringExtra("extra_title");
            // One editor carries all three writes into a single apply, so the keys are saved
            // together, and a null title or artist is stored as an empty string.
            editor = editor.putString("title", title == null ? "" : title);
            String artist = intent.getStringExtra("extra_artist");
            editor.putString("artist", artist != null ? artist : "")
                    .putBoolean("is_playing", intent.getBooleanExtra("extra_is_playing", false))
                    .apply();
            WidgetUpdater3.updateAllMusicCardWidgets(context);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The alarm is armed when the first instance is placed, and onUpdate arms it again after
        // each refresh.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateMusicCardWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Clears the WidgetPrefs data kept for each id the host removed.
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }
}
