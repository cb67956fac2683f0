package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * Flag keys (the app reads them from a flag registry). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class ja {
    private ja() {
    }

    public static final Object V2 = "V2";
    public static final Object W2 = "W2";
    public static final Object F6 = "F6";
    public static final Object Y2 = "Y2";
    public static final Object jg = "jg";
}
