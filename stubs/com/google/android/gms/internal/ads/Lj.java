package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The host of a signal chain: its executor. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Lj {
    public Executor a = Runnable::run;
}
