/*
 * Redraws wide LCD widgets on LCD_WIDE_TICK and on framework updates. Each tick updates all
 * instances through WidgetUpdater3 and then calls MinuteTicker to arm again. onUpdate covers only
 * the given ids. Enable, update and disable all notify the ticker, which other providers share.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import kotlin.jvm.internal.Intrinsics;

public final class LcdWideWidget extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // The tick is followed by an arm request every time, so the ticker is always asked again
        // after each redraw.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.LCD_WIDE_TICK")) {
            WidgetUpdater3.updateAllLcdWideWidgets(context);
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
        // Android calls onEnabled when the first instance of this provider is placed, so the
        // ticker is requested as soon as one exists.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater3.updateLcdWideWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
