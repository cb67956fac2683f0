/*
 * Handles pin broadcasts by calling goAsync and posting a ReceiverWorker to the main handler with
 * the intent, the application context and the pending result. That work must call finish on the
 * result, or the broadcast stays pending until the system times it out.
 */
package com.cyvinix.one4widgets.studio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class StudioPinReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        BroadcastReceiver.PendingResult result = goAsync();
        Context application = context.getApplicationContext();
        StudioWidgetManager manager = StudioWidgetManager.INSTANCE;
        StudioWidgetManager.INSTANCE.getMainHandler().post(new ReceiverWorker(intent, application, result));
    }
}
