package app.widget.render

/**
 * Horizontal anchor of drawn text lines (CanvasWidgets.drawTextLines): START puts x at the line's
 * left edge, CENTER at its middle and END at its right edge, in that ordinal order.
 */
enum class TextAlign {
    START,
    CENTER,
    END,
}
