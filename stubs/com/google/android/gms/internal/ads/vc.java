package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The fallback of a signal chain link (kind, callback): it recovers with an empty result. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class vc implements AsyncFunction {
    public vc(int kind, t_2 callback) {
    }

    @Override
    public ListenableFuture apply(Object error) {
        return Futures.immediateVoidFuture();
    }
}
