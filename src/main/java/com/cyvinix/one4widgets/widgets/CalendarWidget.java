package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

/**
 * Today's date with the next three weekdays. Delegates to WidgetRenderer3 and redraws every
 * instance when the date changes.
 */
public final class CalendarWidget extends BaseWidgetProvider {

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            WidgetRenderer3.updateCalendarWidgets(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCalendar(context, appWidgetManager, id);
        }
    }
}
