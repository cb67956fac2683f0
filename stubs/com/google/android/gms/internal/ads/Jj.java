package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. One link of a signal chain (kind, host, callback, next future): it hands on the next future. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Jj implements AsyncFunction {
    public final ListenableFuture next;

    public Jj(int kind, Lj host, t_2 callback, ListenableFuture next) {
        this.next = next;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return this.next;
    }
}
