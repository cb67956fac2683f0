/*
 * Renders each requested widget id separately through WidgetRenderer3 and holds no state of its
 * own.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Calories burned today against the daily goal. Delegates to WidgetRenderer3.
 */
public final class CaloriesWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ids are drawn in array order; an empty array draws nothing.
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCalories(context, appWidgetManager, id);
        }
    }
}
