package app.widget3

import com.cyvinix.one4widgets.data.WeatherApi

/** The places a location search found, and why it found none (NONE when it found some). */
data class LocationSearchResult(
    val places: List<WeatherApi.Place>,
    val failure: LocationStatus = LocationStatus.NONE,
)
