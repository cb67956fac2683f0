package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The future a signal chain starts from. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public final class XD {
    private XD() {
    }

    public static final ListenableFuture n = Futures.immediateVoidFuture();
}
