package com.google.android.gms.internal.ads;

import android.os.Parcel;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The parcel writer. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public final class g8_2 {
    private g8_2() {
    }

    public static void e(Parcel parcel, pa payload) {
    }
}
