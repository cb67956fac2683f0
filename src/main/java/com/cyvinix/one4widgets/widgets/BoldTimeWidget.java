/*
 * Widget provider for the bold time, the counterpart of the bold date provider. It redraws on the
 * same BOLD_TICK broadcast and on onUpdate, re-arms MinuteTicker after each redraw and on enable,
 * and calls rearmAlarm on disable.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer3;

import kotlin.jvm.internal.Intrinsics;

public final class BoldTimeWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // One BOLD_TICK broadcast reaches both bold providers. Each one redraws only its own
        // widget type and then arms the ticker again.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.BOLD_TICK")) {
            WidgetRenderer3.updateBoldTimeWidgets(context);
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
            WidgetRenderer3.renderBoldTime(context, mgr, id);
        }
        // The ticker is armed once per update pass, after every id has been rendered, including a
        // pass with no ids.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
