package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The network layer of the HTTP stack the ad SDK carries. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface U4_2 {
    /** Performs a request and returns its response. */
    X4_2 e(Z4_2 request) throws c5_2;
}
