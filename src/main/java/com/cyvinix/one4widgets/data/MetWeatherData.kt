/*
 * Combines instant values with optional one-, six- and twelve-hour periods; any period key absent
 * from the JSON leaves that field null.
 */
package com.cyvinix.one4widgets.data

import com.google.gson.annotations.SerializedName

data class MetWeatherData(
    val instant: MetInstant,
    @SerializedName("next_1_hours") val nextHour: MetPeriod? = null,
    @SerializedName("next_6_hours") val nextSixHours: MetPeriod? = null,
    @SerializedName("next_12_hours") val nextTwelveHours: MetPeriod? = null
)
