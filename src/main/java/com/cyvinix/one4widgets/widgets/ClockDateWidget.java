/*
 * Keeps the clock-and-date widget current with MinuteTicker. Updates and CLOCK_DATE_TICK
 * broadcasts redraw through WidgetRenderer3 and then call armAlarmSafely. Enabling arms the alarm
 * and disabling hands it to rearmAlarm, each after the base class's own handling.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

public final class ClockDateWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int revision = 0;

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.CLOCK_DATE_TICK".equals(intent.getAction())) {
            // The tick carries no ids; this call takes only the context and so finds the instances
            // itself.
            WidgetRenderer3.updateClockDateWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // When the last instance is removed, rearmAlarm runs rather than armAlarmSafely, after
        // super.onDisabled.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer3.renderClockDate(context, appWidgetManager, appWidgetId);
        }
        // Arming after the loop also covers updates that arrive without a tick, such as a widget
        // being placed.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
