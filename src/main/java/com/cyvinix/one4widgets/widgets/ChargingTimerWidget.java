/*
 * Provider for the charging timer widget. When power is connected or disconnected, it redraws
 * every instance through WidgetRenderer3.renderChargingTimer. A normal update redraws only the ids
 * it is given.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

public final class ChargingTimerWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int $stable = 0;


    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Plugging in and unplugging both trigger a redraw; any other action gets only the base
        // handling from super.
        if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            android.appwidget.AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Ids are looked up for this provider class because power broadcasts carry no widget
            // ids.
            int[] appWidgetIds = Util.getWidgetIds(context, ChargingTimerWidget.class, appWidgetManager);
            for (int appWidgetId : appWidgetIds) {
                WidgetRenderer3.renderChargingTimer(context, appWidgetManager, appWidgetId);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer3.renderChargingTimer(context, appWidgetManager, appWidgetId);
        }
    }
}
