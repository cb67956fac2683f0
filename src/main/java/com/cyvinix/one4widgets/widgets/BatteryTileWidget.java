/*
 * Battery tile provider built on WidgetProviderBase; its one addition refreshes every tile through
 * WidgetUpdater.updateAllWidgets when power is connected or disconnected.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetProviderBase;

/**
 * Battery tile widget; refreshes when power is connected or disconnected.
 */
public final class BatteryTileWidget extends WidgetProviderBase {
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(android.content.Context context, android.content.Intent intent) {
        super.processWidgetIntent(context, intent);
        if (android.content.Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
                || android.content.Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            // The class literal tells WidgetUpdater which provider's instances to refresh.
            WidgetUpdater.updateAllWidgets(context, BatteryTileWidget.class);
        }
    }
}
