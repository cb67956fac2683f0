package app.appset;

import app.api.ConnectedListener;
import app.api.FailedListener;
import app.appsetid.AppSetFeatures;
import app.client.BoundServiceClient;
import app.services.ApiFeature;
import app.settings.ComponentContainer;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends BoundServiceClient {
    @Override
    public final int minVersion() {
        // Must match the minimum version that AppSetApi checks before calling.
        return 212800000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetService ? (AppSetService) queryLocalInterface : new AppSetService(iBinder);
    }

    @Override
    public final ApiFeature[] features() {
        return AppSetFeatures.all;
    }

    @Override
    public final String descriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String startAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int i, ComponentContainer componentContainer, ConnectedListener connectedListener, FailedListener failedListener) {
        super(context, looper, i, componentContainer, connectedListener, failedListener);
    }
}
