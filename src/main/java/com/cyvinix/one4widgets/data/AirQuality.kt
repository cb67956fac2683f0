package com.cyvinix.one4widgets.data

/**
 * Air quality values: an index and the PM2.5 reading.
 */
data class AirQuality(
    val aqiIndex: Int,
    val pm25: Double
)
