package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A signal source configuration. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class nh {
    public static final AtomicInteger G = new AtomicInteger();
    public Context m;
    public String z;
    public int A;
}
