/*
 * Draws each requested id through WidgetRenderer.drawUvIndexWidget and inherits every other
 * callback from BaseWidgetProvider. styleId is zero.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class UvIndexWidget extends BaseWidgetProvider {
    public static final int styleId;

    static {
        styleId = 0;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is drawn on its own, and no state is kept in this class.
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawUvIndexWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
