package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * Field arithmetic and logging helpers. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class eL {
    private eL() {
    }

    /** Multiplies two field elements into out; the stand-in leaves out unchanged. */
    public static void V(long[] out, long[] a, long[] b) {
    }

    /** Logs a warning with its cause. */
    public static void w(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
