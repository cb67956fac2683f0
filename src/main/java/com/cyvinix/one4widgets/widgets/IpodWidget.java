/*
 * Keeps iPod-style widgets in step with music broadcasts and with the shared MinuteTicker. A
 * MUSIC_UPDATE intent has its title, artist and playing flag stored in the music_data preferences,
 * and then all iPod instances are redrawn through WidgetUpdater3. onUpdate redraws only the ids
 * the framework passes in. Enabling, updating and disabling each end with a MinuteTicker call.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class IpodWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Intrinsics.areEqual is null-safe, so an intent with no action simply doesn't match and
        // only the superclass handling applies.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            String stringExtra = intent.getStringExtra("extra_title");
            // Missing extras are stored as empty strings, so the stored values are never null. For
            // example, an intent carrying only extra_title "Song" stores title "Song", artist ""
            // and is_playing false.
            if (stringExtra == null) {
                stringExtra = "";
            }
            String stringExtra2 = intent.getStringExtra("extra_artist");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            boolean booleanExtra = intent.getBooleanExtra("extra_is_playing", false);
            // MacMusicWidget writes these same keys. apply updates memory at once and disk later,
            // so reads through these preferences after this line already see the new values.
            context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit().putString("title", stringExtra).putString("artist", stringExtra2).putBoolean("is_playing", booleanExtra).apply();
            WidgetUpdater3.updateAllIpodWidgets(context);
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
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateIpodWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
