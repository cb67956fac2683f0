/*
 * Draws each time and weather bar widget through WidgetRenderer and keeps the clock current with
 * MinuteTicker. Updates and the clock tick action both call armAlarmSafely, enable arms the alarm,
 * and disable calls rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

public final class TimeWeatherBarWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override public void onUpdate(Context ctx, AppWidgetManager am, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawTimeWeatherBarWidget(ctx, am, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }

    /**
     * This is the action string checked in processWidgetIntent. Intents with any other action get
     * only the base handling.
     */
    private static final String ACTION_CLOCK_TICK =
            "com.cyvinix.one4widgets.TIME_WEATHER_BAR_CLOCK_TICK";

    /** Redraws all instances on a clock tick and arms the next one. */
    @Override public void processWidgetIntent(Context ctx, Intent intent) {
        super.processWidgetIntent(ctx, intent);
        if (ACTION_CLOCK_TICK.equals(intent.getAction())) {
            WidgetRenderer.INSTANCE.updateTimeWeatherBarWidgets(ctx);
            MinuteTicker.INSTANCE.armAlarmSafely(ctx);
        }
    }

    @Override public void onEnabled(Context ctx) { MinuteTicker.INSTANCE.armAlarmSafely(ctx); }
    @Override public void onDisabled(Context ctx) { MinuteTicker.INSTANCE.rearmAlarm(ctx); }
}
