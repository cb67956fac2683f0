/*
 * Steps Arc widget: onUpdate passes each id and this class to Renderer4Faces.updateArcWidget, and
 * onDeleted lets the base class run first, then clears WidgetPrefs data for each deleted id.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * Steps variant of the "Arc" widgets.
 */
public final class ArcStepsWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcStepsWidget.class);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }
}
