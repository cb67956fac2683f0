/*
 * Battery bar widget drawn by WidgetRenderer3: onUpdate renders the ids it is given, and power
 * connect or disconnect intents refresh every bar widget through updateBatteryBarWidgets.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetRenderer3;

/**
 * Battery bar widget; refreshes when power is connected or disconnected.
 */
public final class BatteryBarWidget extends BaseWidgetProvider {

    public static final int defaultValue = 0;
    @Override
    public void processWidgetIntent(android.content.Context context, android.content.Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Matches the two power actions; a null or other action matches neither, so only the base
        // handling runs.
        if (android.content.Intent.ACTION_POWER_CONNECTED.equals(action)
                || android.content.Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            WidgetRenderer3.updateBatteryBarWidgets(context);
        }
    }

    @Override public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetRenderer3.renderBatteryBar(context, appWidgetManager, id);
    }
}
