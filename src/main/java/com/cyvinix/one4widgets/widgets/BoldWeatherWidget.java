package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

import v8.k;

/**
 * Redraws each requested id; unlike the clock widgets here, it never arms a minute ticker.
 */
public final class BoldWeatherWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        k.f(context, "context");
        k.f(mgr, "mgr");
        k.f(ids, "ids");
        for (int id : ids) {
            WidgetRenderer3.renderBoldWeather(context, mgr, id);
        }
    }
}
