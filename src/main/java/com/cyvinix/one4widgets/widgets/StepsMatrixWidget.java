/*
 * Widget provider whose update callback passes each requested widget id, one at a time, to the
 * shared renderer's steps matrix drawing routine; it overrides no other callback.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class StepsMatrixWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStepsMatrixWidget(context, appWidgetManager, id);
        }
    }
}
