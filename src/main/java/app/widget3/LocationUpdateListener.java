/*
 * Location listener for a single request. It ends the request through LocationHelper.finishRequest
 * with the first fix stamped at or after minElapsedNanos, and ignores older ones. It receives the
 * same flag, handler, continuation, manager and Ref holders as LocationTimeoutRunnable, so the fix
 * path and the timeout path finish through the same call.
 */
package app.widget3;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class LocationUpdateListener implements LocationListener {
    /**
     * Lower bound on the fix's elapsed-realtime timestamp, in nanoseconds.
     */
    public final long minElapsedNanos;

    public final AtomicBoolean finished;

    public final Handler handler;

    public final Ref.ObjectRef listenerRef;

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public final LocationManager locationManager;

    public final Ref.ObjectRef timeoutRef;

    public LocationUpdateListener(long minElapsedNanos, AtomicBoolean atomicBoolean, Handler handler, Ref.ObjectRef listenerRef, kotlinx.coroutines.CancellableContinuation continuation, LocationManager locationManager, Ref.ObjectRef timeoutRef) {
        this.minElapsedNanos = minElapsedNanos;
        this.finished = atomicBoolean;
        this.handler = handler;
        this.listenerRef = listenerRef;
        this.continuation = continuation;
        this.locationManager = locationManager;
        this.timeoutRef = timeoutRef;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Stale fixes are skipped and the listener keeps waiting. With a bound of 5000000000 ns, a
        // fix stamped 4900000000 ns is dropped and one stamped 5000000000 ns ends the request.
        if (location.getElapsedRealtimeNanos() >= this.minElapsedNanos) {
            // The Refs are read now, so the timeout runnable and listener stored in them after
            // construction are the ones passed on.
            LocationHelper.finishRequest(this.finished, this.handler, (Runnable) this.timeoutRef.element, (LocationListener) this.listenerRef.element, this.locationManager, this.continuation, location);
        }
    }

    /**
     * Provider and status changes do not end the request; only a qualifying fix or the timeout
     * runnable does.
     */
    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
    }
}
