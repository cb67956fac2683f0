/*
 * Draws each sun times widget through WidgetRenderer, and onEnabled calls
 * MinuteTicker.armAlarmSafely. onDisabled calls rearmAlarm instead. When instances are removed,
 * each one's stored data is cleared through WidgetPrefs.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class SunTimesWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawSunTimesWidget(ctx, mgr, id);
        }
        // Called after the loop, so it runs once per batch however many ids arrive, even for an
        // empty array.
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }

    /** Clear the stored data of each removed widget. */
    @Override public void onDeleted(Context ctx, int[] appWidgetIds) {
        super.onDeleted(ctx, appWidgetIds);
        for (int id : appWidgetIds) WidgetPrefs.clearWidgetData(ctx, id);
    }

    @Override public void onDisabled(Context ctx) {
        super.onDisabled(ctx);
        MinuteTicker.INSTANCE.rearmAlarm(ctx);
    }
    @Override public void onEnabled(Context ctx) { super.onEnabled(ctx); MinuteTicker.INSTANCE.armAlarmSafely(ctx); }

}
