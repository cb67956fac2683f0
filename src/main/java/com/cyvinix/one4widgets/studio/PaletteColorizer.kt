/*
 * Builds a small color palette from a bitmap and applies it to nodes whose fill or stroke color
 * comes from an image. applyPaletteColors resolves each node's bitmap and asks paletteFor for its
 * palette. paletteFor samples a grid of pixels, groups them into coarse color buckets and averages
 * each bucket. It then picks an accent, a secondary and a black-or-white color, using the
 * luminance-based contrastRatio. Palettes are cached per bitmap under a lock on the object, and
 * selectPaletteColor maps a node's color source to one palette slot.
 */
package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import android.graphics.Color
import java.util.WeakHashMap
import kotlin.math.pow

internal object PaletteColorizer {
    /**
     * Maps each bitmap to the generationId it had when sampled plus its palette; weak keys let
     * entries go once the bitmap is no longer strongly held elsewhere.
     */
    val paletteCache = WeakHashMap<Bitmap, Pair<Int, ColorPalette>>()

    /** Applies image-derived fill/stroke colors to nodes that opted in. */
    fun applyPaletteColors(nodes: List<StudioNode>, assets: Map<String, Bitmap>) = nodes.map { node ->
        if (!isImageColorSource(node.style.colorSource) &&
            !isImageColorSource(node.style.strokeColorSource)
        ) return@map node
        // A blank paletteAsset falls back to the "@music.art" asset; if the map has no such
        // bitmap, the node is returned unchanged.
        val bitmap = assets[node.paletteAsset.ifBlank { "@music.art" }]
            ?: return@map node
        val palette = paletteFor(bitmap)
        // Null when the fill source is not an image source, so only the stroke may change.
        val fill = selectPaletteColor(palette, node.style.colorSource)
        // colorExpression is cleared only when an image fill was applied; nodes that take only
        // their stroke from the image keep it.
        node.copy(
            style = node.style.copy(
                color = fill ?: node.style.color,
                strokeColor = selectPaletteColor(palette, node.style.strokeColorSource)
                    ?: node.style.strokeColor,
                colorExpression = if (fill != null) "" else node.style.colorExpression,
            ),
        )
    }

    /** Caches one palette per bitmap generation. */
    private fun paletteFor(bitmap: Bitmap): ColorPalette = synchronized(this) {
        // A cached palette is reused only while the bitmap's generationId is unchanged, so edited
        // pixels force a fresh sample.
        paletteCache[bitmap]?.takeIf { it.first == bitmap.generationId }?.let { return it.second }
        // Steps give about 64 samples per axis: a width of 200 gives step 3 and samples x = 0, 3,
        // …, 198. Bitmaps narrower than 64 are read pixel by pixel.
        val stepX = (bitmap.width / 64).coerceAtLeast(1)
        val stepY = (bitmap.height / 64).coerceAtLeast(1)
        val buckets = LinkedHashMap<Int, IntArray>()
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                val color = bitmap.getPixel(x, y)
                // Pixels with alpha below 128 are skipped and count toward no bucket.
                if (Color.alpha(color) >= 128) {
                    val red = Color.red(color)
                    val green = Color.green(color)
                    val blue = Color.blue(color)
                    // Each channel is cut to 3 bits and packed into a 9-bit key; red 200, green
                    // 100, blue 40 give 6, 3, 1 → (6 shl 6) or (3 shl 3) or 1 = 409.
                    val key = ((red / 32) shl 6) or ((green / 32) shl 3) or (blue / 32)
                    // Slots hold the pixel count, then the sums of red, green and blue.
                    val bucket = buckets.getOrPut(key) { IntArray(4) }
                    bucket[0]++
                    bucket[1] += red
                    bucket[2] += green
                    bucket[3] += blue
                }
                x += stepX
            }
            y += stepY
        }
        // Each bucket becomes its average opaque ARGB color paired with its count, sorted most
        // frequent first. Count is at least 1, so the division is defined.
        val colors = buckets.values.map { bucket ->
            Pair(
                0xFF000000L
                    or ((bucket[1] / bucket[0]).toLong() shl 16)
                    or ((bucket[2] / bucket[0]).toLong() shl 8)
                    or (bucket[3] / bucket[0]).toLong(),
                bucket[0],
            )
        }.sortedByDescending { it.second }
        // When no pixel passed the alpha test, the list is empty and a fixed fallback color is
        // used.
        val dominant = colors.firstOrNull()?.first ?: 0xFF151518L
        // Scores weight frequency by saturation plus 0.2, so grays still count: 100 gray pixels
        // score 20, while 30 pixels at saturation 0.8 score 30 and win.
        val accent = colors.maxByOrNull { entry ->
            val hsv = FloatArray(3)
            android.graphics.Color.colorToHSV(entry.first.toInt(), hsv)
            entry.second * (hsv[1] + 0.2f)
        }?.first ?: dominant
        // Secondary is the most common color that stands apart from the accent.
        val secondary = colors
            .filter { it.first != accent && contrastRatio(it.first, accent) > 1.3 }
            .maxByOrNull { it.second }?.first ?: dominant
        // Chooses black or white, whichever contrasts more with the dominant color; ties go to
        // black.
        val onDominant = if (contrastRatio(0xFF000000L, dominant) >= contrastRatio(0xFFFFFFFFL, dominant)) {
            0xFF000000L
        } else {
            0xFFFFFFFFL
        }
        val palette = ColorPalette(accent, secondary, onDominant)
        paletteCache[bitmap] = Pair(bitmap.generationId, palette)
        return palette
    }

    /**
     * Non-image sources yield null, which callers treat as "keep the existing color".
     */
    fun selectPaletteColor(palette: ColorPalette, source: StudioColorSource) = when (source) {
        StudioColorSource.IMAGE_ACCENT -> palette.accent
        StudioColorSource.IMAGE_SECONDARY -> palette.secondary
        StudioColorSource.IMAGE_TEXT -> palette.text
        else -> null
    }

    /** WCAG-style contrast ratio between two opaque ARGB colors. */
    @JvmStatic
    fun contrastRatio(first: Long, second: Long): Double {
        // Luminances lie in 0..1, so the ratio runs from 1 to 21; white against black gives 1.05 /
        // 0.05 = 21.
        val a = relativeLuminance(first)
        val b = relativeLuminance(second)
        return (maxOf(a, b) + 0.05) / (minOf(a, b) + 0.05)
    }

    fun isImageColorSource(source: StudioColorSource) = source in listOf(
        StudioColorSource.IMAGE_ACCENT,
        StudioColorSource.IMAGE_SECONDARY,
        StudioColorSource.IMAGE_TEXT,
    )

    /**
     * Whether this node has no palette asset of its own but takes its colors
     * from an image, so the default `@music.art` asset is used.
     */
    fun needsPalette(node: StudioNode) =
        node.paletteAsset.isBlank() &&
            (isImageColorSource(node.style.colorSource) ||
                isImageColorSource(node.style.strokeColorSource))

    /**
     * Only the three low color bytes are read, so the alpha byte has no effect.
     */
    fun relativeLuminance(argb: Long): Double {
        fun linearize(shift: Int): Double {
            val component = ((argb shr shift) and 0xFF).toDouble() / 255.0
            // Standard sRGB linearization: small values are scaled linearly and the rest follow
            // the 2.4 power curve.
            return if (component <= 0.04045) component / 12.92 else ((component + 0.055) / 1.055).pow(2.4)
        }
        return 0.2126 * linearize(16) + 0.7152 * linearize(8) + 0.0722 * linearize(0)
    }
}
