/*
 * Redraws Mac battery widgets only when the framework calls onUpdate. It has no custom action or
 * ticker call, and each given id goes to WidgetUpdater3.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class MacBatteryWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array leaves every widget unchanged; there is no other refresh path in this
        // class.
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateMacBatteryWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
