/*
 * Maps one edited value onto a copy of the canvas, with kind picking the property (0 shape, 1 and
 * 2 radius, anything else content anchor), and hands the copy to the callback.
 */
package com.cyvinix.one4widgets.studio

class CanvasUpdateCallback(
    private val kind: Int,
    private val callback: (StudioCanvas) -> Unit,
    private val canvas: StudioCanvas
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> run { callback(canvas.copy(shape = value as CanvasShape)) }
            // Percent (0..100) of half the shorter side.
            1 -> run { callback(canvas.copy(radius = (value as Number).toFloat().coerceIn(0f, 100f) * (minOf(canvas.width, canvas.height) / 2) / 100)) }
            // On a 200 by 100 canvas, a value of 150 clamps to 100 and gives a radius of 50.
            2 -> run { callback(canvas.copy(radius = (value as Number).toFloat().coerceIn(0f, 100f) * (minOf(canvas.width, canvas.height) / 2) / 100)) }
            else -> run { callback(canvas.copy(contentAnchor = value as ContentAnchor)) }
        }
    }
}
