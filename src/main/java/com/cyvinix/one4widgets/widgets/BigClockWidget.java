/*
 * Widget provider for the big clock. It redraws on its own BIG_CLOCK_TICK broadcast and on
 * onUpdate, and re-arms the shared MinuteTicker after each redraw. The ticker is armed on enable,
 * and rearmAlarm is called on disable.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

import kotlin.jvm.internal.Intrinsics;

public final class BigClockWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Base intent handling runs first for every intent, so the tick branch only adds to it.
        super.processWidgetIntent(context, intent);
        // areEqual tolerates a null action, which simply fails to match. On a match, every big
        // clock widget is redrawn in one call rather than per id.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.BIG_CLOCK_TICK")) {
            WidgetRenderer3.updateBigClockWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int id : ids) {
            WidgetRenderer3.renderBigClock(context, mgr, id);
        }
        // The ticker is armed after the loop, so an update pass with no ids still schedules the
        // next tick.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
