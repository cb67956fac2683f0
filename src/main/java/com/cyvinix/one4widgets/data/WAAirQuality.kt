package com.cyvinix.one4widgets.data

import com.google.gson.annotations.SerializedName

/**
 * The air_quality block of the current reading: the US EPA index and the PM2.5 reading. Both
 * default to zero when the service leaves them out.
 */
data class WAAirQuality(
    @SerializedName("us-epa-index") val usEpaIndex: Int = 0,
    val pm2_5: Double = 0.0
)
