/*
 * Draws each requested widget id through WidgetRenderer3's capsule battery routine, one call per
 * id, and keeps no state in the provider itself.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Capsule widget: battery level. Delegates to WidgetRenderer3.
 */
public final class CapsuleBatteryWidget extends BaseWidgetProvider {

    public static final int $stable = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array results in no drawing.
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCapsuleBattery(context, appWidgetManager, id);
        }
    }
}
