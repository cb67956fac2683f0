package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

import v8.k;

/**
 * Draws each instance through WidgetUpdater; unlike the gauge and glass widgets, it arms no
 * ticker.
 */
public final class HeartRateWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater.updateHeartRate(context, appWidgetManager, appWidgetId);
        }
    }
}
