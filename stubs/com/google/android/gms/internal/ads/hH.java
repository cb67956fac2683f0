package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A pseudo-random function for short inputs. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class hH implements gH {
    @Override
    public byte[] c(int outputLength, byte[] input) throws GeneralSecurityException {
        throw new GeneralSecurityException("ad SDK not present");
    }
}
