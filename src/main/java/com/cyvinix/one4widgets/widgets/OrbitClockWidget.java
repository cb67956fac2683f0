/*
 * Redraws orbit clock widgets on system updates and on an ORBIT_CLOCK_TICK broadcast. After each
 * redraw MinuteTicker is armed again, so ticks keep the alarm going.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

public final class OrbitClockWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // A tick redraws all orbit clocks, then re-arms MinuteTicker.
        if ("com.cyvinix.one4widgets.ORBIT_CLOCK_TICK".equals(intent.getAction())) {
            WidgetUpdater3.updateAllOrbitClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        // Unlike the other providers here, onEnabled and onDisabled do not call super.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateOrbitClockWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
