/*
 * Draws the music pill widgets through WidgetUpdater3 and refreshes them when a MUSIC_UPDATE
 * broadcast arrives. The broadcast's track details are stored in the music_data preferences first,
 * and then every instance of this provider is redrawn. This provider sets up no alarm and does no
 * per-widget cleanup.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

public final class MusicPillWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            String title = intent.getStringExtra("extra_title");
            // A null extra becomes an empty string, and a missing is_playing extra is stored as
            // false.
            if (title == null) {
                title = "";
            }
            String artist = intent.getStringExtra("extra_artist");
            if (artist == null) {
                artist = "";
            }
            boolean isPlaying = intent.getBooleanExtra("extra_is_playing", false);
            context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit()
                    .putString("title", title)
                    .putString("artist", artist)
                    .putBoolean("is_playing", isPlaying)
                    .apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Looks up this provider's instances itself rather than calling an update-all helper,
            // and redraws each one with the same call onUpdate uses.
            int[] appWidgetIds = Util.getWidgetIds(
                    context, MusicPillWidget.class, appWidgetManager
            );
            for (int appWidgetId : appWidgetIds) {
                WidgetUpdater3.updateMusicPillWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    @Override
    public final void onUpdate(
            Context context,
            AppWidgetManager appWidgetManager,
            int[] appWidgetIds
    ) {
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMusicPillWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
