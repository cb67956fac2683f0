/*
 * Groups colors, stroke, opacity, corner radius, font and text layout, progress and angle values,
 * image fill, artwork and effects into one immutable value, and gives every property a default so
 * that `StudioStyle()` builds a full style with no arguments.
 */
package com.cyvinix.one4widgets.studio

/**
 * Being a data class, two styles with equal values in all fields compare equal. `copy` changes
 * named fields and keeps the rest, so `copy(fontSize = 32f)` alters only the size. Progress
 * defaults to a `StudioValue` wrapping the string "65", while `maximum` is a plain float of 100.
 */
data class StudioStyle(
    val color: Long = 0xFFF7F7F4,
    val strokeColor: Long = 0xFFE0393E,
    val strokeWidth: Float = 0f,
    val opacity: Float = 1f,
    val radius: Float = 24f,
    val font: String = "sora",
    val fontSize: Float = 24f,
    val clear: Boolean = false,
    val bold: Boolean = true,
    val alignment: TextAlignment = TextAlignment.START,
    val progress: StudioValue = StudioValue("65"),
    val maximum: Float = 100f,
    val startAngle: Float = -90f,
    val sweepAngle: Float = 360f,
    val imageFill: Boolean = true,
    val artwork: StudioArtwork = StudioArtwork(),
    val colorExpression: String = "",
    val fontSizeExpression: String = "",
    val letterSpacing: Float = 0f,
    val lineSpacing: Float = 1f,
    val autoFit: Boolean = true,
    val verticalAlignment: TextVerticalAlignment = TextVerticalAlignment.CENTER,
    val maxLines: Int = 8,
    val effects: List<StudioEffect> = emptyList(),
    val fontSizeMode: FontSizeMode = FontSizeMode.SCALE,
    val overflow: TextOverflowPolicy = TextOverflowPolicy.LEGACY,
    val minFontSize: Float = 12f,
    val maxFontSize: Float = 120f,
    val tabularDigits: Boolean = false,
    val colorSource: StudioColorSource = StudioColorSource.INHERIT,
    val strokeColorSource: StudioColorSource = StudioColorSource.INHERIT,
    val weight: Int = 0,
    val italic: Boolean = false,
    val underline: Boolean = false,
    val strikethrough: Boolean = false,
    val textCase: TextCase = TextCase.AS_TYPED,
    val justifyText: Boolean = false,
    val highlightColor: Long = 0L,
    val highlightPadding: Float = 6f,
    val highlightRadius: Float = 10f,
)
