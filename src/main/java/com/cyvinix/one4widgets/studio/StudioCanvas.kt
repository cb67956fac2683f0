/*
 * Holds a studio canvas's settings as an immutable value with a default 4 by 2 grid, and derives
 * width, height and a size label from the column and row counts.
 */
package com.cyvinix.one4widgets.studio

data class StudioCanvas(
    val columns: Int = 4,
    val rows: Int = 2,
    val background: Long = 0xFF151518,
    val radius: Float = 28f,
    val responsive: Boolean = false,
    val backgroundExpression: String = "",
    val surface: StudioSurface = StudioSurface(),
    val effects: List<StudioEffect> = emptyList(),
    /** Where content is anchored inside the canvas. */
    val contentAnchor: ContentAnchor = ContentAnchor.CENTER,
    val tap: StudioTap = StudioTap(TapKind.EDIT),
    // How the canvas is clipped.
    val shape: CanvasShape = CanvasShape.ROUNDED_RECTANGLE,
    val protectBackgroundFromClear: Boolean = false,
) {
    /**
     * Each column adds 90, so the default 4 columns give 360.
     */
    val width: Float get() = columns * 90f
    /**
     * Each row adds 95, so 2 rows give 190.
     */
    val height: Float get() = rows * 95f
    val size: String get() = "${columns}x${rows}"
}
