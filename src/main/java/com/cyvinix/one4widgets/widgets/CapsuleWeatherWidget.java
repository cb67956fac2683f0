package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Capsule widget: current weather; the weather refresher also redraws it when new data arrives. Delegates to WidgetRenderer3.
 */
public final class CapsuleWeatherWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCapsuleWeather(context, appWidgetManager, id);
        }
    }
}
