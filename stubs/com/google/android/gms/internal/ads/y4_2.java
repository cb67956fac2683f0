package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The MPEG-TS extractor. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class y4_2 {
    /** Readers by PID. */
    public final SparseArray<Object> f = new SparseArray<>();
}
