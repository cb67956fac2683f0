/*
 * Keeps day-serif widgets current through system updates and through its own tick and date-change
 * broadcasts. Both broadcasts redraw every instance through WidgetUpdater and then arm
 * MinuteTicker again. Enable and each update also arm it, so the ticker is requested whenever a
 * widget is live.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import java.util.Objects;

public final class DaySerifWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(@NonNull Context context, @NonNull Intent intent) {
        super.processWidgetIntent(context, intent);
        // Only the custom tick and ACTION_DATE_CHANGED lead to a redraw here; a timezone change is
        // not among the actions checked.
        if (Objects.equals(intent.getAction(), "com.cyvinix.one4widgets.DAY_SERIF_TICK") ||
                Objects.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED)) {
            WidgetUpdater.refreshDaySerif(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onEnabled(@NonNull Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(@NonNull Context context) {
        super.onDisabled(context);
        // The disable path calls rearmAlarm, not armAlarmSafely, after the superclass has run.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDaySerif(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
