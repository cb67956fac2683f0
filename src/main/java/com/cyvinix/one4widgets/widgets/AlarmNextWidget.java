/*
 * Renders the next-alarm widget and keeps NextAlarmChangedReceiver enabled while instances exist.
 * onEnabled and onUpdate arm the minute ticker and enable the receiver, and onDisabled re-arms the
 * ticker and disables the receiver. A static flag limits the enable call in onUpdate to once per
 * process.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

public final class AlarmNextWidget extends BaseWidgetProvider {
    /**
     * Starts false in every new process, so the first update after a restart enables the receiver
     * again even though onEnabled is not called then.
     */
    public static final AtomicBoolean receiverEnabled = new AtomicBoolean(false);

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
        try {
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP. A thrown
            // error is caught, so the flag below is still set.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, NextAlarmChangedReceiver.class), 1, 1);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        receiverEnabled.set(true);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int i : ids) {
            Renderer4Faces.updateAlarmNextWidget(context, mgr, i);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
        // compareAndSet lets only the first update in a process make the package-manager call.
        if (receiverEnabled.compareAndSet(false, true)) {
            try {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, NextAlarmChangedReceiver.class), 1, 1);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, appWidgetId);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
        try {
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED. The flag is cleared afterwards, so a
            // later update re-enables the receiver.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, NextAlarmChangedReceiver.class), 2, 1);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        receiverEnabled.set(false);
    }
}
