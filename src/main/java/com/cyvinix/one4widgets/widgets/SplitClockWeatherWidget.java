/*
 * Widget provider for a split clock and weather face that draws through the shared renderer and
 * keeps the minute ticker alarm armed. An update draws each requested id and then arms the alarm
 * once. A clock tick broadcast redraws all instances and arms the alarm again, so the ticker is
 * set up after every tick. Enabling arms the alarm, and disabling calls the ticker's rearm
 * routine.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

public final class SplitClockWeatherWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawSplitClockWeatherWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Every intent gets the base handling first; only the tick action adds a redraw here.
        if ("com.cyvinix.one4widgets.SPLIT_CLOCK_WEATHER_CLOCK_TICK".equals(intent.getAction())) {
            WidgetRenderer.INSTANCE.updateSplitClockWeatherWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onEnabled(Context context) { MinuteTicker.INSTANCE.armAlarmSafely(context); }

    @Override
    public void onDisabled(Context context) { MinuteTicker.INSTANCE.rearmAlarm(context); }
}
