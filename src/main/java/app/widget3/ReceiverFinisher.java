/*
 * Finishes a broadcast receiver's pending result and runs an optional callback once countDown
 * brings the counter to zero. pendingCount starts at 1, so a single countDown finishes. On
 * construction a timeout task is posted 4000 ms out on the shared main handler, and finish removes
 * it. The finished flag lets the finishing steps run only once, whichever path reaches them.
 */
package app.widget3;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Looper;

import app.catalog.WidgetActions;
import app.compose.bridge.DispatchRunnable;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReceiverFinisher {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final Function0 onFinished;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final AtomicInteger pendingCount = new AtomicInteger(1);
    public final DispatchRunnable timeoutTask;

    public ReceiverFinisher(BroadcastReceiver.PendingResult pendingResult, WidgetActions widgetActions, int i) {
        // When bit value 4 is set in i, the supplied actions are ignored and onFinished stays
        // null.
        widgetActions = (i & 4) != 0 ? null : widgetActions;
        this.pendingResult = pendingResult;
        this.onFinished = widgetActions;
        DispatchRunnable task = new DispatchRunnable(14, this);
        this.timeoutTask = task;
        // Finish anyway if the pending work has not completed within the timeout.
        if (pendingResult != null || widgetActions != null) {
            // No timeout is posted when there is neither a result to finish nor a callback, since
            // finish would have nothing to do.
            mainHandler.postDelayed(task, 4000);
        }
    }

    public final void countDown() {
        // A count at or below zero triggers finish, and any extra calls after that are ignored by
        // finish's guard.
        if (this.pendingCount.decrementAndGet() <= 0) {
            finish();
        }
    }

    public final void finish() {
        // compareAndSet lets only the first caller, on any thread, run the body. The timeout is
        // removed before anything else so it cannot fire again afterwards.
        if (this.finished.compareAndSet(false, true)) {
            mainHandler.removeCallbacks(this.timeoutTask);
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.finish();
            }
            Function0 finishedCallback = this.onFinished;
            if (finishedCallback != null) {
                finishedCallback.invoke();
            }
        }
    }
}
