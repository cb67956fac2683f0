/*
 * Draws every requested widget id through WidgetUpdater's daily activity routine, one call per id,
 * with no state kept in this provider.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

/**
 * Steps, distance and calories of the day. Delegates to WidgetUpdater.
 */
public final class DailyActivityWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Empty id arrays draw nothing.
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDailyActivity(context, appWidgetManager, id);
        }
    }
}
