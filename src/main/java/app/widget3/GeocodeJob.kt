package app.widget3

import android.location.Geocoder
import app.compat.GeocoderApi
import kotlinx.coroutines.suspendCancellableCoroutine

class GeocodeJob(
    private val geocoder: Geocoder,
    private val query: String,
) {
    /**
     * Suspends until OnGeocodeListener resumes the continuation. No cancellation handler is
     * registered here.
     */
    @Suppress("DEPRECATION")
    suspend fun invoke(): Pair<Double, Double>? = suspendCancellableCoroutine { continuation ->
        GeocoderApi.fromLocationName(geocoder, query, OnGeocodeListener(continuation, 0))
    }
}
