package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A task that finishes the callback (callback, kind). Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Kj implements Runnable {
    public Kj(t_2 callback, int kind) {
    }

    @Override
    public void run() {
    }
}
