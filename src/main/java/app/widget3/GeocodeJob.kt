/*
 * Suspends until the location-name lookup for query, started through GeocoderApi, resumes the
 * continuation handed over inside GeocodeResumer, which is imported here as OnGeocodeListener.
 */
package app.widget3

import android.location.Geocoder
import app.compat.GeocoderApi
import kotlinx.coroutines.suspendCancellableCoroutine
import android.location.Address
import app.widget3.GeocodeResumer as OnGeocodeListener

class GeocodeJob(
    private val geocoder: Geocoder,
    private val query: String,
) {
    @Suppress("DEPRECATION")
    suspend fun invoke(): List<Address>? = suspendCancellableCoroutine { continuation ->
        GeocoderApi.fromLocationName(geocoder, query, OnGeocodeListener(continuation, 0))
    }
}
