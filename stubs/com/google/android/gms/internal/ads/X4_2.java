package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A response of the HTTP stack (status, body, not-modified flag, headers). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class X4_2 {
    public final int a;
    public final byte[] b;
    public final boolean c;
    public final List d;

    public X4_2(int statusCode, byte[] data, boolean notModified, List headers) {
        a = statusCode;
        b = data;
        c = notModified;
        d = headers;
    }
}
