package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A mediation adapter wrapper. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class fu {
    /** The remote adapter. */
    public Binder a;

    /** Sets immersive mode. */
    public void b(boolean immersive) {
    }

    /** The remote side of a mediation adapter. */
    public interface Binder {
        void Q1(Object context) throws RemoteException;
    }
}
