/*
 * Redraws large-day widgets on a private tick action and on framework updates, working with the
 * MinuteTicker that other providers here also use. LARGE_DAY_TICK redraws every instance through
 * WidgetUpdater3 and then calls the ticker again. onUpdate redraws only the ids it receives.
 * Enabling, updating and disabling each hand off to MinuteTicker.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class LargeDayWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // The ticker is called again after every tick is handled, so each tick produces a fresh
        // arm request. A null action just fails to match.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.LARGE_DAY_TICK")) {
            WidgetUpdater3.updateAllLargeDayWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Android calls onDisabled when the last instance of this provider is removed. The call
        // goes to MinuteTicker, which other providers in this package also use.
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateLargeDayWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
