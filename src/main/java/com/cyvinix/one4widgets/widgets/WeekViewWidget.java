/*
 * Keeps week view widgets current on a minute tick. An update batch draws each id with
 * WidgetUpdater2.updateWeekView. A WEEK_VIEW_TICK intent instead refreshes all week view widgets
 * at once through refreshWeekViewWidgets. Both paths end by calling MinuteTicker.armAlarmSafely,
 * and so does enabling the widget. Disabling calls rearmAlarm after the base class has run.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WeekViewWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class sees the intent first, whatever its action.
        super.processWidgetIntent(context, intent);
        // Intrinsics.areEqual is null-tolerant, so an intent with no action falls through with no
        // effect.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.WEEK_VIEW_TICK")) {
            // This refresh needs no id list; refreshWeekViewWidgets works from the context alone.
            WidgetUpdater2.refreshWeekViewWidgets(context);
            // The ticker is armed again after each tick, so one handled tick leads on to the next
            // alarm.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Runs after super.onDisabled, so the base class has finished its own teardown first.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater2.updateWeekView(context, appWidgetManager, appWidgetId);
        }
        // Armed after every batch, even an empty one, which keeps the ticker alive as long as
        // updates arrive.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
