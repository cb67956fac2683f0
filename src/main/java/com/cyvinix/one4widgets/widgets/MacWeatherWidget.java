/*
 * Redraws Mac weather widgets only when the framework calls onUpdate. There is no custom action
 * and no ticker call in this class.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class MacWeatherWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is drawn independently, so an empty array changes nothing and no other code here
        // refreshes these widgets.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMacWeatherWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
