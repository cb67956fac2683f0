/*
 * Pairs a location with its current weather reading in one response.
 */
package com.cyvinix.one4widgets.data

data class WACurrentResponse(val location: WALocation, val current: WACurrent)
