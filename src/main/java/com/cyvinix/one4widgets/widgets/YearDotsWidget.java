/*
 * Year-dots widget provider: each update draws every id through WidgetUpdater2.updateYearDots, and
 * the update, enable and disable callbacks call into MinuteTicker's alarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater2;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class YearDotsWidget extends BaseWidgetProvider {
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int id : ids) WidgetUpdater2.updateYearDots(context, mgr, id);
        // Armed once per onUpdate call after the whole batch is drawn, not once per id.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // BaseWidgetProvider.onDeleted, called first, clears each id's data before this loop runs
        // over the same ids.
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Runs once the last instance is gone and calls rearmAlarm, where onEnabled and onUpdate
        // call armAlarmSafely.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
