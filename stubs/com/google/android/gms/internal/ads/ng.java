package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * Executors of the ad SDK. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class ng {
    private ng() {
    }

    /** Runs on the calling thread. */
    public static final Executor h = Runnable::run;
    /** Background executor. */
    public static final Executor f = Executors.newSingleThreadExecutor();
}
