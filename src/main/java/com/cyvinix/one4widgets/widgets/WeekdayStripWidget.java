/*
 * Draws weekday strip widgets through TimeStripWidgetUpdater, always passing this class and the
 * pattern string "EEE". An update batch draws each id with updateStrip. A STRIP_TICK intent
 * redraws through updateAll. Ticks, update batches and enabling all arm MinuteTicker, and
 * disabling calls rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.TimeStripWidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class WeekdayStripWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class handles the intent first; a STRIP_TICK action then adds the strip redraw
        // below.
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.STRIP_TICK")) {
            // Uses the same class and pattern as updateStrip in onUpdate, so the tick path and the
            // batch path draw from matching inputs.
            TimeStripWidgetUpdater.updateAll(context, WeekdayStripWidget.class, "EEE");
            // Re-arming after each handled tick keeps the minute alarm going.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This override calls no super method; its whole effect is arming the ticker.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // As with onEnabled, only the ticker call runs here.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // The last argument is fixed at false on this path.
            TimeStripWidgetUpdater.updateStrip(context, appWidgetManager, appWidgetId, WeekdayStripWidget.class, "EEE", false);
        }
        // Runs once after the whole batch, including when no ids were passed.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
