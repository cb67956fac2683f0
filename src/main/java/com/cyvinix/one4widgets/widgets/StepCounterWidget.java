/*
 * Widget provider for a step counter that draws through the shared renderer. The update callback
 * draws only the ids it receives. An update broadcast reaching processWidgetIntent instead gets
 * the base handling and then redraws every id found for this provider class.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

/**
 * Step counter widget. Redraws every instance when an APPWIDGET_UPDATE
 * broadcast arrives via processWidgetIntent.
 */
public final class StepCounterWidget extends BaseWidgetProvider {
    public static final int revision = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStepCounterWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Any other action gets only the base handling.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
            // Redraw every instance of StepCounterWidget.
            android.appwidget.AppWidgetManager am = android.appwidget.AppWidgetManager.getInstance(context);
            // The ids redrawn are the ones Util returns for this class; no id list carried in the
            // broadcast is read.
            int[] ids = Util.getWidgetIds(context, StepCounterWidget.class, am);
            for (int id : ids) {
                WidgetRenderer.INSTANCE.drawStepCounterWidget(context, am, id);
            }
        }
    }
}
