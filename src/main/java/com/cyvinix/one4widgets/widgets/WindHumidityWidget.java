package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import v8.k;

public final class WindHumidityWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    /**
     * On APPWIDGET_UPDATE, this looks up every placed instance of this class and redraws each one.
     * It does not rely on ids carried in the intent.
     */
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        k.f(context, "context");
        super.processWidgetIntent(context, intent);
        if (k.b(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            int[] ids = Util.getWidgetIds(context, WindHumidityWidget.class, mgr);
            for (int appWidgetId : ids) {
                WidgetUpdater2.updateWindHumidity(context, mgr, appWidgetId);
            }
        }
    }

    /**
     * This host-driven path draws only the ids it is handed. An empty array draws nothing.
     */
    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater2.updateWindHumidity(context, appWidgetManager, appWidgetId);
        }
    }
}
