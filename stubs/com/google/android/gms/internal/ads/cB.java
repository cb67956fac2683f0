package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The SDK's copy of Guava's future helpers; it hands on to Guava. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public final class cB {
    private cB() {
    }

    public static ListenableFuture U(ListenableFuture input, AsyncFunction function, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }

    public static ListenableFuture R(ListenableFuture input, Class type, AsyncFunction fallback, Executor executor) {
        return Futures.catchingAsync(input, type, fallback, executor);
    }
}
