/*
 * Pairs a raw, unparsed time string with the data given for it.
 */
package com.cyvinix.one4widgets.data

data class MetTimeSeries(
    val time: String,
    val data: MetWeatherData
)
