package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Circle widget: battery ring. Delegates to WidgetRenderer3.
 */
public final class CircleBatteryWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int $stable = 0;


    /**
     * Draws only the ids the system passes; there is no broadcast handling here.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCircleBattery(context, appWidgetManager, id);
        }
    }

}
