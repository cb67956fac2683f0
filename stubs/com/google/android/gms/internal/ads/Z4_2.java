package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A request of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Z4_2 {
    /** The URL. */
    public Object o;
    /** The cache entry to revalidate, or null. */
    public Q4_2 v;
    /** The retry policy. */
    public Object x;

    /** Adds a marker to the request's event log. */
    public void a(String marker) {
    }
}
