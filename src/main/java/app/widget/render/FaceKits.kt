package app.widget.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import app.widget3.CanvasDrawer
import app.widget3.WidgetUtils
import com.cyvinix.one4widgets.data.HourForecast
import java.util.Calendar

/** A text paint in the bold or regular face; color stays the text colour unless given. */
private fun stylePaint(style: TextStyle, size: Float, letterSpacing: Float, color: Int, bold: Boolean, condensed: Boolean): TextPaint =
    style.createPaint(if (bold) style.boldTypeface else style.regularTypeface, size, color, letterSpacing, condensed)

private fun scaledDp(style: TextStyle): Float = (style.source as Context).resources.displayMetrics.density * style.lineSpacing

/**
 * The studio-ten faces' helpers (WidgetLayoutRenderer): paints, texts in boxes, the week start,
 * the current time, date and temperature.
 */
object FaceKit {

    @JvmStatic
    fun densityScale(style: TextStyle): Float = scaledDp(style)

    /**
     * A text paint of size px. condensed keeps the size inside the style's clamp (createPaint's
     * shrinkToFit).
     */
    @JvmStatic
    fun createTextPaint(size: Float, letterSpacing: Float, color: Int? = null, bold: Boolean = false, condensed: Boolean = false, style: TextStyle): TextPaint =
        stylePaint(style, size, letterSpacing, color ?: style.limit, bold, condensed)

    /** An accent-coloured label paint (bold or regular) with letter spacing. */
    @JvmStatic
    fun createAccentPaint(style: TextStyle, size: Float, color: Int, bold: Boolean, letterSpacing: Float): TextPaint =
        stylePaint(style, size, letterSpacing, color, bold, false)

    @JvmStatic
    fun currentTimeText(context: Context): String = WeatherIconPainter.timeText(context)

    @JvmStatic
    fun formatDatePattern(context: Context, pattern: String): String = WeatherIconPainter.formatDate(context, pattern)

    /** The current temperature, or "—" without a location and a plausible reading. */
    @JvmStatic
    fun formatTemperatureText(context: Context): String = WeatherIconPainter.temperatureText(context)

    @JvmStatic
    fun hasTemperatureData(context: Context): Boolean = HourlyForecastUtil.hasWeatherData(context)

    /** Midnight of the first day of calendar's week, after the week-start setting. */
    @JvmStatic
    fun getWeekStartCalendar(context: Context, calendar: Calendar): Calendar {
        val start = calendar.clone() as Calendar
        val first = WidgetUtils.getFirstDayOfWeekSetting(context)
        val back = (start.get(Calendar.DAY_OF_WEEK) - first + 7) % 7
        start.add(Calendar.DAY_OF_YEAR, -back)
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        return start
    }

    @JvmStatic
    fun drawCard(canvas: Canvas, key: String, rect: RectF, color: Int, radius: Float) {
        CanvasDrawer.drawRoundRect(canvas, "StudioTrio_$key", rect, radius, radius, WidgetRenderer5.fillPaint(color))
    }

    /** A filled rounded bar (the faces' dividers and hour marks). */
    @JvmStatic
    fun drawStudioFace(canvas: Canvas, rect: RectF, color: Int, radius: Float) {
        CanvasDrawer.drawRoundRect(canvas, "StudioTenFaces_bar", rect, radius, radius, WidgetRenderer5.fillPaint(color))
    }

    /** Text fitted into rect from size dp, left or centred; digits shrink to the width, other text is ellipsized. */
    @JvmStatic
    fun drawTextInRect(
        canvas: Canvas, key: String, text: String, rect: RectF, style: TextStyle, size: Float,
        bold: Boolean = false, color: Int = style.limit, centered: Boolean = false, digits: Boolean = false,
    ) {
        WeatherComboRenderer.drawFittedTextAs(canvas, "StudioTrio_$key", text, rect, style, size, bold, color, if (centered) Paint.Align.CENTER else Paint.Align.LEFT, digits)
    }
}

/** The tall column faces' helpers (WidgetLayoutRenderer): ForecastPaints' paints and texts with default arguments. */
object ColumnKit {

