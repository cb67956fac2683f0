package com.cyvinix.one4widgets.data

import L6.b_2

/**
 * Only instant is required; each period field may be null independently of the others.
 */
data class MetWeatherData(
    val instant: MetInstant,
    @b_2("next_1_hours") val nextHour: MetPeriod? = null,
    @b_2("next_6_hours") val nextSixHours: MetPeriod? = null,
    @b_2("next_12_hours") val nextTwelveHours: MetPeriod? = null
)
