/*
 * Widget provider for a standby clock. An update draws each requested id through the shared
 * renderer and then arms the minute ticker alarm once. Enabling arms the alarm and disabling calls
 * the ticker's rearm routine; neither calls the base class handling.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class StandbyClockWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) WidgetRenderer.INSTANCE.drawStandbyClockWidget(context, mgr, id);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
    @Override public void onEnabled(Context context) { MinuteTicker.INSTANCE.armAlarmSafely(context); }
    @Override public void onDisabled(Context context) { MinuteTicker.INSTANCE.rearmAlarm(context); }
}
