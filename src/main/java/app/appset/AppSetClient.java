/*
 * Client for the Google Play services connection behind the app set API. It tells the base class
 * which action to bind with, which interface descriptor to expect, the minimum service version and
 * the supported features. Once bound, createServiceInterface wraps the returned binder in an
 * AppSetService.
 */
package app.appset;

import com.google.android.gms.appset.zze;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AppSetClient extends GmsClient {
    @Override
    public final int getMinApkVersion() {
        // This is the same version number that AppSetApi checks before it issues a call.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // If the service lives in this process, queryLocalInterface can return the existing
        // object, so it is reused. Any other result, including null for a remote binder, gets a
        // fresh AppSetService wrapper.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetService ? (AppSetService) queryLocalInterface : new AppSetService(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zze.zzb;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        // Intent action used to find and bind the remote service.
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int i, ClientSettings componentContainer, ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        super(context, looper, i, componentContainer, connectedListener, failedListener);
    }
}
