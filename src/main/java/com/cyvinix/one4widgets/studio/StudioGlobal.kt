/*
 * Immutable global entry pairing a key and display name with a typed value, defaulting to a
 * colour.
 */
package com.cyvinix.one4widgets.studio

data class StudioGlobal(
    val key: String = "accent",
    val name: String = "Accent",
    val type: GlobalType = GlobalType.COLOR,
    val value: StudioValue = StudioValue("#FFE0393E"),
)
