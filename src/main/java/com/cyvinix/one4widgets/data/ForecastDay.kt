package com.cyvinix.one4widgets.data

/**
 * Example: "Monday" shortens to "Mon"; "Today" stays "Today".
 */
data class ForecastDay(
    val dayName: String,
    val tempMin: Double,
    val tempMax: Double,
    val conditionCode: Int,
) {
    /** Short display name: names up to 5 characters as they are, else the first 3 characters. */
    val shortName: String get() = if (dayName.length <= 5) dayName else dayName.take(3)
}
