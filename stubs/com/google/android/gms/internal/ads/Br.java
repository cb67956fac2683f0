package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A task posted to the ad callback host (kind, target). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Br implements Runnable {
    public Br(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
