/*
 * Stores track details from MUSIC_UPDATE broadcasts in the "music_data" preferences and redraws
 * every now-playing widget. The broadcast extras go into storage first, then each instance is
 * redrawn by WidgetUpdater3. The same updater serves the system update callback. MinuteTicker is
 * armed on enable and after each update, and rearmAlarm is called on disable.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetUpdater3;

public final class NowPlayingWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            String title = intent.getStringExtra("extra_title");
            // A missing extra becomes an empty string, so "title" and "artist" are never stored as
            // null.
            if (title == null) title = "";
            String artist = intent.getStringExtra("extra_artist");
            if (artist == null) artist = "";
            // Without the extra, playback is recorded as stopped.
            boolean isPlaying = intent.getBooleanExtra("extra_is_playing", false);
            
            SharedPreferences prefs = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
            // The extras reach the redraw loop only through this store, since
            // updateNowPlayingWidget gets just the context, manager and id. apply() updates the
            // in-memory preferences at once, before the loop runs.
            prefs.edit().putString("title", title).putString("artist", artist).putBoolean("is_playing", isPlaying).apply();

            Class type = NowPlayingWidget.class;
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Every placed NowPlayingWidget is redrawn, whichever widget the broadcast concerned.
            for (int id : Util.getWidgetIds(context, type, manager)) {
                WidgetUpdater3.updateNowPlayingWidget(context, manager, id);
            }
        }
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
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateNowPlayingWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
