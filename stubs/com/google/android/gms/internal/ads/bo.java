package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The signal collector: its generator and executor. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class bo {
    public go a = new go();
    public Executor b = Runnable::run;
}
