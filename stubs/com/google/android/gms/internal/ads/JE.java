package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * The HTTP connection layer of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class JE {
    /** Opens the connection for a request with extra headers; the stand-in has no network. */
    public static Object l(Z4_2 request, Map headers) throws IOException {
        throw new IOException("ad SDK not present");
    }
}
