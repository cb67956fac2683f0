/*
 * Battery tower widget drawn by WidgetRenderer3: onUpdate renders each given id, and power connect
 * or disconnect intents refresh all tower widgets through updateBatteryTowerWidgets.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetRenderer3;

/**
 * Battery tower widget; refreshes when power is connected or disconnected.
 */
public final class BatteryTowerWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(android.content.Context context, android.content.Intent intent) {
        super.processWidgetIntent(context, intent);
        // Only the two power actions trigger the refresh; anything else, including a null action,
        // gets just the base handling above.
        if (android.content.Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
                || android.content.Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            WidgetRenderer3.updateBatteryTowerWidgets(context);
        }
    }

    @Override public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetRenderer3.renderBatteryTower(context, appWidgetManager, id);
    }
}
