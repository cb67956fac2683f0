package widgetkit;

import android.content.BroadcastReceiver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Written from its one use (WidgetActions kind 8): the receiver work one broadcast still waits for.
 * Whoever brings pendingCount to 0 releases finished and finishes the broadcast's pending result.
 */
public final class FinishTracker {
    public final AtomicInteger pendingCount;
    public final CountDownLatch finished = new CountDownLatch(1);
    public final BroadcastReceiver.PendingResult pendingResult;

    public FinishTracker(BroadcastReceiver.PendingResult pendingResult, int pendingCount) {
        this.pendingResult = pendingResult;
        this.pendingCount = new AtomicInteger(pendingCount);
    }
}
