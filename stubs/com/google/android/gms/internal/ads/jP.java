package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A set of flags by key. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class jP {
    public final SparseBooleanArray a = new SparseBooleanArray();
}
