package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater;

/**
 * Clock + Weather XL widget, refreshed on every clock tick broadcast.
 */
public final class ClockWeatherXlWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int revision = 0;

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Each tick refreshes every instance and re-arms the alarm so the next tick follows.
        if ("com.cyvinix.one4widgets.CLOCK_WEATHER_XL_CLOCK_TICK".equals(intent.getAction())) {
            WidgetUpdater.refreshClockWeatherXl(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // Runs when the last instance is removed; the shared ticker is re-armed, not cancelled.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetUpdater.updateClockWeatherXl(context, mgr, id);
        }
        // Armed on every update as well, not only in onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
