package app.appset;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Minimal service interface that only holds the binder it was given and hands it back from
 * asBinder.
 */
public final class AppSetService implements IInterface {
    public final IBinder binder;

    public AppSetService(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
