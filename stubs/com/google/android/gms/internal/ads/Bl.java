package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A listener with the executor it runs on. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Bl {
    public final Object listener;
    public final Executor executor;

    public Bl(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
