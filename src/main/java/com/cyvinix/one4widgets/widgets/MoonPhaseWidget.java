/*
 * Draws each moon phase widget with one shared WidgetRenderer5 and keeps the MinuteTicker alarm
 * armed while instances exist.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetRenderer5;
import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public final class MoonPhaseWidget extends BaseWidgetProvider {
    /**
     * One renderer instance serves every update of every widget id of this provider.
     */
    public static final WidgetRenderer5 renderer = new WidgetRenderer5(16);

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // The ticker alarm is shared with other providers in these files, so removing the last
        // instance goes through rearmAlarm.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            renderer.updateWidget(context, appWidgetManager, appWidgetId);
        }
        // The alarm is armed again after each refresh, not only in onEnabled.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Drops the data WidgetPrefs keeps for each removed id.
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }
}
