package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

/**
 * Draws only on update; no custom intents, alarms or stored state are handled here.
 */
public final class DeviceInfoWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int $stable = 0;


    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDeviceInfo(context, appWidgetManager, id);
        }
    }
}
