/*
 * A named layout with min/max width and height bounds plus its own canvas and nodes.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

/**
 * id defaults to a fresh random UUID for each new instance, while copy() keeps the existing one.
 */
data class StudioSizeLayout(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "Layout",
    val minWidthDp: Float = 0f,
    val maxWidthDp: Float = 0f,
    val minHeightDp: Float = 0f,
    val maxHeightDp: Float = 0f,
    val canvas: StudioCanvas = StudioCanvas(),
    val nodes: List<StudioNode> = emptyList(),
)
