package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A binder response callback. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface Qe {
    void B1(ParcelFileDescriptor descriptor) throws RemoteException;

    void S2(ParcelFileDescriptor descriptor, Te request) throws RemoteException;

    void G0(Object error) throws RemoteException;
}
