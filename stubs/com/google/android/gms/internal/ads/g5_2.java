package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The byte-array pool of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class g5_2 {
    public g5_2(int limit, boolean unused) {
    }

    /** A buffer of at least the given length. */
    public byte[] i(int length) {
        return new byte[length];
    }

    /** Returns a buffer to the pool. */
    public void o(byte[] buffer) {
    }
}
