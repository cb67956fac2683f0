/*
 * Battery time widget: onUpdate renders each id with WidgetRenderer3.renderBatteryTime and then
 * arms MinuteTicker, onEnabled also arms it, and onDisabled calls rearmAlarm. Both lifecycle
 * methods call super first, and deleted ids have their WidgetPrefs data cleared.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import app.widget.render.WidgetRenderer3;

/**
 * Battery time widget; keeps the MinuteTicker armed while enabled.
 */
public final class BatteryTimeWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void onUpdate(android.content.Context context, android.appwidget.AppWidgetManager mgr, int[] ids) {
        for (int id : ids) WidgetRenderer3.renderBatteryTime(context, mgr, id);
        // Called once after the loop, whether the batch held many ids or none.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDeleted(android.content.Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }

    @Override
    public void onEnabled(android.content.Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(android.content.Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }
}
