/*
 * Humidity Arc widget: onUpdate renders every given id with Renderer4Faces.updateArcWidget,
 * passing this class, and onDeleted runs the base deletion, then clears WidgetPrefs data for each
 * removed id.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * Humidity variant of the "Arc" widgets.
 */
public final class ArcHumidityWidget extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcHumidityWidget.class);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }
}
