package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A native ad view tracker. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class nm {
    /** Tracks a native ad view. */
    public void m(View view, Zp result) {
    }
}
