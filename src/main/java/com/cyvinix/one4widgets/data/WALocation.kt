/*
 * Identifies a place by its name, region and country text.
 */
package com.cyvinix.one4widgets.data

data class WALocation(val name: String, val region: String, val country: String)
