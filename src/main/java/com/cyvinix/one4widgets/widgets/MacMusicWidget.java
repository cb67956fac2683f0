/*
 * Shows music state in Mac-style widgets. A MUSIC_UPDATE intent stores its title, artist and
 * playing flag in the music_data preferences, which IpodWidget also writes, and then redraws every
 * instance through WidgetUpdater3. onUpdate redraws only the ids it receives. All three lifecycle
 * hooks also call MinuteTicker, which other providers in this package use too.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class MacMusicWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Intrinsics.areEqual tolerates a null action, which falls through to the superclass
        // handling.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            String stringExtra = intent.getStringExtra("extra_title");
            // A null extra becomes "", so the stored title and artist are never null. A missing
            // extra_is_playing reads as false. For example, an intent with only extra_artist
            // "Band" stores title "", artist "Band" and is_playing false.
            if (stringExtra == null) {
                stringExtra = "";
            }
            String stringExtra2 = intent.getStringExtra("extra_artist");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            boolean booleanExtra = intent.getBooleanExtra("extra_is_playing", false);
            // The preferences are written before the redraw loop. Because apply updates memory
            // immediately, reads through music_data during the loop see these values.
            context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit().putString("title", stringExtra).putString("artist", stringExtra2).putBoolean("is_playing", booleanExtra).apply();
            Class<MacMusicWidget> cls = MacMusicWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            // Ids come from Util.getWidgetIds, not the intent, so all placed instances are redrawn.
            for (int appWidgetId : Util.getWidgetIds(context, cls, instance)) {
                WidgetUpdater3.updateMacMusicWidget(context, instance, appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Unlike the broadcast path, this loop covers only the ids the framework passed. An empty
        // array redraws nothing but still arms the ticker.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMacMusicWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
