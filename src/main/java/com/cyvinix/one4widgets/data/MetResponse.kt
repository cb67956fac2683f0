/*
 * Top-level parsing target whose properties object holds the time series list.
 */
package com.cyvinix.one4widgets.data

data class MetResponse(
    val properties: MetProperties
)
