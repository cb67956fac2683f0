package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. An offline ping. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class k5_2 {
    public long a;
    public int b;
    public Object c;
    public Object d;
}
