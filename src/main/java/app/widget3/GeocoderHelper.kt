/*
 * Turns a free-text place query into weather places using the platform geocoder, and trims place
 * lists to distinct coordinates. geocodeAddress uses the listener lookup with a timeout on API 33
 * and later, or the blocking call below that. It then maps each address to a Place;
 * PlaceSearchTask runs the result through dedupePlaces afterwards.
 */
package app.widget3

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.cyvinix.one4widgets.data.WeatherApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

object GeocoderHelper {
    /**
     * Keeps the first place for each rounded coordinate pair and returns at most six. Locale.US
     * fixes the decimal point, so 52.52001, 13.40495 gives the key "52.520,13.405" whatever the
     * device locale.
     */
    fun dedupePlaces(places: List<WeatherApi.Place>): List<WeatherApi.Place> {
        val seen = hashSetOf<String>()
        val result = mutableListOf<WeatherApi.Place>()
        for (place in places) {
            // Places that match to three decimals of latitude and longitude count as duplicates.
            val key = "${"%.3f".format(java.util.Locale.US, place.latitude)},${"%.3f".format(java.util.Locale.US, place.longitude)}"
            if (seen.add(key)) result.add(place)
        }
        return result.take(6)
    }

    @Suppress("DEPRECATION")
    suspend fun geocodeAddress(ctx: Context, query: String): List<WeatherApi.Place> {
        if (!Geocoder.isPresent()) return emptyList()
        val geocoder = Geocoder(ctx, Locale.getDefault())

        val addresses: List<Address>? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A null here means the eight-second timeout passed or the listener reported an
                // error; either way the loop below sees an empty list.
                withTimeoutOrNull(8000L) {
                    geocodeAsync(geocoder, query)
                }
            } else {
                geocoder.getFromLocationName(query, 6)
            }
        } catch (e: Exception) {
            Log.w("LocationSearch", "Device geocoder failed", e)
            return emptyList()
        }

        val places = mutableListOf<WeatherApi.Place>()
        for (addr in addresses.orEmpty()) {
            // The name falls back from locality to sub-admin area, admin area, then feature name;
            // an address with all four blank is skipped.
            val city = listOf(addr.locality, addr.subAdminArea, addr.adminArea, addr.featureName)
                .firstOrNull { !it.isNullOrBlank() }
            val cityFinal = city ?: continue
            val admin = addr.adminArea.orEmpty()
            // Region is left empty when it repeats the city, so admin area "Berlin" for city
            // "Berlin" gives region "".
            val region = if (admin.equals(cityFinal, ignoreCase = true)) "" else admin
            val countryName = addr.countryName ?: ""
            places.add(WeatherApi.Place(cityFinal, region, countryName, addr.latitude, addr.longitude))
        }
        return places
    }

    @RequiresApi(33)
    private suspend fun geocodeAsync(
        geocoder: Geocoder,
        query: String
    ): List<Address>? = suspendCancellableCoroutine { cont ->
        geocoder.getFromLocationName(query, 6, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                cont.resume(addresses)
            }

            override fun onError(errorMessage: String?) {
                cont.resume(null)
            }
        })
    }
}
