package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A task run on the ad executor. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class h7 implements Callable<Object> {
    public h7(int kind, Object target) {
    }

    @Override
    public Object call() {
        return null;
    }
}
