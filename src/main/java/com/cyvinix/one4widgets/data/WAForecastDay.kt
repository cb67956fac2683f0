/*
 * One forecast date with its daily summary; hourly entries default to an empty list.
 */
package com.cyvinix.one4widgets.data

data class WAForecastDay(val date: String, val day: WADayInfo, val hour: List<WAHour> = emptyList())
