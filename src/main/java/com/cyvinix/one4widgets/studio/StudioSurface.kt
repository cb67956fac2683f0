/*
 * Immutable look of a surface, covering fill, tint, border and image frames, plus helpers that
 * list its images and pick one per animation step.
 */
package com.cyvinix.one4widgets.studio

data class StudioSurface(
    val kind: SurfaceKind = SurfaceKind.SOLID,
    val endColor: Long = 0xFF43647D,
    val angle: Float = 135f,
    val asset: String = "",
    val imageFill: Boolean = true,
    val blur: Float = 18f,
    val tint: Long = 0xFFE9EEF1,
    val coat: Float = 0.14f,
    val border: Float = 1f,
    val borderColor: Long = 0x88FFFFFF,
    val frames: List<String> = emptyList(),
    val animated: Boolean = false,
    val frameMillis: Int = 700,
    val opacity: Float = 0.18f,
) {
    fun assets(): Set<String> = (listOf(asset) + frames)
        .filterNot { it.isBlank() }
        .toSet()

    /**
     * floorMod wraps any index, so with 3 frames -1 gives frames[2]; with no frames it falls back
     * to asset.
     */
    fun frame(index: Int = 0): String = if (frames.isEmpty()) asset else frames[Math.floorMod(index, frames.size)]
}
