/*
 * Drives an AM/PM clock widget from two paths: onUpdate renders each id it is given, and the
 * custom AMPM_CLOCK_TICK action re-renders every instance through Renderer4Faces. Both paths, like
 * onEnabled, end with MinuteTicker.armAlarmSafely, so each render is followed by a call to arm the
 * ticker again.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * AM/PM clock widget. Re-renders on each tick broadcast and re-arms
 * {@link MinuteTicker}.
 */
public final class AmPmClockWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);

        String action = intent.getAction();
        // Comparing from the constant side keeps an intent with no action from throwing; a null
        // action simply matches nothing.
        if ("com.cyvinix.one4widgets.AMPM_CLOCK_TICK".equals(action)) {
            Renderer4Faces.updateAmPmClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Renderer4Faces.renderAmPmClock(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
