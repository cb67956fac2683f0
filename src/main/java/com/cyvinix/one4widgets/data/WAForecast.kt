/*
 * Wraps the list of per-day forecasts held by a forecast response.
 */
package com.cyvinix.one4widgets.data

data class WAForecast(val forecastday: List<WAForecastDay>)
