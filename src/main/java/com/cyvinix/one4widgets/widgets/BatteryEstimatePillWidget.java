/*
 * Battery estimate pill widget whose onUpdate renders each given id with
 * WidgetRenderer3.renderBatteryEstimatePill; it adds no intent handling.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetRenderer3;

public final class BatteryEstimatePillWidget extends BaseWidgetProvider {

    public static final int defaultValue = 0;
    @Override public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetRenderer3.renderBatteryEstimatePill(context, appWidgetManager, id);
    }
}
