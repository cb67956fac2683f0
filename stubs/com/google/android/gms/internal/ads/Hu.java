package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The callback host of the ads client. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Hu {
    public Poster c;

    /** Posts work back to the ad SDK's client. */
    public interface Poster {
        void K1(Object task);
    }
}