    /** Sample temperatures for previews, one an hour (ForecastPaints.TEMP_STEPS). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val previewTemps: List<Double> get() = ForecastPaints.TEMP_STEPS as List<Double>

    @JvmStatic
    fun density(style: TextStyle): Float = scaledDp(style)

    @JvmStatic
    fun caps(text: String): String = ForecastPaints.upperCase(text)

    @JvmStatic
    fun createTextPaint(size: Float, letterSpacing: Float, color: Int? = null, bold: Boolean = false, condensed: Boolean = false, style: TextStyle): TextPaint =
        stylePaint(style, size, letterSpacing, color ?: style.limit, bold, condensed)

    @JvmStatic
    fun fillPaint(color: Int): Paint = ForecastPaints.createFillPaint(color)

    @JvmStatic
    fun strokePaint(color: Int, width: Float): Paint = ForecastPaints.createStrokePaint(color, width)

    @JvmStatic
    fun formatDuration(minutes: Int): String = ForecastPaints.formatDuration(minutes)

    /** One line shrunk to maxWidth (then ellipsized), centred on y and anchored at x by align. */
    @JvmStatic
    fun drawAnchoredText(canvas: Canvas, key: String, text: String, x: Float, y: Float, paint: TextPaint, maxWidth: Float, align: TextAlign) {
        val fitted = CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, 0.6f)
        CanvasWidgets.drawTextLines(canvas, listOf(fitted to paint), x, y, 0f, align, key, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    }
}

/** The tall poster faces' helpers (WidgetLayoutRenderer). */
object PosterKit {

    /** Sample temperatures for previews, one an hour (at most five are read). */
    @JvmField
    val previewTemps: List<Double> = listOf(19.0, 21.0, 22.0, 21.0, 18.0)

    @JvmStatic
    fun density(style: TextStyle): Float = scaledDp(style)

    @JvmStatic
    fun createTextPaint(size: Float, letterSpacing: Float, color: Int? = null, bold: Boolean = false, condensed: Boolean = false, style: TextStyle): TextPaint =
        stylePaint(style, size, letterSpacing, color ?: style.limit, bold, condensed)

    /** Previews always have weather; otherwise a location name and a plausible temperature are needed. */
    @JvmStatic
    fun hasWeather(style: TextStyle): Boolean =
        style.widgetId == WidgetRenderer5.PREVIEW_WIDGET_ID || HourlyForecastUtil.hasWeatherData(style.source as Context)

    /** A full-width hairline in the divider colour at y. */
    @JvmStatic
    fun drawDivider(y: Float, width: Float, canvas: Canvas, style: TextStyle, key: String) {
        CanvasDrawer.drawLine(canvas, key, 0f, y, width, y, WidgetRenderer5.strokePaint(style.getDividerColor(40), scaledDp(style)))
    }
}

/** The next-ten data faces' helpers (WidgetFaces): HourlyForecastUtil's paints and readings under the faces' names. */
object WidgetPaints {

    @JvmStatic
    fun densityUnit(style: TextStyle): Float = HourlyForecastUtil.getScaledDensity(style)

    /** mask 4: the text colour; 8: the regular face (bold otherwise); 16: no letter spacing. */
    @JvmStatic
    fun textPaint(size: Float, letterSpacing: Float, color: Int, mask: Int, style: TextStyle): TextPaint =
        HourlyForecastUtil.createTextPaint(size, letterSpacing, color, mask, style)

    @JvmStatic
    fun fillPaint(color: Int): Paint = HourlyForecastUtil.createFillPaint(color)

    /** A one-dp stroke in the divider colour at alpha. */
    @JvmStatic
    fun dividerPaint(style: TextStyle, alpha: Int): Paint = HourlyForecastUtil.createStrokePaint(style, alpha)

    @JvmStatic
    fun drawPill(canvas: Canvas, rect: RectF, color: Int, radius: Float) {
        HourlyForecastUtil.drawTemperatureCurve(canvas, rect, color, radius)
    }

    @JvmStatic
    fun formatDuration(minutes: Int): String = HourlyForecastUtil.formatDuration(minutes)

    @JvmStatic
    fun hasWeather(context: Context): Boolean = HourlyForecastUtil.hasWeatherData(context)

    /** The current temperature text (a sample in previews, "—" without weather). */
    @JvmStatic
    fun currentTemp(style: TextStyle): String = HourlyForecastUtil.getSubtitle(style)

    @JvmStatic
    fun hourlyForecast(style: TextStyle): List<HourForecast> = HourlyForecastUtil.loadForecasts(style)
}
