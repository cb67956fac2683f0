/*
 * Home-screen battery widget drawn with WidgetRenderer3.renderBattery. onUpdate renders the ids it
 * receives; battery change and power connect or disconnect intents in processWidgetIntent instead
 * look up every placed instance and render each one, after the base handling has run.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;

import app.widget.render.WidgetRenderer3;

/**
 * Home-screen battery widget. Re-renders every placed instance on battery
 * changes and when power is connected or disconnected.
 */
public final class BatteryWidget extends BaseWidgetProvider
{
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(android.content.Context context, android.content.Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        if (android.content.Intent.ACTION_BATTERY_CHANGED.equals(action)
                || android.content.Intent.ACTION_POWER_CONNECTED.equals(action)
                || android.content.Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // Ids are looked up fresh for this class because battery broadcasts carry no widget
            // ids; with no placed widgets the loop does nothing.
            for (int id : Util.getWidgetIds(context, BatteryWidget.class, mgr)) {
                WidgetRenderer3.renderBattery(context, mgr, id);
            }
        }
    }

    @Override
    public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetRenderer3.renderBattery(context, appWidgetManager, id);
    }
}
