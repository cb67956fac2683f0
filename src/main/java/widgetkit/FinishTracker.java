package widgetkit;

import android.content.BroadcastReceiver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the pieces of work one broadcast still waits for. Whoever brings pendingCount to 0
 * releases the finished latch and finishes the receiver's pending result, if there is one
 * (see WidgetActions kind 8).
 */
public final class FinishTracker {
    public final AtomicInteger pendingCount;
    public final CountDownLatch finished;
    public final BroadcastReceiver.PendingResult pendingResult;

    public FinishTracker(AtomicInteger pendingCount, CountDownLatch finished, BroadcastReceiver.PendingResult pendingResult) {
        this.pendingCount = pendingCount;
        this.finished = finished;
        this.pendingResult = pendingResult;
    }
}
