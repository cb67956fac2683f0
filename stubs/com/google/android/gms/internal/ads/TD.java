package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The callback of a listenable future (success q, failure z). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface TD {
    /** The future completed with a result. */
    void q(Object result);

    /** The future failed. */
    void z(Throwable error);
}
