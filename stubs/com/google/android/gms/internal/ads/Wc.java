package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app names (app.tasks2.TaskRunnable, app.lazylist.DispatchLambda and studio callbacks).
 * A holder of the work launcher (a WorkManager stop request is posted through it). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Wc {
    /** The work launcher the stop request goes to. */
    public Object c;
}
