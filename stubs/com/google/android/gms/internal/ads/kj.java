package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A task of the signal chain host (kind, host). Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class kj implements Runnable {
    public kj(int kind, Lj host) {
    }

    @Override
    public void run() {
    }
}
