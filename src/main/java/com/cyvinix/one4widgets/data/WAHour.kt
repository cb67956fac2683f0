/*
 * One hourly forecast entry stamped with epoch time; rain chance defaults to zero.
 */
package com.cyvinix.one4widgets.data

data class WAHour(
    val time_epoch: Long,
    val temp_c: Double,
    val condition: WACondition,
    val is_day: Int,
    val chance_of_rain: Int = 0
)
