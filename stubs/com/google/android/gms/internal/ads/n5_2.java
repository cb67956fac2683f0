package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A pooled byte output stream of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class n5_2 extends ByteArrayOutputStream {
    public n5_2(g5_2 pool, int size) {
        super(Math.max(size, 256));
    }
}
