/*
 * Refreshes stacked LCD widgets when LCD_STACK_TICK arrives and whenever the framework asks for an
 * update. The tick path redraws every instance and re-arms MinuteTicker. onUpdate works on the
 * passed ids only and then arms too. Lifecycle hooks call super first and then the ticker.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class LcdStackWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Only this exact action string triggers the redraw; any other action is left to the
        // superclass handling.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.LCD_STACK_TICK")) {
            WidgetUpdater3.updateAllLcdStackWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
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
            // Unlike the tick path, which redraws every instance, this loop draws only the ids in
            // the array. An empty array draws nothing but still reaches the arm call.
            WidgetUpdater3.updateLcdStackWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
