/*
 * Pairs an optional symbol summary with optional precipitation details for one forecast period.
 */
package com.cyvinix.one4widgets.data

data class MetPeriod(
    val summary: MetSummary? = null,
    val details: MetPeriodDetails? = null
)
