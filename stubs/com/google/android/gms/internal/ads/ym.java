package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The names of a native ad's asset views. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public final class ym {
    private ym() {
    }

    public static final CC B = new CC();
}
