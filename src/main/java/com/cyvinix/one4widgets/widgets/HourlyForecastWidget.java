/*
 * Updates hourly forecast widgets by handing each id to WidgetUpdater3.updateHourlyForecastWidget.
 * When widgets are deleted, it clears each id's stored data through WidgetPrefs.clearWidgetData,
 * so per-widget entries do not outlive their widget. hourColumns records the view ids of six
 * forecast columns in display order.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hourly Forecast Widget — 6 columns, each with an hour label, an icon and a temperature.
 */
public final class HourlyForecastWidget extends BaseWidgetProvider {
    /**
     * Each entry is Triple(column container, hour label, Pair(icon, temperature)). The list index
     * from 0 to 5 is the column position, so a new column needs both layout ids and an entry here.
     */
    public static final List hourColumns = CollectionsKt.listOf(new Triple[]{
            new Triple(R.id.hour_col_0, R.id.hour_time_0, new Pair(R.id.hour_icon_0, R.id.hour_temp_0)),
            new Triple(R.id.hour_col_1, R.id.hour_time_1, new Pair(R.id.hour_icon_1, R.id.hour_temp_1)),
            new Triple(R.id.hour_col_2, R.id.hour_time_2, new Pair(R.id.hour_icon_2, R.id.hour_temp_2)),
            new Triple(R.id.hour_col_3, R.id.hour_time_3, new Pair(R.id.hour_icon_3, R.id.hour_temp_3)),
            new Triple(R.id.hour_col_4, R.id.hour_time_4, new Pair(R.id.hour_icon_4, R.id.hour_temp_4)),
            new Triple(R.id.hour_col_5, R.id.hour_time_5, new Pair(R.id.hour_icon_5, R.id.hour_temp_5))
    });

    @Override public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Base cleanup runs before the per-id data is cleared.
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) WidgetPrefs.clearWidgetData(context, appWidgetId);
    }

    @Override public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is rendered on its own, so one widget's data never feeds another.
        for (int appWidgetId : appWidgetIds) WidgetUpdater3.updateHourlyForecastWidget(context, appWidgetManager, appWidgetId);
    }
}
