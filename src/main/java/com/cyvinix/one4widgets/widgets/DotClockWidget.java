/*
 * Draws dot-clock widgets on each update and arms MinuteTicker after each batch. Its enable and
 * disable overrides go straight to MinuteTicker and do not call the superclass versions.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

public final class DotClockWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int defaultValue = 0;

    @Override
    public void onEnabled(@NonNull Context context) {
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
    @Override
    public void onDisabled(@NonNull Context context) {
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager mgr, @NonNull int[] ids) {
        for (int id : ids) {
            WidgetUpdater.updateDotClock(context, mgr, id);
        }
        // The ticker is armed after every update batch, and this happens even when ids is empty.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
