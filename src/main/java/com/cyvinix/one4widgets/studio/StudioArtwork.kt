package com.cyvinix.one4widgets.studio

/**
 * Artwork + FX look of a designed layer: fill gradient, drop shadow, mask,
 * image tone, text geometry/outline and glass.
 */
data class StudioArtwork(
    // Fill gradient.
    val gradient: GradientKind = GradientKind.NONE,
    val endColor: Long = 0xFFCCE28A,
    val gradientAngle: Float = 45f,
    val gradientWidth: Float = 100f,
    val gradientOffset: Float = 50f,
    // Drop shadow.
    val shadowBlur: Float = 0f,
    val shadowX: Float = 0f,
    val shadowY: Float = 4f,
    val shadowColor: Long = 0x66000000,
    val mask: MaskShape = MaskShape.NONE,
    val maskPath: String = "",
    // Tone.
    val saturation: Float = 1f,
    val brightness: Float = 0f,
    val contrast: Float = 1f,
    // Text geometry and outline.
    val curvedText: Boolean = false,
    val textArc: Float = 160f,
    val textOutlineWidth: Float = 0f,
    val textOutlineColor: Long = 0xFF000000,
    val textOutlineGradient: GradientKind = GradientKind.NONE,
    val textOutlineEndColor: Long = 0xFFFFFFFF,
    val textOutlineGradientAngle: Float = 45f,
    val textOutlineGradientWidth: Float = 100f,
    val textOutlineGradientOffset: Float = 50f,
    // Glass.
    val glass: Boolean = false,
    val glassBlur: Float = 18f,
    val glassTint: Long = 0xFFE9EEF1,
    val glassCoat: Float = 0.14f,
    val glassOpacity: Float = 0.18f,
)
