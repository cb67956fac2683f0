package com.cyvinix.one4widgets.data

import com.google.gson.annotations.SerializedName

/**
 * Instant values of a time step: temperature in °C, wind in m/s and degrees, humidity in percent.
 * Each may be left out, so each may be null.
 */
data class MetInstantDetails(
    @SerializedName("air_temperature") val airTemperature: Double? = null,
    @SerializedName("wind_speed") val windSpeed: Double? = null,
    @SerializedName("wind_from_direction") val windFromDirection: Double? = null,
    @SerializedName("relative_humidity") val relativeHumidity: Double? = null
)
