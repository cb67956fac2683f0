/*
 * Keeps poster-date widgets current with a repeating tick. Each update draws the given ids through
 * WidgetRenderer and then arms the MinuteTicker alarm. Each POSTER_DATE_TICK intent redraws all
 * poster-date widgets and arms the alarm again.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

public final class PosterDateWidget extends BaseWidgetProvider {
    public static final int $stable = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Intents without an action stop here, after the base class has already seen them.
        if (action == null) {
            return;
        }
        if (action.equals("com.cyvinix.one4widgets.POSTER_DATE_TICK")) {
            WidgetRenderer.INSTANCE.updatePosterDateWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawPosterDateWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onEnabled(Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }
}
