/*
 * Draws each gauge battery widget id through WidgetUpdater.updateGaugeBattery and ties the
 * MinuteTicker alarm to the widget lifecycle. The alarm is armed when the first instance is
 * enabled and after every update pass. When the last instance is disabled, rearmAlarm is called.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class GaugeBatteryWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) WidgetUpdater.updateGaugeBattery(context, appWidgetManager, appWidgetId);
        // Armed after the loop, so every update pass leaves the alarm set, not only onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
