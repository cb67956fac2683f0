/*
 * Draws wind and humidity widgets with WidgetUpdater2.updateWindHumidity along two paths. The
 * first is the onUpdate batch. The second is an APPWIDGET_UPDATE intent seen in
 * processWidgetIntent, which finds its ids itself. Neither path keeps state, and it uses no
 * ticker.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater2;

import kotlin.jvm.internal.Intrinsics;

public final class WindHumidityWidget extends BaseWidgetProvider {
    public static final int styleIndex = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Matches the platform's standard widget update action string; any other action ends in
        // the base class alone.
        if (Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // The ids come from Util.getWidgetIds for this class and the manager, not from the
            // intent's extras, so the ids carried in the intent play no part.
            int[] ids = Util.getWidgetIds(context, WindHumidityWidget.class, mgr);
            for (int appWidgetId : ids) {
                WidgetUpdater2.updateWindHumidity(context, mgr, appWidgetId);
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // This path uses exactly the ids the caller passes, unlike the lookup in
            // processWidgetIntent.
            WidgetUpdater2.updateWindHumidity(context, appWidgetManager, appWidgetId);
        }
    }
}
