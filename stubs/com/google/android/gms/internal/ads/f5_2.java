package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The log of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class f5_2 {
    private f5_2() {
    }

    /** Verbose logging. */
    public static boolean a = false;

    public static void a(String message, Object... args) {
        Log.d("Volley", String.format(message, args));
    }

    public static void b(String message, Object... args) {
        Log.d("Volley", String.format(message, args));
    }

    public static void c(String message, Object... args) {
        Log.e("Volley", String.format(message, args));
    }
}
