/*
 * Draws each given id through WidgetRenderer.INSTANCE.drawSystemDashboardWidget. It arms no tick
 * alarm and holds nothing beyond a zero constant.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

public final class SystemDashboardWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawSystemDashboardWidget(ctx, mgr, id);
        }
    }
}
