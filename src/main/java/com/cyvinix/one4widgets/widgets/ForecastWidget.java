/*
 * Redraws each forecast widget id through WidgetUpdater and exposes the view ids of its three
 * forecast columns.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.R;

public final class ForecastWidget extends BaseWidgetProvider {
    /**
     * These three arrays are parallel, so index i of each names the day, icon and temperature
     * views of the same column.
     */
    public static final Integer[] forecastDayIds = { R.id.forecast_day_1, R.id.forecast_day_2, R.id.forecast_day_3 };
    public static final Integer[] forecastIconIds = { R.id.forecast_icon_1, R.id.forecast_icon_2, R.id.forecast_icon_3 };
    public static final Integer[] forecastTempIds = { R.id.forecast_temp_1, R.id.forecast_temp_2, R.id.forecast_temp_3 };

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager,
                         @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateForecast(context, appWidgetManager, id);
        }
    }
}
