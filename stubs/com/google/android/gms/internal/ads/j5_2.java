package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A function run inside a database transaction. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public interface j5_2 {
    Object l_3(Object database);
}
