/*
 * Draws each heart rate widget id through WidgetUpdater.updateHeartRate. The provider adds no
 * state, alarm or intent handling of its own, so all content comes from that call.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class HeartRateWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater.updateHeartRate(context, appWidgetManager, appWidgetId);
        }
    }
}
