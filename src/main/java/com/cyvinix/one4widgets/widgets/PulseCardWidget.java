/*
 * On each update request, redraws every requested widget id through
 * WidgetRenderer.drawPulseCardWidget; nothing else from BaseWidgetProvider is overridden.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class PulseCardWidget extends BaseWidgetProvider {
    public static final int $stable = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawPulseCardWidget(context, mgr, id);
        }
    }
}
