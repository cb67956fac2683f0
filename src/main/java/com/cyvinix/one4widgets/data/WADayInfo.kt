/*
 * One day's maximum and minimum Celsius temperatures plus its overall condition.
 */
package com.cyvinix.one4widgets.data

data class WADayInfo(val maxtemp_c: Double, val mintemp_c: Double, val condition: WACondition)
