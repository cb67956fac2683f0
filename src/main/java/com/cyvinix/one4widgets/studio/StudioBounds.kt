package com.cyvinix.one4widgets.studio

/** Position and size of an element. */
data class StudioBounds(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 100f,
    val height: Float = 40f,
)
