/*
 * Redraws weather type widgets by calling WidgetUpdater2.updateWeatherType once for each id in an
 * update batch. It holds no state beyond a constant styleIndex of 0.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherTypeWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is drawn on its own, so an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater2.updateWeatherType(context, appWidgetManager, appWidgetId);
        }
    }
}
