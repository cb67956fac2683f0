package app.compat

import android.location.Geocoder
import androidx.annotation.RequiresApi

/**
 * The API 33 Geocoder calls, kept apart so older devices never load them (the shrinker's API
 * outline): the forward lookup asks for up to 6 matches, as the app's other forward lookups do.
 */
@RequiresApi(33)
object GeocoderApi {
    @JvmStatic
    fun fromLocationName(geocoder: Geocoder, query: String, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocationName(query, 6, listener)
    }
}
