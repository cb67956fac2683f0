package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A keyed pseudo-random function. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface gH {
    /** A pseudo-random function over the input, of the given output length. */
    byte[] c(int outputLength, byte[] input) throws GeneralSecurityException;
}
