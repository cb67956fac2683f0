package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

/**
 * Capsule widget: day of the week and date. Delegates to WidgetUpdater.
 */
public final class CapsuleDayWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateCapsuleDay(context, appWidgetManager, id);
        }
    }
}
