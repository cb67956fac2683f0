/*
 * Draws each TypeStack widget through WidgetRenderer and keeps the MinuteTicker alarm armed.
 * onEnabled, onUpdate and every TYPE_STACK_TICK broadcast call armAlarmSafely, and onDisabled
 * calls rearmAlarm after the superclass handling.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class TypeStackWidget extends BaseWidgetProvider {
    public static final int styleId;

    static {
        styleId = 0;
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // On a tick, every TypeStack widget is redrawn, not just one id, and then the ticker is
        // armed again so the updates keep coming.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.TYPE_STACK_TICK")) {
            WidgetRenderer.INSTANCE.updateTypeStackWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawTypeStackWidget(context, appWidgetManager, appWidgetId);
        }
        // The alarm is armed once after the loop, not once per widget, and it is armed even when
        // the id array is empty.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
