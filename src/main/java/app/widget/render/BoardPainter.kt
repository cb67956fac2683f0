package app.widget.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import java.util.Locale

/**
 * The board layouts' helpers (WidgetLayoutRenderer: board, stack, day/week, line, search combos)
 * under the names and default arguments they call; the work is WeatherComboRenderer's.
 */
object BoardPainter {

    /** Preview hours as (temperature, condition code), one an hour from the next full hour (WeatherComboRenderer's). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val previewHours: List<Pair<Number, Number>> get() = WeatherComboRenderer.iconThresholds as List<Pair<Number, Number>>

    @JvmStatic
    fun dpToPx(style: TextStyle): Float = WeatherComboRenderer.dpToPx(style)

    @JvmStatic
    fun clampedSize(base: Float, scale: Float, style: TextStyle): Float = WeatherComboRenderer.clampedSize(base, scale, style)

    @JvmStatic
    fun hasWeatherData(style: TextStyle): Boolean = WeatherComboRenderer.hasWeatherData(style)

    @JvmStatic
    fun formatDate(style: TextStyle, pattern: String): String = WeatherComboRenderer.formatDate(style, pattern)

    @JvmStatic
    fun timeText(style: TextStyle): String = WeatherComboRenderer.timeText(style)

    @JvmStatic
    fun temperatureText(style: TextStyle): String = WeatherComboRenderer.temperatureText(style)

    @JvmStatic
    fun conditionText(style: TextStyle): String = WeatherComboRenderer.conditionText(style)

    @JvmStatic
    fun lastLocationName(style: TextStyle): String = WeatherComboRenderer.lastLocationName(style)

    @JvmStatic
    fun forecastSummary(style: TextStyle): String = WeatherComboRenderer.forecastSummary(style)

    /** The first letter in title case (weekday names come lower-case in some locales). */
    @JvmStatic
    fun capitalize(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    @JvmStatic
    fun drawIcon(canvas: Canvas, cx: Float, cy: Float, size: Float, style: TextStyle) {
        WeatherComboRenderer.drawIcon(canvas, cx, cy, size, style)
    }

    @JvmStatic
    fun drawConditionIcon(canvas: Canvas, cx: Float, cy: Float, size: Float, style: TextStyle, conditionCode: Int, isDay: Boolean) {
        WeatherComboRenderer.drawConditionIcon(canvas, cx, cy, size, style, conditionCode, isDay)
    }

    @JvmStatic
    fun drawPillBackground(canvas: Canvas, key: String, bounds: RectF, color: Int, radius: Float) {
        WeatherComboRenderer.drawPillBackground(canvas, key, bounds, color, radius)
    }

    /** A rule in the divider colour from (startX, startY) to (stopX, stopY). */
    @JvmStatic
    fun drawSearchLabel(canvas: Canvas, key: String, startX: Float, startY: Float, stopX: Float, stopY: Float, style: TextStyle) {
        WeatherComboRenderer.drawDivider(canvas, key, startX, startY, stopX, stopY, style)
    }

    /** The search pill with its lens, the hint and (showMic) the microphone. */
    @JvmStatic
    fun drawSearchBar(canvas: Canvas, key: String, bounds: RectF, style: TextStyle, showMic: Boolean, limitRight: Float) {
        WeatherComboRenderer.INSTANCE.drawSearchBar(canvas, key, bounds, style, showMic, limitRight)
    }

    /**
     * Text fitted into bounds from size dp. Digits (times, temperatures) shrink to the width;
     * other text is ellipsized past a shrink to 75 %.
     */
    @JvmStatic
    fun drawText(
        canvas: Canvas, key: String, text: String, bounds: RectF, style: TextStyle, size: Float,
        bold: Boolean = false, color: Int = style.limit, align: Paint.Align = Paint.Align.LEFT, digits: Boolean = false,
    ) {
        WeatherComboRenderer.drawFittedText(canvas, key, text, bounds, style, size, bold, color, align, digits)
    }

    /** The upper text box of tile index in a row of tiles cardWidth wide with gap between. */
    @JvmStatic
    fun tileTopRect(cardWidth: Float, gap: Float, top: Float, height: Float, index: Int): RectF =
        WeatherComboRenderer.topRectBounds(cardWidth, gap, top, height, index)

    @JvmStatic
    fun tileBottomRect(cardWidth: Float, gap: Float, top: Float, height: Float, index: Int): RectF =
        WeatherComboRenderer.bottomRectBounds(cardWidth, gap, top, height, index)
}
