package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import v8.k;

/**
 * Clock provider kept current by its own tick action.
 */
public final class LcdClockWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        k.f(context, "context");
        super.processWidgetIntent(context, intent);
        if (k.b(intent.getAction(), "com.cyvinix.one4widgets.LCD_CLOCK_TICK")) {
            // The tick carries no ids, so all placed instances are redrawn.
            WidgetUpdater3.updateAllLcdClockWidgets(context);
            // Armed again from each tick so that ticks keep arriving.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        k.f(context, "context");
        super.onDisabled(context);
        // Rearms the shared ticker after the last instance is removed.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onEnabled(Context context) {
        k.f(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateLcdClockWidget(context, appWidgetManager, appWidgetId);
        }
        // Arming here as well covers update passes that come without onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
