/*
 * Redraws photo clock widgets and keeps MinuteTicker's alarm armed on enable and after every
 * update. rearmAlarm is called when the last widget is disabled, and each deleted widget's stored
 * photos are removed.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

public final class PhotoClockWidget extends BaseWidgetProvider {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int $stable = 0;

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updatePhotoClockWidget(context, appWidgetManager, id);
        }
        // Armed after the whole batch of redraws, once per onUpdate call.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Here the photos are deleted after super.onDeleted, whereas the other photo providers
        // delete them before it.
        for (int id : appWidgetIds) WidgetHelper.deletePhotos(context, id);
    }
}
