/*
 * Keeps date strips current: onUpdate draws each requested id, and a STRIP_TICK broadcast redraws
 * every instance of this class with the same pattern, then arms the shared MinuteTicker again so
 * ticks keep coming.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.TimeStripWidgetUpdater;

/**
 * Strip widget showing the date as "d MMM"; redrawn on STRIP_TICK like the other strips.
 */
public final class DateStripWidget extends BaseWidgetProvider {
    /**
     * Both draw paths use this one pattern, so a single update and a tick give the same text.
     */
    private static final String STRIP_FORMAT = "d MMM";

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            TimeStripWidgetUpdater.updateStrip(ctx, mgr, id, DateStripWidget.class, STRIP_FORMAT, false);
        }
        // Runs once per batch, after the loop, even for an empty id array.
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }

    @Override public void processWidgetIntent(Context ctx, Intent intent) {
        super.processWidgetIntent(ctx, intent);
        if ("com.cyvinix.one4widgets.STRIP_TICK".equals(intent.getAction())) {
            TimeStripWidgetUpdater.updateAll(ctx, DateStripWidget.class, STRIP_FORMAT);
            MinuteTicker.INSTANCE.armAlarmSafely(ctx);
        }
    }

    @Override public void onEnabled(Context ctx) { MinuteTicker.INSTANCE.armAlarmSafely(ctx); }
    @Override public void onDisabled(Context ctx) { MinuteTicker.INSTANCE.rearmAlarm(ctx); }
}
