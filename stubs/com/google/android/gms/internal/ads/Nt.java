package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * An ad request configuration. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Nt {
    /** The ad format. */
    public Object b;
    /** The ad unit id. */
    public String w;
    /** The request id. */
    public String n0;

    /** The name of an ad format. */
    public static String a(Object format) {
        return String.valueOf(format);
    }
}
