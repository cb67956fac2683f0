package app.widget.render

import android.graphics.Canvas
import android.text.TextPaint

/**
 * The text helpers of the layout renderers (WidgetLayoutRenderer) under the names and default
 * arguments they call; the work is CanvasWidgets'.
 */
object TextFitter {

    /** Shrinks paint (at most to minScale of its size) until text fits maxWidth, then ellipsizes; paint stays shrunk. */
    @JvmStatic
    fun shrinkTextToFit(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String =
        CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, minScale)

    @JvmStatic
    fun fitText(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String = shrinkTextToFit(text, paint, maxWidth, minScale)

    @JvmStatic
    fun ellipsize(text: String, paint: TextPaint, maxWidth: Float): String = ellipsizeText(text, paint, maxWidth)

    @JvmStatic
    fun ellipsizeText(text: String, paint: TextPaint, maxWidth: Float): String = CanvasWidgets.ellipsizeText(text, paint, maxWidth)

    /** Text centred on (x, centerY), shrunk only to fit maxWidth and maxHeight. */
    @JvmStatic
    fun drawCentered(
        canvas: Canvas, text: String, x: Float, centerY: Float, paint: TextPaint,
        maxWidth: Float = Float.POSITIVE_INFINITY, maxHeight: Float = Float.POSITIVE_INFINITY, key: String,
    ) {
        CanvasWidgets.drawFittedText(canvas, text, x, centerY, paint, maxWidth, maxHeight, key)
    }

    @JvmStatic
    fun drawFittedText(canvas: Canvas, text: String, x: Float, centerY: Float, paint: TextPaint, maxWidth: Float, maxHeight: Float, key: String) {
        CanvasWidgets.drawFittedText(canvas, text, x, centerY, paint, maxWidth, maxHeight, key)
    }

    /** Lines (text and paint) stacked and centred as a block on centerY, anchored at x by align. */
    @JvmStatic
    fun drawTextLines(
        canvas: Canvas, lines: List<Pair<String, TextPaint>>, x: Float, centerY: Float, lineSpacing: Float = 0f,
        align: TextAlign = TextAlign.START, key: String, maxWidth: Float = Float.POSITIVE_INFINITY, maxHeight: Float = Float.POSITIVE_INFINITY,
    ) {
        CanvasWidgets.drawTextLines(canvas, lines, x, centerY, lineSpacing, align, key, maxWidth, maxHeight)
    }

    /**
     * Text centred on (x, centerY) as the thirty faces call it, with the default-argument mask
     * they kept: bit 0x20 leaves the width unlimited (drawFittedText$default).
     */
    @JvmStatic
    fun drawFittedText(canvas: Canvas, text: String, x: Float, centerY: Float, paint: TextPaint, maxWidth: Float, key: String, mask: Int) {
        CanvasWidgets.`drawFittedText$default`(canvas, text, x, centerY, paint, maxWidth, key, mask)
    }

    /** Lines stacked as drawTextLines$default: mask bits 0x10, 0x20 and 0x80 drop lineSpacing, align and maxWidth. */
    @JvmStatic
    fun drawTextLinesDefaults(
        canvas: Canvas, lines: List<Pair<String, TextPaint>>, x: Float, centerY: Float, lineSpacing: Float,
        align: TextAlign?, key: String, maxWidth: Float, mask: Int,
    ) {
        CanvasWidgets.`drawTextLines$default`(canvas, lines, x, centerY, lineSpacing, align ?: TextAlign.START, key, maxWidth,
            if (align == null) mask or 0x20 else mask)
    }

    /** The text split into two lines at the break that leaves the wider line narrowest. */
    @JvmStatic
    fun splitBalanced(text: String, measure: (String) -> Float): List<String> = CanvasWidgets.splitBalanced(text, measure)

    @JvmStatic
    fun splitBalanced(text: String, measurer: TextWidthMeasurer): List<String> = wrapLines(text, measurer)
}
