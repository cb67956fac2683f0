/*
 * Keeps world clock widgets current on the shared minute tick. Each update batch draws every id
 * with WidgetUpdater2.updateWorldClock. A WORLD_CLOCK_TICK intent instead refreshes them all
 * through refreshWorldClockWidgets. Every update batch, every handled tick and enabling the widget
 * end with MinuteTicker.armAlarmSafely. Disabling calls rearmAlarm, and both lifecycle methods
 * call their super methods first.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WorldClockWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class handles the intent before this class looks at its action.
        super.processWidgetIntent(context, intent);
        // A null action fails this null-tolerant comparison, and then nothing more happens.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.WORLD_CLOCK_TICK")) {
            WidgetUpdater2.refreshWorldClockWidgets(context);
            // The ticker is armed again after each tick so the refreshes keep coming.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Runs after the base class, so the ticker is re-armed once the base class's disable work
        // has finished.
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
            WidgetUpdater2.updateWorldClock(context, appWidgetManager, appWidgetId);
        }
        // Runs once per batch after the loop, so an empty id array still arms the ticker.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
