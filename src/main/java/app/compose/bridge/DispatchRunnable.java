package app.compose.bridge;

import app.widget3.ReceiverFinisher;

/**
 * Runnables posted to a Handler (a lambda group the shrinker merged; {@link #kind} tells which call site built it).
 * Kind 14 (app.widget3.ReceiverFinisher): the timeout posted when a receiver's work starts; when it runs, the finisher
 * finishes the pending result anyway (finish() does nothing if countDown already did). Kinds no file builds do
 * nothing.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14:
                ((ReceiverFinisher) this.target).finish();
                return;
            default:
                return;
        }
    }
}
