/*
 * Redraws digital-clock widgets on each system update and on its own tick broadcast, and each time
 * asks MinuteTicker to arm its alarm. Enabling the provider also arms the alarm. Disabling it
 * hands off to rearmAlarm once the superclass has run.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import java.util.Objects;

public final class DigitalClockWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(@NonNull Context context, @NonNull Intent intent) {
        super.processWidgetIntent(context, intent);
        // Only this one custom action is handled. Date and timezone broadcasts are not checked by
        // this provider.
        if (Objects.equals(intent.getAction(), "com.cyvinix.one4widgets.DIGITAL_CLOCK_TICK")) {
            WidgetUpdater.refreshDigitalClock(context);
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
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDigitalClock(context, appWidgetManager, id);
        }
        // The ticker is armed after the loop, and this happens even when appWidgetIds is empty.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
