/*
 * Drives the full now-playing widgets. A MUSIC_UPDATE broadcast redraws all of them, and system
 * updates redraw the given ids. MinuteTicker's alarm is armed when the provider is enabled and
 * after every update, and rearmAlarm is called when it is disabled. Per-widget data is cleared on
 * deletion.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

public final class NowPlayingFullWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // The intent's extras are not read here; updateAllNowPlayingFullWidgets receives only the
        // context.
        if ("com.cyvinix.one4widgets.MUSIC_UPDATE".equals(intent.getAction())) {
            WidgetUpdater3.updateAllNowPlayingFullWidgets(context);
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
            WidgetUpdater3.updateNowPlayingFullWidget(context, appWidgetManager, id);
        }
        // Armed again after each redraw batch, not only in onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int id : appWidgetIds) {
            // Each deleted id has its stored data removed through WidgetPrefs.clearWidgetData.
            WidgetPrefs.clearWidgetData(context, id);
        }
    }
}
