package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The ad executor. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class mg implements bE, Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** Submits a task. */
    public ListenableFuture<Object> c(Callable<Object> task) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("ad SDK not present"));
    }
}
