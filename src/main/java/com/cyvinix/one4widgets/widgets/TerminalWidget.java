/*
 * Draws each terminal widget through WidgetRenderer and keeps MinuteTicker involved across the
 * lifecycle. Every update and every enable calls armAlarmSafely, while disable calls rearmAlarm.
 * Deleted instances have their stored data cleared through WidgetPrefs after the base class has
 * handled the deletion.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

    public final class TerminalWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawTerminalWidget(ctx, mgr, id);
        }
        // Runs once per batch, after all ids are drawn.
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }
    @Override public void onEnabled(Context ctx) { super.onEnabled(ctx); MinuteTicker.INSTANCE.armAlarmSafely(ctx); }
    @Override public void onDisabled(Context ctx) { super.onDisabled(ctx); MinuteTicker.INSTANCE.rearmAlarm(ctx); }

    @Override public void onDeleted(Context ctx, int[] appWidgetIds) {
        super.onDeleted(ctx, appWidgetIds);
        for (int id : appWidgetIds) WidgetPrefs.clearWidgetData(ctx, id);
    }
}
