/*
 * Current weather reading in Celsius; the optional fields default to zero, and air quality
 * defaults to null.
 */
package com.cyvinix.one4widgets.data

data class WACurrent(
    val temp_c: Double,
    val condition: WACondition,
    val is_day: Int,
    val wind_kph: Double = 0.0,
    val feelslike_c: Double = 0.0,
    val wind_degree: Int = 0,
    val humidity: Int = 0,
    val air_quality: WAAirQuality? = null
)
