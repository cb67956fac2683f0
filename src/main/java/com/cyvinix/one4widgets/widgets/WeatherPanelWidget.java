/*
 * Redraws weather panel widgets: on each update batch it passes every id to
 * WidgetUpdater2.updateWeatherPanel. It also publishes four static arrays of layout view ids, one
 * per kind of view, that any code can read.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater2;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherPanelWidget extends BaseWidgetProvider {
    /**
     * The four arrays each hold three ids in the order 1, 2, 3, so the same index picks matching
     * entries across them; adding a slot means extending all four together.
     */
    public static final Integer[] rowIds = {Integer.valueOf(R.id.wp_row_1), Integer.valueOf(R.id.wp_row_2), Integer.valueOf(R.id.wp_row_3)};
    public static final Integer[] dayIds = {Integer.valueOf(R.id.wp_day_1), Integer.valueOf(R.id.wp_day_2), Integer.valueOf(R.id.wp_day_3)};
    public static final Integer[] dayIconIds = {Integer.valueOf(R.id.wp_dicon_1), Integer.valueOf(R.id.wp_dicon_2), Integer.valueOf(R.id.wp_dicon_3)};
    public static final Integer[] dayTempIds = {Integer.valueOf(R.id.wp_dtemp_1), Integer.valueOf(R.id.wp_dtemp_2), Integer.valueOf(R.id.wp_dtemp_3)};

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Ids are handled one at a time, and an empty array leaves every widget as it was.
        for (int appWidgetId : ids) {
            WidgetUpdater2.updateWeatherPanel(context, mgr, appWidgetId);
        }
    }
}
