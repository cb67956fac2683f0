/*
 * Widget provider whose update callback hands each requested id to the shared renderer's sleep
 * card drawing routine.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class SleepCardWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) WidgetRenderer.INSTANCE.drawSleepCardWidget(context, mgr, id);
    }
}
