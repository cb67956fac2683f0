/*
 * Keeps the circle clock current by pairing each redraw with MinuteTicker. Updates and
 * CIRCLE_CLOCK_TICK broadcasts both redraw and then call armAlarmSafely. Enabling the provider
 * arms the alarm, and disabling it hands the alarm to rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

/**
 * Circle widget: clock hands. Delegates to WidgetRenderer3.
 */
public final class CircleClockWidget extends BaseWidgetProvider {

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.CIRCLE_CLOCK_TICK".equals(intent.getAction())) {
            // The tick carries no ids; this call takes only the context and so finds the instances
            // itself.
            WidgetRenderer3.updateCircleClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // When the last instance goes, rearmAlarm is called rather than armAlarmSafely, and there
        // is no call to super here.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCircleClock(context, appWidgetManager, id);
        }
        // Arming after the loop also covers updates that arrive without a tick, such as a widget
        // being placed.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

}
