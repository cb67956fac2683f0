package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A cache entry of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Q4_2 {
    /** The cached body. */
    public byte[] a;
    /** The ETag. */
    public String b;
    /** Last-modified time. */
    public long d;
    /** The cached headers by name. */
    public Map g = Collections.emptyMap();
    /** The cached headers in order, or null. */
    public List h;
}
