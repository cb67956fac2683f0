/*
 * Immutable bundle of relief parameters: pattern, grid, weave, lighting, depth, colour and seed.
 * Every field has a default, so StudioReliefSettings() is valid, and the generated copy() changes
 * single fields.
 */
package com.cyvinix.one4widgets.studio

data class StudioReliefSettings(
    val pattern: StudioReliefPattern = StudioReliefPattern.DIMPLE,
    val scale: Float = 1f,
    val size: Float = 0.6f,
    val angle: Float = 0f,
    val grid: StudioReliefGrid = StudioReliefGrid.HEX,
    val weave: StudioFabricWeave = StudioFabricWeave.CANVAS,
    val lightAngle: Float = 225f,
    val depth: Float = 0.5f,
    val invert: Boolean = false,
    val highlight: Float = 0.6f,
    val shadow: Float = 0.6f,
    val sheen: Float = 0f,
    val onPlate: Boolean = false,
    val color: Long = 0xFF16181C,
    val seed: Int = 1,
    val diffuse: Float = 0.35f
) {
    /**
     * Empty here, but Kotlin lets extension members be declared on StudioReliefSettings.Companion
     * and called on the class name.
     */
    companion object
}
