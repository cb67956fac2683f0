/*
 * Resolves a coordinate pair to a display name through the platform geocoder. run uses the
 * listener-based lookup on API 33 and later, or the blocking lookup on an IO thread below that,
 * with an eight-second limit either way. It then passes the addresses' area names to
 * WeatherPlaceName.fromAddresses. It returns null when no geocoder is available or the lookup
 * throws, while a timeout yields an empty address list instead.
 */
package app.widget3

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.cyvinix.one4widgets.data.WeatherPlaceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class ReverseGeocodeTask(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun run(): String? {
        // isPresent itself is guarded, so any throwable there counts as no geocoder.
        val available = try { Geocoder.isPresent() } catch (e: Throwable) { false }
        if (!available) {
            return null
        }

        val geocoder = Geocoder(context.applicationContext, Locale.getDefault())
        val addresses: List<Address> = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                withTimeoutOrNull(8000L) {
                    reverseGeocodeApi33(geocoder, latitude, longitude)
                } ?: emptyList()
            } else {
                // The blocking lookup runs detached so it can be abandoned once the timeout passes.
                val deferred = CoroutineScope(Dispatchers.IO).async {
                    reverseGeocodeBlocking(geocoder, latitude, longitude)
                }
                // On timeout the caller stops waiting and the deferred is cancelled, but
                // cancellation is cooperative, so the blocking call may keep running on its IO
                // thread until it returns.
                val found = withTimeoutOrNull(8000L) { deferred.await() }
                if (found == null) {
                    deferred.cancel()
                }
                found ?: emptyList()
            }
        } catch (e: Exception) {
            // Cancellation of the calling coroutine is rethrown rather than logged, so the
            // caller's cancel still propagates.
            if (e is CancellationException) throw e
            Log.w("LocationSearch", "Device reverse geocoder failed", e)
            return null
        }
        val addressNames = addresses.map {
            WeatherPlaceName.AddressNames(it.subLocality, it.locality, it.subAdminArea, it.adminArea)
        }
        return WeatherPlaceName.fromAddresses(addressNames)
    }

    @RequiresApi(33)
    private suspend fun reverseGeocodeApi33(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double
    ): List<Address>? = suspendCancellableCoroutine { cont ->
        geocoder.getFromLocation(latitude, longitude, 6, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                cont.resume(addresses)
            }

            // Errors resume with null, which run treats the same as a timeout.
            override fun onError(errorMessage: String?) {
                cont.resume(null)
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun reverseGeocodeBlocking(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double
    ): List<Address>? = geocoder.getFromLocation(latitude, longitude, 6)
}
