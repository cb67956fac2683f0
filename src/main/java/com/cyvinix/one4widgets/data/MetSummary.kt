/*
 * Holds the symbol code string, read from the JSON key symbol_code.
 */
package com.cyvinix.one4widgets.data

import com.google.gson.annotations.SerializedName

data class MetSummary(
    @SerializedName("symbol_code") val symbol: String? = null
)
