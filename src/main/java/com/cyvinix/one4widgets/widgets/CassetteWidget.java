/*
 * Keeps a shared snapshot of the current track for the cassette widget. A MUSIC_UPDATE broadcast
 * writes the title, artist and playing flag into the music_data preferences and then redraws every
 * placed instance through WidgetRenderer5.updateCassetteWidget. A normal update redraws only the
 * ids it is given.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetRenderer5;

import com.google.android.gms.internal.ads.Xp;

/**
 * Cassette widget — stores the track title, artist and playing state from a
 * MUSIC_UPDATE broadcast and re-renders every instance.
 */
public final class CassetteWidget extends BaseWidgetProvider {

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        // The base handling runs first for every action; only MUSIC_UPDATE gets the extra work
        // below.
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit();

            String title = intent.getStringExtra("extra_title");
            // A missing extra is stored as an empty string rather than null, so a later read finds
            // a value. Artist below follows the same rule.
            editor.putString("title", title != null ? title : "");
            
            String artist = intent.getStringExtra("extra_artist");
            editor.putString("artist", artist != null ? artist : "");
            
            // If the broadcast omits the flag, it is stored as false.
            editor.putBoolean("is_playing", intent.getBooleanExtra("extra_is_playing", false));
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // redraw that follows in this process sees the new values.
            editor.apply();
            
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            int[] ids = Xp.v(context, CassetteWidget.class, mgr, "getAppWidgetIds(...)");
            for (int id : ids) {
                WidgetRenderer5.updateCassetteWidget(context, mgr, id);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer5.updateCassetteWidget(context, mgr, id);
        }
    }
}
