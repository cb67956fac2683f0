package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A request queue (merged by the shrinker with a PMT reader of the MPEG-TS parser). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class u_2 {
    /** The item in flight. */
    public Object q;
    /** The queued items. */
    public Object p = new ArrayDeque<Object>();
    /** The queue state. */
    public int m;

    public u_2() {
    }

    /** A section reader for one program PID. */
    public u_2(y4_2 reader, int pid) {
    }

    /** Takes the next item. */
    public void g() {
    }
}
