/*
 * Redraws each requested circle weather instance through WidgetRenderer3.renderCircleWeather. It
 * overrides no intent handling, so broadcasts get only the BaseWidgetProvider behaviour.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Circle widget: current weather. Delegates to WidgetRenderer3.
 */
public final class CircleWeatherWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCircleWeather(context, appWidgetManager, id);
        }
    }

}
