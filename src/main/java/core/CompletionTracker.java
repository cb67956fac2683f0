package core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * Counts the widget refreshes one broadcast still waits for. pending starts at 1, the hold of the
 * one who hands the refreshes out: it drops that hold once (closed), and whoever brings pending to
 * 0 releases the latch and runs the callback.
 */
public final class CompletionTracker {
    public final Function0 callback;
    public final AtomicInteger pending = new AtomicInteger(1);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final CountDownLatch latch = new CountDownLatch(1);

    public CompletionTracker(Function0 callback) {
        this.callback = callback;
    }
}
