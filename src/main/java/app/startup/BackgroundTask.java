package app.startup;

import android.content.Context;
import android.util.Log;

import com.cyvinix.one4widgets.util.MinuteTicker$TickReceiver;

import app.widget3.ReceiverFinisher;

/**
 * Work run off the main thread. The tick kind handles one broadcast the minute-tick receiver let
 * through, then releases the receiver's pending result, whether the work failed or not.
 */
public final class BackgroundTask implements Runnable {
    public static final int KIND_TICK = 0;

    public final int kind;
    public final Object first;
    public final Context context;
    public final String action;
    public final ReceiverFinisher finisher;

    public BackgroundTask(MinuteTicker$TickReceiver receiver, Context context, String action, ReceiverFinisher finisher) {
        this.kind = KIND_TICK;
        this.first = receiver;
        this.context = context;
        this.action = action;
        this.finisher = finisher;
    }

    @Override
    public final void run() {
        try {
            MinuteTicker$TickReceiver.runTick(context, action);
        } catch (RuntimeException e) {
            Log.w("MinuteTicker", "Tick failed for " + action, e);
        } finally {
            finisher.countDown();
        }
    }
}
