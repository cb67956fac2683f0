package com.cyvinix.one4widgets.data

import L6.b_2

/**
 * Both values default to null; null means no value given, not zero.
 */
data class MetPeriodDetails(
    @b_2("precipitation_amount") val precipitationAmount: Double? = null,
    @b_2("probability_of_precipitation") val precipitationProbability: Double? = null
)
