package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The signals a request collected. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Ij {
    /** The pending signal futures. */
    public List a;
}
