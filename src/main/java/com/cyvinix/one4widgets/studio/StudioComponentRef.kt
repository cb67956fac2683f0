package com.cyvinix.one4widgets.studio

// A use of a component on a screen.
data class StudioComponentRef(
    val id: String = "",
    val version: Int = 1,
    val inputs: Map<String, StudioValue> = emptyMap(),
    // instance state name -> screen state name.
    val stateKeys: Map<String, String> = emptyMap(),
    // instance feed name -> screen feed name.
    val feedKeys: Map<String, String> = emptyMap()
)
