/*
 * Draws the rings for each requested widget id by calling WidgetUpdater once per id; the provider
 * keeps no state.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

/**
 * Activity rings of the day. Delegates to WidgetUpdater.
 */
public final class DailyRingsWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ids are handled in array order.
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDailyRings(context, appWidgetManager, id);
        }
    }
}
