/*
 * Handles broadcasts whose data Uri has the cyvinix scheme and the action host, and ignores every
 * other intent. Matching intents are passed to a ReceiverWorker posted to the studio widget
 * manager's main handler.
 */
package com.cyvinix.one4widgets.studio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class StudioActionReceiver extends BroadcastReceiver {
    
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        final Uri data = intent.getData();
        final String scheme = data != null ? data.getScheme() : null;
        // A missing data Uri yields a null scheme, so the check fails and nothing is done.
        if (kotlin.jvm.internal.Intrinsics.areEqual(scheme, "cyvinix")) {
            final Uri data2 = intent.getData();
            final String host = data2 != null ? data2.getHost() : null;
            if (kotlin.jvm.internal.Intrinsics.areEqual(host, "action")) {
                // goAsync keeps the broadcast pending after onReceive returns. The worker gets
                // that PendingResult together with the application context, which outlives this
                // receiver call.
                final BroadcastReceiver.PendingResult result = goAsync();
                final Context appContext = context.getApplicationContext();
                StudioWidgetManager.INSTANCE.getMainHandler().post(new ReceiverWorker(intent, appContext, result, this));
            }
        }
    }
}
