/*
 * Day Arc widget rendered through Renderer4Faces.updateArcWidget with this class. It ties into
 * MinuteTicker: onUpdate and onEnabled call armAlarmSafely, and onDisabled calls rearmAlarm; both
 * lifecycle methods call super first, and deleted ids have their WidgetPrefs data cleared.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

/**
 * Day variant of the "Arc" widgets; keeps the MinuteTicker armed while enabled.
 */
public final class ArcDayWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) Renderer4Faces.updateArcWidget(context, mgr, id, ArcDayWidget.class);
        // Called after the loop, so it runs once per update batch, even for an empty id array.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDeleted(Context context, int[] ids) {
        super.onDeleted(context, ids);
        for (int id : ids) WidgetPrefs.clearWidgetData(context, id);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }
}
