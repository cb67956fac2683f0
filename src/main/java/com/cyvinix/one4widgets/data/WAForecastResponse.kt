/*
 * Combines a location, its current reading and a multi-day forecast.
 */
package com.cyvinix.one4widgets.data

data class WAForecastResponse(val location: WALocation, val current: WACurrent, val forecast: WAForecast)
