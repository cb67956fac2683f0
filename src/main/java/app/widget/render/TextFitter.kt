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
}
