package com.google.android.gms.internal.ads;

import java.io.File;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The supplier of the HTTP cache directory. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public interface hb {
    File a_5();
}
