package com.cyvinix.one4widgets.data

/**
 * One forecast row per hour. [epoch] is the step time in epoch seconds;
 * [rainChance] defaults to 0 and [isDay] is null when not supplied.
 */
data class HourForecast(
    val epoch: Long,
    val temp: Double,
    val conditionCode: Int,
    val rainChance: Int = 0,
    val isDay: Boolean? = null,
)
