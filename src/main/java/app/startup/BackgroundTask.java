package app.startup;

import android.content.Context;
import android.util.Log;

import com.cyvinix.one4widgets.util.MinuteTicker$TickReceiver;

import app.widget3.ExpiringCache;
import app.widget3.ReceiverFinisher;

import U6.LazyValueFactory;

/**
 * Work run off the main thread. The tick kind handles one broadcast the minute-tick receiver let
 * through, then releases the receiver's pending result, whether the work failed or not. Kind 6
 * loads the storage stats into StorageInfo's cache, then runs the loaded callback.
 */
public final class BackgroundTask implements Runnable {
    public static final int KIND_TICK = 0;
    public static final int KIND_STORAGE = 6;

    public final int kind;
    public final Object first;
    public final Context context;
    public final String action;
    public final ReceiverFinisher finisher;
    public final Object second;
    public final Object third;

    public BackgroundTask(MinuteTicker$TickReceiver receiver, Context context, String action, ReceiverFinisher finisher) {
        this.kind = KIND_TICK;
        this.first = receiver;
        this.context = context;
        this.action = action;
        this.finisher = finisher;
        this.second = null;
        this.third = null;
    }

    /** Kind 6 slots: the stats cache, the load factory, the loaded callback. */
    public BackgroundTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = null;
        this.action = null;
        this.finisher = null;
    }

    @Override
    public final void run() {
        if (kind == KIND_STORAGE) {
            ExpiringCache cache = (ExpiringCache) first;
            try {
                cache.getOrLoad((LazyValueFactory) second);
            } finally {
                // Cleared even after a failed load, so a later read can start a new one.
                cache.loading.set(false);
            }
            // Readers on the main thread got the old value meanwhile: they are told to read again.
            ((LazyValueFactory) third).invoke();
            return;
        }
        try {
            MinuteTicker$TickReceiver.runTick(context, action);
        } catch (RuntimeException e) {
            Log.w("MinuteTicker", "Tick failed for " + action, e);
        } finally {
            finisher.countDown();
        }
    }
}
