package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * String checks. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class Vd {
    private Vd() {
    }

    /** Whether a message is unusable (null or blank). */
    public static boolean o(String message) {
        return message == null || message.trim().isEmpty();
    }
}
