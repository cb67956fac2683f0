/*
 * Draws glass combo widgets through WidgetUpdater and redraws them on a clock-tick broadcast. Each
 * GLASS_COMBO_CLOCK_TICK action refreshes all of them through refreshGlassCombo and then re-arms
 * MinuteTicker. onUpdate draws each given id and arms the ticker as well. Enabling the first
 * instance arms the ticker, and disabling the last calls rearmAlarm.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class GlassComboWidget extends BaseWidgetProvider {
    public static final int defaultValue = 0;

    @Override public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base handling runs first for every intent; only the tick action adds work here.
        super.processWidgetIntent(context, intent);
        // areEqual tolerates a null action, which simply does not match.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.GLASS_COMBO_CLOCK_TICK")) {
            WidgetUpdater.refreshGlassCombo(context);
            // Armed again after each refresh so the ticker stays set between ticks.
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) WidgetUpdater.updateGlassCombo(context, appWidgetManager, appWidgetId);
        // Armed after drawing, so a plain update also leaves the ticker running.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
