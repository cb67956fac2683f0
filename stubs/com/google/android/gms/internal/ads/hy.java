package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The SDK's flags for the signing certificates it accepts (none set: the built-in ones apply). Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class hy {
    public String e0() {
        return "";
    }

    public String f0() {
        return "";
    }
}
