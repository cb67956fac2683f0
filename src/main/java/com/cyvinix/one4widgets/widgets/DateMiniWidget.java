package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater;

/**
 * Small date tile: weekday, day and month. Delegates to WidgetUpdater, redraws every instance when the date changes, and keeps the
 * shared MinuteTicker armed.
 */
public final class DateMiniWidget extends BaseWidgetProvider {

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            WidgetUpdater.updateDateMini(context);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // The ticker is shared with other widgets, so it is re-armed, not cancelled.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDateMini(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
