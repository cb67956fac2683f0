/*
 * Applies one edited value to a copy of the surface, with arg choosing the property, and passes
 * the copy with the canvas and continuation to StudioPanels.updateCanvasSurface.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

internal class SurfaceActionLambda(
    private val surface: StudioSurface,
    private val continuation: (StudioSurface) -> Unit,
    private val canvas: StudioCanvas,
    private val arg: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Each cast throws ClassCastException on a value of another type. In the last branch a null
     * glass kind calls nothing; otherwise applyGlassPreset builds the new surface.
     */
    override fun invoke(value: Any?) = when (arg) {
        // Opacity and coat arrive as percentages and are divided by 100, so 40 becomes 0.4.
        0 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(opacity = (value as Number).toFloat() / 100f), continuation)
        1 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(blur = (value as Number).toFloat()), continuation)
        2 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(coat = (value as Number).toFloat() / 100f), continuation)
        3 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(endColor = (value as Number).toLong()), continuation)
        4 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(angle = (value as Number).toFloat()), continuation)
        5 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(tint = (value as Number).toLong()), continuation)
        6 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(animated = value as Boolean), continuation)
        7 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(frameMillis = (value as Number).toInt()), continuation)
        // Changing the kind keeps animation on only when it was already on and the new kind is
        // PHOTO or GLASS; any other kind turns it off.
        8 -> StudioPanels.updateCanvasSurface(
            canvas,
            surface.copy(
                kind = value as SurfaceKind,
                animated = surface.animated && value in listOf(SurfaceKind.PHOTO, SurfaceKind.GLASS),
            ),
            continuation,
        )
        9 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(imageFill = value as Boolean), continuation)
        10 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(borderColor = (value as Number).toLong()), continuation)
        11 -> StudioPanels.updateCanvasSurface(canvas, surface.copy(border = (value as Number).toFloat()), continuation)
        else -> (value as GlassKind?).let { if (it != null) StudioPanels.updateCanvasSurface(canvas, applyGlassPreset(it, surface), continuation) }
    }
}
