package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

/**
 * Capsule widget: time. Delegates to WidgetRenderer3 and keeps the shared MinuteTicker armed.
 */
public final class CapsuleClockWidget extends BaseWidgetProvider {

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Each tick redraws every instance and re-arms the minute alarm so another tick follows.
        if ("com.cyvinix.one4widgets.CAPSULE_CLOCK_TICK".equals(intent.getAction())) {
            WidgetRenderer3.updateCapsuleClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // The MinuteTicker is shared with other clock widgets, so it is re-armed, not cancelled.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCapsuleClock(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
