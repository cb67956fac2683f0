/*
 * Drives a time strip that passes null as the format, both in per-id updates and in updateAll on
 * the STRIP_TICK action. Each update and each tick calls MinuteTicker.armAlarmSafely. Enable arms
 * the alarm and disable calls rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.TimeStripWidgetUpdater;

public final class TimeStripWidget extends BaseWidgetProvider {

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            TimeStripWidgetUpdater.updateStrip(ctx, mgr, id, TimeStripWidget.class, null, false);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(ctx);
    }

    @Override public void processWidgetIntent(Context ctx, Intent intent) {
        super.processWidgetIntent(ctx, intent);
        // Time12StripWidget reacts to the same action string; each provider passes its own class
        // to updateAll.
        if ("com.cyvinix.one4widgets.STRIP_TICK".equals(intent.getAction())) {
            TimeStripWidgetUpdater.updateAll(ctx, TimeStripWidget.class, null);
            MinuteTicker.INSTANCE.armAlarmSafely(ctx);
        }
    }

    @Override public void onEnabled(Context ctx) { MinuteTicker.INSTANCE.armAlarmSafely(ctx); }
    @Override public void onDisabled(Context ctx) { MinuteTicker.INSTANCE.rearmAlarm(ctx); }

}
