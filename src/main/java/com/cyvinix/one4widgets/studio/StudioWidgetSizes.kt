package com.cyvinix.one4widgets.studio

/**
 * The grid size (columns to rows) of each studio widget provider, in the order of
 * StudioWidgetManager.widgetClasses: small 1x1, wide small 2x1, square 2x2, strip 4x1, wide 4x2,
 * tall 2x4 and large 4x4. A design's size picks its provider by its index here, so this order and
 * the providers' order move together (they are also the sizes WidgetDesignCodec accepts).
 */
object StudioWidgetSizes {

    @JvmField
    val SIZES: List<Pair<Int, Int>> = listOf(1 to 1, 2 to 1, 2 to 2, 4 to 1, 4 to 2, 2 to 4, 4 to 4)

    /** The sizes for Kotlin callers; the same list as [SIZES]. */
    val defaultSizes: List<Pair<Int, Int>>
        get() = SIZES
}
