package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import v8.k;

/**
 * Only onUpdate is overridden: instances redraw on system update requests, and no ticker is
 * involved.
 */
public final class MacWeatherWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMacWeatherWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
