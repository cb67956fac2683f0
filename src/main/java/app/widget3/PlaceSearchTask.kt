/*
 * Runs a place search: the weather service first, the device geocoder second, and a status
 * explaining an empty result last. Either non-empty list is deduplicated and capped at six before
 * returning.
 */
package app.widget3

import android.content.Context
import com.cyvinix.one4widgets.data.WeatherApi

class PlaceSearchTask(
    private val context: Context,
    private val query: String
) {
    suspend fun run(): Result {
        val trimmed = query.trim()
        // Queries under two characters after trimming return no-match without any lookup.
        if (trimmed.length < 2) {
            return Result(emptyList<WeatherApi.Place>(), LocationStatus.NO_MATCH)
        }

        val result = WeatherApi.searchCityResult(trimmed)
        if (result.places.isNotEmpty()) {
            return Result(GeocoderHelper.dedupePlaces(result.places))
        }

        // Fall back to the device geocoder when the weather service finds nothing.
        val fallbackPlaces = GeocoderHelper.geocodeAddress(context.applicationContext, trimmed)
        if (fallbackPlaces.isNotEmpty()) {
            return Result(GeocoderHelper.dedupePlaces(fallbackPlaces))
        }

        // The status comes only from the weather service failure, because the geocoder path
        // reports errors as an empty list.
        val emptyStatus = when (result.failure) {
            WeatherApi.PlaceSearchFailure.NONE -> LocationStatus.NO_MATCH
            WeatherApi.PlaceSearchFailure.NETWORK -> LocationStatus.NETWORK
            WeatherApi.PlaceSearchFailure.SERVICE,
            WeatherApi.PlaceSearchFailure.CONFIGURATION -> LocationStatus.SERVICE
        }
        return Result(emptyList<WeatherApi.Place>(), emptyStatus)
    }
}
