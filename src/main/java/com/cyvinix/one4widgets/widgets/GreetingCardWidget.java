/*
 * Draws each greeting card widget id through WidgetUpdater.updateGreetingCard. This provider holds
 * no state and arms no alarm, so the card only changes when an update for its ids arrives.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingCardWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater.updateGreetingCard(context, appWidgetManager, appWidgetId);
        }
    }
}
