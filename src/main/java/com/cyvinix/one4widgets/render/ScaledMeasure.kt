package com.cyvinix.one4widgets.render

import com.cyvinix.one4widgets.studio.Measure
import com.cyvinix.one4widgets.studio.StudioNode

/**
 * A snapshot's node measure (HomeWidgetStore.bindContext's: a text layer's or a vertical list's
 * height at its width) taken at the size the widget draws the node: the node's width and font
 * size are multiplied by [scale] (the canvas fit of the widget, StudioWidgetManager's tap targets)
 * before [measure] runs, and the result is divided by it again, so the height laid out in canvas
 * units is the one the drawn text takes. [density] is the display density the widget was fitted at,
 * kept with the scale for readers of the snapshot.
 */
class ScaledMeasure(
    private val measure: Function1<*, *>,
    val scale: Float,
    val density: Float,
) : (StudioNode) -> Measure? {

    override fun invoke(node: StudioNode): Measure? {
        val factor = scale
        val scaled = node.copy(
            bounds = node.bounds.copy(width = node.bounds.width * factor),
            style = node.style.copy(fontSize = node.style.fontSize * factor),
        )
        @Suppress("UNCHECKED_CAST")
        val measured = (measure as (StudioNode) -> Measure?)(scaled) ?: return null
        return Measure(measured.width / factor, measured.height / factor)
    }
}
