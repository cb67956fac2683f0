/*
 * Widget provider for the bento clock, built the same way as the bento board. It renders per id
 * through WidgetRenderer3.renderBentoClock, keeps the shared MinuteTicker armed on update and
 * enable, and calls rearmAlarm on disable. WidgetPrefs data for each deleted id is cleared.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

import kotlin.jvm.internal.Intrinsics;

public final class BentoClockWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        // Clearing runs after the base deletion handling, one WidgetPrefs call per removed id.
        for (int appWidgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int id : ids) {
            WidgetRenderer3.renderBentoClock(context, appWidgetManager, id);
        }
        // The ticker is armed after all ids are drawn and still runs when the id array is empty.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
