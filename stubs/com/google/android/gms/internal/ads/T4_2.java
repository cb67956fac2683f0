package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * An HTTP header of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class T4_2 {
    /** Name. */
    public final String a;
    /** Value. */
    public final String b;

    public T4_2(String name, String value) {
        a = name;
        b = value;
    }
}
