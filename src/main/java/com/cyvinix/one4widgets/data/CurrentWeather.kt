package com.cyvinix.one4widgets.data

/**
 * One current-conditions reading. Defaults of 0 also mean not supplied, so a real 0 looks the same
 * as a missing value.
 */
data class CurrentWeather(
    val temp: Double,
    // Feels-like temperature; 0.0 when not supplied.
    val feelsLike: Double = 0.0,
    /**
     * Wind direction in degrees; 0 when not supplied.
     */
    val windDegree: Int = 0,
    val condition: String,
    // Numeric weather condition code.
    val conditionCode: Int,
    val location: String,
    val windKph: Double,
    val humidity: Int,
    // Day/night flag; defaults to day.
    val isDay: Boolean = true,
    // Air quality index and PM2.5; 0 when not supplied.
    val aqiIndex: Int = 0,
    val pm25: Double = 0.0,
    // Epoch second of the forecast step this reading belongs to; 0 = not
    // taken from a step (see CurrentHourWeather).
    val stepEpoch: Long = 0L,
)
