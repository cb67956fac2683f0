/*
 * Renders each air-quality widget through Renderer4Faces on update. On deletion, after the base
 * class's handling, it clears each removed widget's stored data.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

public final class AirQualityWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int i : ids) {
            Renderer4Faces.updateAirQualityWidget(context, mgr, i);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Per-widget data is cleared id by id, so other instances keep their settings.
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }
}
