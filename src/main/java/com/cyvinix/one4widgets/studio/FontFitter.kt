package com.cyvinix.one4widgets.studio

/**
 * Font size fitting of FIT text: the size range a style allows, in design units, and a search for
 * the largest size in it at which the text still fits.
 */
object FontFitter {
    /**
     * The style's minimum..maximum font size in design units. A FIXED-size style given [fontScale]
     * (output pixels per dp) keeps its sizes in dp, so they are scaled by fontScale / [scale]
     * (pixels per design unit), as NodeDrawer sizes FIXED text.
     */
    @JvmStatic
    fun resolveFontSizeRange(style: StudioStyle, scale: Float, fontScale: Float?): ClosedFloatingPointRange<Float> {
        val unit = if (style.fontSizeMode == FontSizeMode.FIXED && fontScale != null) fontScale / scale.coerceAtLeast(0.0001f) else 1f
        val low = (style.minFontSize * unit).coerceAtLeast(1f)
        return low..(style.maxFontSize * unit).coerceAtLeast(low)
    }

    /**
     * The largest size in [range] for which [fits] holds, found by halving the interval (fitting is
     * taken to hold for every size below one that fits); the range start when none fits.
     */
    @JvmStatic
    fun searchBoundary(range: ClosedFloatingPointRange<Float>, fits: (Float) -> Boolean): Float {
        if (fits(range.endInclusive)) return range.endInclusive
        var low = range.start
        var high = range.endInclusive
        if (!fits(low)) return low
        repeat(14) {
            val middle = (low + high) / 2f
            if (fits(middle)) low = middle else high = middle
        }
        return low
    }
}
