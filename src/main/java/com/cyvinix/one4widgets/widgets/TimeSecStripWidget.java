/*
 * Builds a seconds strip by passing a pattern from WidgetUtils.formatTimePattern, based on
 * "HH:mm:ss", and true to updateStrip for each id. It arms no MinuteTicker alarm and handles no
 * tick intent.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.TimeStripWidgetUpdater;

public final class TimeSecStripWidget extends BaseWidgetProvider {

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            String fmt = WidgetUtils.formatTimePattern(ctx, "HH:mm:ss");
            TimeStripWidgetUpdater.updateStrip(ctx, mgr, id, TimeSecStripWidget.class, fmt, true);
        }
    }
}
