package com.cyvinix.one4widgets.studio

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * StudioControls.bleedRow's layout: the scrolling row is measured [startBleed] + [endBleed] dp
 * wider than the space it gets and placed [startBleed] to the left, so its content runs out to the
 * screen edges while the row keeps its place.
 */
class BleedRowMeasure(private val startBleed: Float, private val endBleed: Float) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = with(scope) {
        val start = startBleed.dp.roundToPx()
        val extra = start + endBleed.dp.roundToPx()
        val wider = if (constraints.hasBoundedWidth) {
            constraints.copy(minWidth = constraints.minWidth + extra, maxWidth = constraints.maxWidth + extra)
        } else {
            constraints
        }
        val placeable = measurable.measure(wider)
        layout((placeable.width - extra).coerceAtLeast(0), placeable.height) { placeable.place(-start, 0) }
    }
}
