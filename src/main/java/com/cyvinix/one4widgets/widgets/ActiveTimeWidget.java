/*
 * Redraws the active-time widget: each id the system asks to update is handed in turn to
 * Renderer4Faces.updateActiveTimeWidget, which builds and pushes that instance's views.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

public final class ActiveTimeWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            Renderer4Faces.updateActiveTimeWidget(context, appWidgetManager, i);
        }
    }
}
