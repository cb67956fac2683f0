package app.widget.render

import android.graphics.Canvas
import android.text.TextPaint

/**
 * The text helpers of the drawn faces (WidgetFaces) under the names and default arguments they
 * call; the work is CanvasWidgets' (fitting, ellipsizing, centred and stacked lines).
 */
object TextBlocks {

    /** Shrinks paint (at most to minScale of its size) until text fits maxWidth, then ellipsizes; paint stays shrunk. */
    @JvmStatic
    fun fitText(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String =
        CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, minScale)

    @JvmStatic
    fun ellipsize(text: String, paint: TextPaint, maxWidth: Float): String = CanvasWidgets.ellipsizeText(text, paint, maxWidth)

    /** One text centred on (x, centerY), shrunk only to fit maxWidth. */
    @JvmStatic
    fun drawTextLines(canvas: Canvas, text: String, x: Float, centerY: Float, paint: TextPaint, maxWidth: Float = Float.POSITIVE_INFINITY, id: String) {
        CanvasWidgets.drawFittedText(canvas, text, x, centerY, paint, maxWidth, Float.POSITIVE_INFINITY, id)
    }

    /** One text centred on (x, centerY), shrunk to fit maxWidth and maxHeight. */
    @JvmStatic
    fun drawCenteredFitted(canvas: Canvas, text: String, x: Float, centerY: Float, paint: TextPaint, maxWidth: Float, maxHeight: Float, id: String) {
        CanvasWidgets.drawFittedText(canvas, text, x, centerY, paint, maxWidth, maxHeight, id)
    }

    /** Lines (text and paint) stacked and centred as a block on centerY, anchored at x by align. */
    @JvmStatic
    fun drawFittedText(
        canvas: Canvas, lines: List<Pair<String, TextPaint>>, x: Float, centerY: Float, lineSpacing: Float = 0f,
        align: TextAlign = TextAlign.START, id: String, maxWidth: Float = Float.POSITIVE_INFINITY, maxHeight: Float = Float.POSITIVE_INFINITY,
    ) {
        CanvasWidgets.drawTextLines(canvas, lines, x, centerY, lineSpacing, align, id, maxWidth, maxHeight)
    }
}
