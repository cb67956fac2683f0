/*
 * Immutable home-integration options: three follow toggles plus wallpaper glass and material
 * settings.
 */
package com.cyvinix.one4widgets.studio

data class StudioHomeIntegration(
    val followColors: Boolean = false,
    val followFont: Boolean = false,
    val followCorners: Boolean = false,
    val wallpaperGlass: Boolean = false,
    val material: String = "HOME",
    val followMaterialControls: Boolean = true,
    val glassOpacity: Float = 0.12f,
    val glassBlur: Float = 12f,
    val glassTint: Long = 0xFFE9EEF1L,
) {
    /**
     * True if any of the three follow toggles is set; wallpaperGlass and followMaterialControls
     * don't count.
     */
    val followsStyle: Boolean
        get() = followColors || followFont || followCorners
}
