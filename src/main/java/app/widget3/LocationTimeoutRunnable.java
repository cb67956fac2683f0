/*
 * Timeout step of a location request. When run, it ends the request through
 * LocationHelper.finishRequest with a null location. It shares its flag, handler, continuation,
 * manager and Ref holders with a LocationUpdateListener, which ends the same request with a real
 * fix.
 */
package app.widget3;

import android.location.LocationManager;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class LocationTimeoutRunnable implements Runnable {
    public final int mode;

    public final AtomicBoolean finished;

    public final Handler handler;

    public final Ref.ObjectRef listenerRef;

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public final LocationManager locationManager;

    public final Ref.ObjectRef timeoutRef;

    public LocationTimeoutRunnable(AtomicBoolean atomicBoolean, Handler handler, Ref.ObjectRef listenerRef, kotlinx.coroutines.CancellableContinuation continuation, LocationManager locationManager, Ref.ObjectRef timeoutRef, int mode) {
        this.mode = mode;
        this.finished = atomicBoolean;
        this.handler = handler;
        this.listenerRef = listenerRef;
        this.continuation = continuation;
        this.locationManager = locationManager;
        this.timeoutRef = timeoutRef;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The Refs are read at run time, not at construction, so a listener or timeout
                // stored in them after this object was built is still passed along. The shared
                // AtomicBoolean goes with them, so both end paths report through the same flag.
                LocationHelper.finishRequest(this.finished, this.handler, (Runnable) this.timeoutRef.element, (android.location.LocationListener) this.listenerRef.element, this.locationManager, this.continuation, null);
                break;
            default:
                LocationHelper.finishRequest(this.finished, this.handler, (Runnable) this.timeoutRef.element, (android.location.LocationListener) this.listenerRef.element, this.locationManager, this.continuation, null);
                break;
        }
    }
}
