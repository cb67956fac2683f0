/*
 * Keeps wide clock widgets current. An update batch draws each id with
 * WidgetUpdater2.updateWideClock. A WIDE_CLOCK_TICK intent redraws all of them through
 * refreshWideClockWidgets. After either path MinuteTicker is armed again. Enabling arms the ticker
 * and disabling calls rearmAlarm, with no super call in either method.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WideClockWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // WideClockDateWidget listens for this same action, so a single tick reaches both widget
        // kinds.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.WIDE_CLOCK_TICK")) {
            WidgetUpdater2.refreshWideClockWidgets(context);
            // Arming again after each tick keeps the minute cycle going.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int appWidgetId : ids) {
            // Each id is drawn on its own; the ticker call after the loop runs once per batch.
            WidgetUpdater2.updateWideClock(context, mgr, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
