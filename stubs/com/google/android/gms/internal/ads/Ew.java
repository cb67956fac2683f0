package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A point of field elements (three long-array coordinates). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Ew {
    public long[] b;
    public long[] c;
    public long[] d;

    /** Storage of the given number of limbs for each coordinate. */
    public Ew(int limbs) {
        b = new long[limbs];
        c = new long[limbs];
        d = new long[limbs];
    }
}
