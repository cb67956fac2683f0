package com.cyvinix.one4widgets.widgets;

import app.widget3.ReceiverFinisher;
import app.widget3.WidgetRefreshTask;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Listens for next-alarm changes and handles them on a background thread. */
public final class NextAlarmChangedReceiver extends BroadcastReceiver {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int initToken = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (!AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED.equals(intent.getAction())) {
            return;
        }

        // The application context is used because the work outlives this onReceive call.
        Context appContext = context.getApplicationContext();
        // goAsync() keeps the broadcast open after onReceive returns, until the finisher completes
        // it.
        ReceiverFinisher pending = new ReceiverFinisher(goAsync(), null, 6);
        // The refresh runs on its own named thread, off the main thread.
        new Thread(
                new WidgetRefreshTask(appContext, pending, 1),
                "next-alarm"
        ).start();
    }
}
