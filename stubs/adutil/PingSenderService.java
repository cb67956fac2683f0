package adutil;

import android.os.RemoteException;

import wrappers.ObjectHandle;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The offline ping sender service. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public interface PingSenderService {
    void zzf(ObjectHandle context) throws RemoteException;
}
