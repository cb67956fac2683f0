package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * Precondition checks. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class Lg {
    private Lg() {
    }

    /** Checks an index against a size. */
    public static void U(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
    }
}
