/*
 * Carries nullable precipitation amount and probability, which Gson fills from the snake_case JSON
 * keys.
 */
package com.cyvinix.one4widgets.data

import com.google.gson.annotations.SerializedName

data class MetPeriodDetails(
    @SerializedName("precipitation_amount") val precipitationAmount: Double? = null,
    @SerializedName("probability_of_precipitation") val precipitationProbability: Double? = null
)
