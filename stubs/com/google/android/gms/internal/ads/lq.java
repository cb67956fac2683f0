package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app names (app.tasks2.TaskRunnable, app.lazylist.DispatchLambda and studio callbacks).
 * A diagnostics tracker merged with an error listener (the RevenueCat diagnostics calls the app made land here). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class lq {
    /** The device details the reports carry. */
    public Object n;

    /** Records a diagnostics event with its properties; the stand-in keeps nothing. */
    public void e(Object event, Map properties) {
    }

    /** Reports an error to the optional listener. */
    public void c(Object error) {
    }
}
