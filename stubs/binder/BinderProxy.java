package binder;

import android.os.Parcel;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The base of the SDK's binder proxies: nothing is bound, so no transaction is sent. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public class BinderProxy {
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void sendTransaction(Parcel data, int code) {
        data.recycle();
    }
}
