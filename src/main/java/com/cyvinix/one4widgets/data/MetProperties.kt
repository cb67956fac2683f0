/*
 * Wraps the list of timestamped entries parsed from the response properties.
 */
package com.cyvinix.one4widgets.data

data class MetProperties(
    val timeseries: List<MetTimeSeries>
)
