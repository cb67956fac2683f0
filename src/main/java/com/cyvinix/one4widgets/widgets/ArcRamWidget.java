/*
 * RAM Arc widget: each id in onUpdate goes to Renderer4Faces.updateArcWidget along with this
 * class, and onDeleted calls the base handler before clearing WidgetPrefs data for every removed
 * id.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * RAM variant of the "Arc" widgets.
 */
public final class ArcRamWidget extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcRamWidget.class);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }
}
