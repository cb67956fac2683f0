/*
 * Draws the multi-stack widgets and keeps them current from two broadcasts. A clock tick redraws
 * every instance and re-arms the MinuteTicker alarm. A music update first stores its track details
 * in the music_data preferences and then redraws every instance.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

public final class MultiStackWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int initialSlot = 0;

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MULTI_STACK_CLOCK_TICK".equals(intent.getAction())) {
            // Each tick redraws all instances first, then arms the alarm again for the next tick.
            WidgetUpdater3.updateAllMultiStackWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        } else if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            String title = intent.getStringExtra("extra_title");
            // Missing extras are stored as empty strings, so readers of music_data never get a
            // null title or artist, and a missing is_playing extra is stored as false.
            if (title == null) {
                title = "";
            }
            String artist = intent.getStringExtra("extra_artist");
            if (artist == null) {
                artist = "";
            }
            boolean isPlaying = intent.getBooleanExtra("extra_is_playing", false);
            // The other music providers in these files write the same three keys, so whichever
            // handles the update last sets the shared values.
            context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit()
                    .putString("title", title).putString("artist", artist).putBoolean("is_playing", isPlaying).apply();
            WidgetUpdater3.updateAllMultiStackWidgets(context);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateMultiStackWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
