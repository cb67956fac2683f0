/*
 * Battery Arc widget: onUpdate renders each id through the shared Renderer4Faces.updateArcWidget,
 * passing this class, while battery and power broadcasts refresh all instances at once. Deletion
 * runs the base handling, then clears each removed id's stored data.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * Battery variant of the "Arc" widgets.
 */
public final class ArcBatteryWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Any of the three battery or power actions triggers the same full refresh; other actions
        // get only the base handling.
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)
                || Intent.ACTION_POWER_CONNECTED.equals(action)
                || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            Renderer4Faces.updateArcBatteryWidgets(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcBatteryWidget.class);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }
}
