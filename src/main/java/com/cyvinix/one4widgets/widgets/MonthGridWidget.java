/*
 * Keeps month grid widgets current through two paths. A private tick action or the system
 * DATE_CHANGED broadcast redraws every instance through WidgetRenderer5 and then re-arms
 * MinuteTicker. onUpdate draws only the ids the framework supplies. Enable and disable report to
 * the ticker, which other providers here share.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Month grid provider drawn by WidgetRenderer5, refreshed on ticks and on date changes.
 */
public final class MonthGridWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Both actions take the same path, so a date change redraws the grid even if no tick has
        // arrived. An intent with a null action matches neither.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MONTH_GRID_TICK") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.DATE_CHANGED")) {
            WidgetRenderer5.refreshMonthGridWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Only the passed ids are drawn here, whereas the tick and date paths refresh every
        // instance at once.
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer5.updateMonthGridWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
