package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A mediation load callback (error object, message and code, code). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface vd {
    void x2(Object error) throws RemoteException;

    void x0(String message, int code) throws RemoteException;

    void j0(int code) throws RemoteException;
}
