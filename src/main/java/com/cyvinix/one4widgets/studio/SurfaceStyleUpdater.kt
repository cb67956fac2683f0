/*
 * Turns a slider value into a copy of the canvas surface with one property changed, picked by
 * kind. That copy goes to StudioPanels.updateCanvasSurface together with the change callback.
 */
package com.cyvinix.one4widgets.studio

class SurfaceStyleUpdater(
    private val surface: StudioSurface,
    private val onChange: (StudioSurface) -> Unit,
    private val canvas: StudioCanvas,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (kind) {
            // Blur and border are divided by 100, so a value of 40 becomes 0.4. Opacity, coat and
            // angle take the value as is, and any kind outside 0 to 3 sets angle.
            0 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(blur = value / 100f), onChange)
            1 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(opacity = value), onChange)
            2 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(border = value / 100f), onChange)
            3 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(coat = value), onChange)
            else -> StudioPanels.updateCanvasSurface(canvas, surface.copy(angle = value), onChange)
        }
    }
}
