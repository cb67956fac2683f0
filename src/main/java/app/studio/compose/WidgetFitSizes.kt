package app.studio.compose

import app.widget3.WidgetSizeSpec

/**
 * The resolved widget box in px at [density], as WidgetSizeSpec.scaleToSize gives it (its Java
 * Pair is untyped): (width px, height px).
 */
internal fun WidgetSizeSpec.toPixels(density: Float): Pair<Int, Int> {
    val px = scaleToSize(density)
    return (px.first as Number).toInt() to (px.second as Number).toInt()
}
