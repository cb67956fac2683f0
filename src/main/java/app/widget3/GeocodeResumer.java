/*
 * Connects Geocoder's callback API to a coroutine. The listener wraps a CancellableContinuation
 * and resumes it with the geocoded address list, or with an empty list on error, so the waiting
 * code sees a failure as no results. Both variant values take the same path in each callback.
 */
package app.widget3;

import android.location.Geocoder;

import java.util.List;

public final class GeocodeResumer implements Geocoder.GeocodeListener {
    public final int variant;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GeocodeResumer(kotlinx.coroutines.CancellableContinuation cancellableContinuation, int variant) {
        this.variant = variant;
        this.continuation = cancellableContinuation;
    }

    public final void onError(String str) {
        switch (this.variant) {
            case 0:
                // The isActive check stops a callback that arrives after cancellation or after an
                // earlier resume from resuming the continuation a second time, which a
                // continuation does not allow.
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(kotlin.collections.CollectionsKt.emptyList());
                    return;
                }
                return;
            default:
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(kotlin.collections.CollectionsKt.emptyList());
                    return;
                }
                return;
        }
    }

    public final void onGeocode(List list) {
        switch (this.variant) {
            case 0:
                // A null list throws here, before any resume happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "addresses");
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(list);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "addresses");
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(list);
                    return;
                }
                return;
        }
    }
}
