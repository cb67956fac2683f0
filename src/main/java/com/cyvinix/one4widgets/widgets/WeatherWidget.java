/*
 * Drives the main weather widget along two paths. An update batch redraws each id through
 * WidgetUpdater2.updateWeather. A refresh intent instead asks WeatherWidgetRefresher to enqueue an
 * immediate update with the flag value 4, and it draws nothing itself.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import com.cyvinix.one4widgets.services.WeatherUpdateWorker;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class sees every intent first; the refresh check below only adds to what the
        // base class does.
        super.processWidgetIntent(context, intent);
        // Intrinsics.areEqual is null-tolerant, so an intent with no action simply fails this
        // check.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.WEATHER_REFRESH")) {
            widget.weather.WeatherWidgetRefresher.enqueueImmediateUpdateFromFlags(context, 4);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array leaves every widget untouched.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater2.updateWeather(context, appWidgetManager, appWidgetId);
        }
    }
}
