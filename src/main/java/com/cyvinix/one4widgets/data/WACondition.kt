/*
 * Holds a weather condition's description text and its numeric code.
 */
package com.cyvinix.one4widgets.data

data class WACondition(val text: String, val code: Int)
