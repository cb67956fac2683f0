package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The offline ping store: its context. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Pp {
    public Context m;
}
