/*
 * Runs the analog clock widget: onUpdate renders each requested id, and the ANALOG_CLOCK_TICK
 * action re-renders all instances via Renderer4Faces. Every render path and onEnabled ends with
 * MinuteTicker.armAlarmSafely, while onDisabled calls rearmAlarm after the base class has run.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

public final class AnalogClockWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Only this clock's own tick action is handled here; any other action is left to the base
        // call above, which has already run.
        if ("com.cyvinix.one4widgets.ANALOG_CLOCK_TICK".equals(action)) {
            Renderer4Faces.updateAnalogClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Renderer4Faces.renderAnalogClock(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
