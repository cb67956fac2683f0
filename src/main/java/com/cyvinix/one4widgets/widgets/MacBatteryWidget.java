package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import v8.k;

public final class MacBatteryWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    /**
     * Only onUpdate is overridden: redraws happen on system update requests, and no ticker is
     * armed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMacBatteryWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
