/*
 * Draws every widget id the update asks for, one at a time, by handing each to WidgetUpdater's
 * month-calendar routine with the same manager.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

/**
 * Month calendar grid. Delegates to WidgetUpdater.
 */
public final class CalendarMonthWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateCalendarMonth(context, appWidgetManager, id);
        }
    }
}
