package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A connection failure (no response) of the HTTP stack. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Y4 extends c5_2 {
    public Y4(Throwable cause) {
        super(cause);
    }
}
