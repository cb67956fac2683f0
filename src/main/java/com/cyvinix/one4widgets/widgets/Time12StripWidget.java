/*
 * Drives a 12-hour time strip. Each update passes STRIP_FORMAT and false to
 * TimeStripWidgetUpdater.updateStrip for every id. The STRIP_TICK action calls updateAll for this
 * class and then armAlarmSafely again. Enable arms the MinuteTicker alarm and disable calls
 * rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.TimeStripWidgetUpdater;

public final class Time12StripWidget extends BaseWidgetProvider {

    /**
     * In date-pattern notation this is a 12-hour hour, minutes and an AM/PM marker, so 14:05 reads
     * as 2:05 PM.
     */
    private static final String STRIP_FORMAT = "h:mm a";
    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            TimeStripWidgetUpdater.updateStrip(ctx, mgr, id, Time12StripWidget.class, STRIP_FORMAT, false);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }

    @Override public void processWidgetIntent(Context ctx, Intent intent) {
        super.processWidgetIntent(ctx, intent);
        if ("com.cyvinix.one4widgets.STRIP_TICK".equals(intent.getAction())) {
            TimeStripWidgetUpdater.updateAll(ctx, Time12StripWidget.class, STRIP_FORMAT);
            MinuteTicker.INSTANCE.armAlarmSafely(ctx);
        }
    }

    @Override public void onEnabled(Context ctx) { MinuteTicker.INSTANCE.armAlarmSafely(ctx); }
    @Override public void onDisabled(Context ctx) { MinuteTicker.INSTANCE.rearmAlarm(ctx); }
}
