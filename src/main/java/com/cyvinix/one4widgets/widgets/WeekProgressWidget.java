/*
 * Keeps week progress widgets drawn and tied to the shared MinuteTicker alarm. Enabling the widget
 * and each update batch call armAlarmSafely, with the batch calling it after every id is drawn
 * through WidgetUpdater2.updateWeekProgress. Disabling calls rearmAlarm, and deleting widgets
 * clears their saved data in WidgetPrefs by id. Each lifecycle method calls its super method
 * before doing its own work.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WeekProgressWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override // android.appwidget.AppWidgetProvider
    public void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // The base class runs first, and only then is the stored data for each removed id cleared.
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Runs once per removed id, so removing two widgets clears two separate entries; an
            // empty array clears nothing.
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // On disable the ticker is re-armed rather than left alone, since other widget kinds in
        // these files also arm it.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        // armAlarmSafely is called again on every update batch, so a lost alarm is restored on the
        // next redraw.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int appWidgetId : ids) {
            WidgetUpdater2.updateWeekProgress(context, mgr, appWidgetId);
        }
        // Called once per batch, after all ids are drawn, and it still runs when the id array is
        // empty.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
