/*
 * Storage Arc widget: onUpdate renders each given id via Renderer4Faces.updateArcWidget with this
 * class, and onDeleted runs the base deletion, then clears the removed ids' WidgetPrefs data.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * Storage variant of the "Arc" widgets.
 */
public final class ArcStorageWidget extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcStorageWidget.class);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }
}
