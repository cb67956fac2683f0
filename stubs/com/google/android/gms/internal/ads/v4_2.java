package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A section payload reader of the MPEG-TS parser. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface v4_2 {
    /** Initialises the section reader with its timestamp adjuster, output and track ids. */
    void c(cu adjuster, Q0_2 output, B4_2 generator);

    /** Consumes one section's data. */
    void f(gs data);
}
