/*
 * Battery panel widget drawn by WidgetRenderer3: onUpdate renders each supplied id, while power
 * connect or disconnect intents refresh every panel widget via updateBatteryPanelWidgets.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetRenderer3;

/**
 * Battery panel widget; refreshes when power is connected or disconnected.
 */
public final class BatteryPanelWidget extends BaseWidgetProvider {

    public static final int defaultValue = 0;
    @Override
    public void processWidgetIntent(android.content.Context context, android.content.Intent intent) {
        super.processWidgetIntent(context, intent);
        // Runs after the base handling; any action besides the two power ones, including null,
        // leaves panels untouched here.
        if (android.content.Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
                || android.content.Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            WidgetRenderer3.updateBatteryPanelWidgets(context);
        }
    }

    @Override public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetRenderer3.renderBatteryPanel(context, appWidgetManager, id);
    }
}
