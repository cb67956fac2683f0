package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A signal task of the collector (holder, kind). Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class ao implements Runnable {
    public ao(Object holder, int kind) {
    }

    @Override
    public void run() {
    }
}
