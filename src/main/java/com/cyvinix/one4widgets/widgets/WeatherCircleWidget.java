/*
 * Draws weather circle widgets by handing each id in an update batch to
 * WidgetRenderer.drawWeatherCircleWidget, one call per id. It keeps no state of its own, and it
 * also exposes a constant styleIndex of 0.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherCircleWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array draws nothing; each id is drawn on its own, so the order follows the
        // array.
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawWeatherCircleWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
