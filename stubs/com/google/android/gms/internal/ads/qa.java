package com.google.android.gms.internal.ads;

import binder.BinderProxy;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The binder proxy of an ad service. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class qa extends BinderProxy {
}
