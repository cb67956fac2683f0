/*
 * Paints one of many fixed widget faces onto a Canvas, picked by the integer given at
 * construction. Faces include date progress bars, week and month grids, weather readouts and
 * gauges, battery displays, a framed date card and an agenda. Each draw call reads everything
 * fresh: the current Calendar, shared preferences, battery state, forecast and weather helpers,
 * and calendar events. The TextStyle argument supplies the Context (through its source),
 * typefaces, colors and spacing. Types 0–12 and the fallback gauge are drawn inline, while 11 and
 * 13–28 delegate to private methods of this class or to WidgetRenderer4.drawClockFace. No state
 * survives between calls, so faces can be redrawn in any order.
 */
package app.widget.render

import app.widget.render.WidgetRenderer4Faces as WidgetRenderer4
import app.widget.ui.Util
import app.widget3.CanvasDrawer.drawArc
import app.widget3.CanvasDrawer.drawCircle
import app.widget3.CanvasDrawer.drawDrawable
import app.widget3.CanvasDrawer.drawFittedText
import app.widget3.CanvasDrawer.drawLine
import app.widget3.CanvasDrawer.drawPath
import app.widget3.CanvasDrawer.drawRectCoords
import app.widget3.CanvasDrawer.drawRoundRect
import app.widget3.CanvasDrawer.drawTextAt
import app.widget3.LocationHelper
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.BatteryManager
import com.cyvinix.one4widgets.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * The face type is fixed for the life of the instance. Any value outside 0–28, including
 * negatives, draws the temperature gauge in the else branch.
 */
class WidgetRenderer2(private val type: Int) : CanvasPainter {
    /**
     * Branches that need a Context cast extra.source to one. If source is not a Context, that cast
     * throws ClassCastException. Most text and gap sizes take the smaller of a share of the widget
     * size and density * lineSpacing * N, so large widgets stop growing text once the
     * density-based limit is reached.
     */
    override fun draw(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        when (type) {
            0 -> {
                // Month progress face: four pill bars, one per week-sized slice of the month, each
                // filled by how far today has moved through it, with the month name and a
                // day/total counter above.
                val calendar = Calendar.getInstance()
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val density = (extra.source as Context).resources.displayMetrics.density
                // Four bars plus three gaps fill the width exactly. For example, width 400,
                // density 2, lineSpacing 1 gives gap = min(10, 16) = 10 and bar = (400 − 30) / 4 =
                // 92.5.
                val gap = min(0.025f * width, density * extra.lineSpacing * 8f)
                val bar = (width - gap * 3f) / 4f
                for (index in 0 until 4) {
                    // Slices are days 1–7, 8–14, 15–21 and 22 onward. For index 3, end is the
                    // month length, so days 29–31 join the last bar and a 28-day February gives a
                    // last slice of 22–28.
                    val start = index * 7 + 1
                    val end = if (index == 3) daysInMonth else minOf(daysInMonth, start + 6)
                    // With day 10 in a 31-day month: slice 0 gives 10/7, clamped to 1; slice 1
                    // gives (10 − 8 + 1)/7 ≈ 0.43; slices 2 and 3 go negative and clamp to 0. This
                    // yields one full bar, one partial bar and two empty ones.
                    val fill = ((day - start + 1).toFloat() / (end - start + 1)).coerceIn(0f, 1f)
                    val left = index * (bar + gap)
                    val rect = RectF(left, height * 0.44f, left + bar, height * 0.76f)
                    // The track is drawn first, then the fill over the same rect with the same
                    // left edge. A radius of half the height gives pill ends, and a fill of 0
                    // produces a zero-width rect.
                    paint.color = extra.getDividerColor(32)
                    drawRoundRect(canvas, "DrawnFacesThirty_10", rect, rect.height() / 2f, rect.height() / 2f, paint)
                    paint.color = extra.hyphenation
                    drawRoundRect(canvas, "DrawnFacesThirty_11", RectF(rect.left, rect.top, rect.left + rect.width() * fill, rect.bottom), rect.height() / 2f, rect.height() / 2f, paint)
                }
                val monthPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(0.19f * height, density * extra.lineSpacing * 18f), extra.maxLines, 0.09f)
                // The month name is upper-cased in the default locale and ellipsized to 70% of the
                // width, so it cannot run into the right-aligned counter.
                drawTextAt(canvas, "DrawnFacesThirty_12", ellipsizeText(formatDatePattern("MMMM").uppercase(Locale.getDefault()), monthPaint, width * 0.7f), 0f, height * 0.22f, monthPaint)
                val dayPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(height * 0.3f, density * extra.lineSpacing * 26f), extra.limit)
                val progress = "$day/$daysInMonth"
                // The counter is right-aligned by starting it at width minus its measured width,
                // for example "10/31".
                drawTextAt(canvas, "DrawnFacesThirty_13", progress, width - dayPaint.measureText(progress), height * 0.24f, dayPaint)
            }
            1 -> {
                // Week list face: seven horizontal bars, one per weekday in the configured week
                // order, with today's bar wider and in the accent color.
                val context = extra.source as Context
                val calendar = Calendar.getInstance()
                // Only Calendar.SUNDAY (1) or Calendar.MONDAY (2) are taken from the week_start
                // preference. Any other value, including the default 0, falls back to the locale's
                // first day. That fallback is itself reduced to Sunday or Monday, so a
                // Saturday-start locale becomes Monday.
                val weekStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
                val defaultStart = Calendar.getInstance().firstDayOfWeek
                calendar.firstDayOfWeek = if (weekStart == Calendar.SUNDAY || weekStart == Calendar.MONDAY) weekStart else {
                    if (defaultStart == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
                }
                // Position of today within the configured week
                val selected = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
                // shortWeekdays is indexed by the Calendar constants 1–7, and slot 0 is unused.
                // That is why dayIndex below is computed 1-based.
                val labels = DateFormatSymbols.getInstance().shortWeekdays
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val labelPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(0.065f * height, context.resources.displayMetrics.density * extra.lineSpacing * 10f), extra.maxLines)
                for (index in 0 until 7) {
                    // Rows step by 13% of the height from a 10% top, so the last row spans 0.88h
                    // to 0.935h.
                    val y = (index * 0.13f + 0.1f) * height
                    // Days already passed this week get divider alpha 85, later days 32, and today
                    // the accent color plus a 0.7-width bar instead of 0.52.
                    paint.color = if (index == selected) extra.hyphenation else extra.getDividerColor(if (index < selected) 85 else 32)
                    val w = if (index == selected) width * 0.7f else width * 0.52f
                    drawRoundRect(canvas, "DrawnFacesThirty_14", RectF(width * 0.23f, y, width * 0.23f + w, y + 0.055f * height), height * 0.03f, height * 0.03f, paint)
                    // This rotates the weekday from the configured start. With a Monday start (2),
                    // index 0 gives (1 + 0) % 7 + 1 = 2 (Monday) and index 6 gives (1 + 6) % 7 + 1
                    // = 1 (Sunday).
                    val dayIndex = (calendar.firstDayOfWeek - 1 + index) % 7 + 1
                    drawTextAt(canvas, "DrawnFacesThirty_15", labels[dayIndex].take(1).uppercase(Locale.getDefault()), 0f, y + 0.05f * height, labelPaint)
                }
            }
            2 -> {
                val calendar = Calendar.getInstance()
                // Calendar.MONTH is 0-based, so January–March gives quarter 0 and October–December
                // gives 3.
                val quarter = calendar.get(Calendar.MONTH) / 3
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val context = extra.source as Context
                val gap = min(0.025f * width, context.resources.displayMetrics.density * extra.lineSpacing * 8f)
                val bar = (width - gap * 3f) / 4f
                for (quarterIndex in 0 until 4) {
                    val left = quarterIndex * (bar + gap)
                    val rect = RectF(left, height * 0.18f, left + bar, height * 0.82f)
                    // Four tall tiles labelled Q1–Q4. Only the current quarter is filled with the
                    // accent color; the others use divider alpha 24.
                    paint.color = if (quarterIndex == quarter) extra.hyphenation else extra.getDividerColor(24)
                    // The corner radius is 13% of the smaller of the bar width and the widget
                    // height, so narrow bars do not get radii larger than their width.
                    drawRoundRect(canvas, "DrawnFacesThirty_18", rect, Math.min(bar, height) * 0.13f, Math.min(bar, height) * 0.13f, paint)
                    // The current quarter's label color is one of two fixed colors chosen by
                    // extra.includePad. Other quarters use extra.maxLines.
                    val onAccent = if (quarterIndex == quarter) if (extra.includePad) 0xFF101114.toInt() else 0xFFFFFFFF.toInt() else extra.maxLines
                    drawText(canvas, "Q${quarterIndex + 1}", rect.centerX(), rect.centerY(), TextStyle.makePaint(extra, extra.boldTypeface, min(height * 0.2f, context.resources.displayMetrics.density * extra.lineSpacing * 25f), onAccent), 0f, "DrawnFacesThirty_text_18")
                }
            }
            3 -> {
                // Date card face: a rounded outline inset 5% on every side, with an accent stroke
                // over its top-left corner, and the day number, weekday and month centered inside.
                val rect = RectF(width * 0.05f, height * 0.05f, width * 0.95f, height * 0.95f)
                val corner = Math.min(width, height) * 0.08f
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = Math.min(width, height) * 0.012f
                paint.color = extra.getDividerColor(64)
                drawRoundRect(canvas, "DrawnFacesThirty_16", rect, corner, corner, paint)
                paint.color = extra.hyphenation
                val path = Path()
                // The accent path starts on the left edge where the corner ends. It traces the
                // corner arc from 180° sweeping 90° to the top edge, then runs along the top to
                // 34% of the rect width.
                path.moveTo(rect.left, rect.top + corner)
                // The arc's bounding square is 2 × corner on a side, matching the outline's corner
                // radius, so the accent sits exactly on the outline's curve.
                path.arcTo(RectF(rect.left, rect.top, rect.left + corner * 2f, rect.top + corner * 2f), 180f, 90f, false)
                path.lineTo(rect.left + rect.width() * 0.34f, rect.top)
                drawPath(canvas, "DrawnFacesThirty_17", path, paint)
                val density = (extra.source as Context).resources.displayMetrics.density
                val day = formatDatePattern("d")
                val dayPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(height * 0.43f, density * extra.lineSpacing * 62f), extra.limit, -0.045f)
                drawText(canvas, day, width / 2f, height * 0.43f, dayPaint, 0f, "DrawnFacesThirty_text_15")
                val labelPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(height * 0.075f, density * extra.lineSpacing * 11f), extra.maxLines, 0.1f)
                // Weekday and month share labelPaint and the same shrinkToFit limits of 78% of the
                // width and 0.62.
                drawText(canvas, shrinkToFit(formatDatePattern("EEEE").uppercase(Locale.getDefault()), labelPaint, width * 0.78f, 0.62f), width / 2f, height * 0.7f, labelPaint, 0f, "DrawnFacesThirty_text_16")
                drawText(canvas, shrinkToFit(formatDatePattern("MMMM").uppercase(Locale.getDefault()), labelPaint, width * 0.78f, 0.62f), width / 2f, height * 0.82f, labelPaint, 0f, "DrawnFacesThirty_text_17")
            }
            4 -> {
                val calendar = Calendar.getInstance()
                // Year face: twelve month bars with bottoms aligned at 74% of the height, the year
                // below on the left, and the percentage of the year elapsed on the right.
                val month = calendar.get(Calendar.MONTH)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val density = (extra.source as Context).resources.displayMetrics.density
                val gap = min(0.012f * width, density * extra.lineSpacing * 4f)
                // Twelve bars and eleven gaps fill the width. The gap here is capped lower than in
                // the four-bar faces (1.2% of the width, or density × lineSpacing × 4).
                val bar = (width - gap * 11f) / 12f
                for (index in 0 until 12) {
                    // Heights cycle through 0.20, 0.28 and 0.36 of the height by index % 3, giving
                    // a repeating three-step pattern across the months.
                    val barHeight = (index % 3 * 0.08f + 0.2f) * height
                    val left = index * (bar + gap)
                    val top = height * 0.74f
                    // Past months get divider alpha 88, future months 32, and the current month
                    // the accent color. A radius of bar / 2 fully rounds each bar's ends.
                    paint.color = if (index == month) extra.hyphenation else extra.getDividerColor(if (index < month) 88 else 32)
                    drawRoundRect(canvas, "DrawnFacesThirty_19", RectF(left, top - barHeight, left + bar, top), bar / 2f, bar / 2f, paint)
                }
                val yearPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(0.2f * height, density * extra.lineSpacing * 18f), extra.maxLines, 0.09f)
                drawTextAt(canvas, "DrawnFacesThirty_20", formatDatePattern("yyyy"), 0f, height * 0.94f, yearPaint)
                // The integer cast truncates. Day 100 of 365 gives 27.39, so "27%", and only the
                // last day reaches "100%".
                val progress = "${(calendar.get(Calendar.DAY_OF_YEAR).toFloat() / calendar.getActualMaximum(Calendar.DAY_OF_YEAR) * 100).toInt()}%"
                drawTextAt(canvas, "DrawnFacesThirty_21", progress, width - yearPaint.measureText(progress), height * 0.94f, yearPaint)
            }
            5 -> {
                // This maps DAY_OF_WEEK onto a Monday-first index: Monday (2) gives 0, Friday (6)
                // gives 4, Saturday (7) gives 5 and Sunday (1) gives 6. The mapping ignores the
                // week_start preference.
                val selected = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
                // slice(2..6) takes the Calendar entries Monday through Friday, each reduced to
                // one upper-case letter.
                val labels = DateFormatSymbols.getInstance().shortWeekdays
                    .slice(2..6).map { it.take(1).uppercase(Locale.getDefault()) }
                val context = extra.source as Context
                val gap = min(0.025f * width, context.resources.displayMetrics.density * extra.lineSpacing * 8f)
                // Five weekday cells and four gaps fill the left 84% of the width, leaving the
                // strip on the right for the two weekend dots.
                val cell = (width * 0.84f - gap * 4f) / 5f
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val textPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(height * 0.16f, context.resources.displayMetrics.density * extra.lineSpacing * 20f), extra.limit)
                labels.forEachIndexed { index, label ->
                    val rect = RectF(index * (cell + gap), height * 0.16f, index * (cell + gap) + cell, height * 0.78f)
                    // On Saturday or Sunday every cell has index < selected, so all five use the
                    // past-day alpha of 56 and none is accented.
                    paint.color = if (index == selected) extra.hyphenation else extra.getDividerColor(if (index < selected) 56 else 24)
                    drawRoundRect(canvas, "DrawnFacesThirty_22", rect, Math.min(cell, height) * 0.16f, Math.min(cell, height) * 0.16f, paint)
                    drawText(canvas, label, rect.centerX(), rect.centerY(), textPaint, 0f, "DrawnFacesThirty_text_19")
                }
                repeat(2) { row ->
                    val y = (row * 0.3f + 0.36f) * height
                    // The upper dot at x = 0.92w and y = 0.36h is accented when selected is 5
                    // (Saturday). The lower dot at y = 0.66h is accented when selected is 6
                    // (Sunday).
                    paint.color = if (selected == row + 5) extra.hyphenation else extra.getDividerColor(40)
                    drawCircle(canvas, "DrawnFacesThirty_23", width * 0.92f, y, height * 0.055f, paint)
                }
            }
            6 -> {
                val context = extra.source as Context
                // Weather counts as available only when automatic location is off and a non-empty
                // last_location is stored. The same test is repeated in the else branch,
                // drawLocationCard, drawWeatherSummary and drawLocationTemps.
                val hasWeather = !LocationHelper.isAutoLocation(context) && (context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString("last_location", "") ?: "").isNotEmpty()
                val temp = if (hasWeather) TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context)) else context.getString(R.string.value_placeholder)
                // The temperature is drawn large on the left in the accent color. Without weather
                // it shows the value_placeholder string instead.
                val tempPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(0.42f * height, context.resources.displayMetrics.density * extra.lineSpacing * 38f), extra.hyphenation, -0.035f)
                drawTextAt(canvas, "DrawnFacesThirty_24", temp, 0f, height * 0.57f, tempPaint)
                // Condition and location text start just right of the temperature, but never
                // further right than 34% of the width. For width 400 and a temperature 90 wide:
                // min(136, 32 + 90) = 122.
                val textX = minOf(width * 0.34f, width * 0.08f + tempPaint.measureText(temp))
                val condition = if (hasWeather) WeatherUtils.currentConditionLabel(context) else context.getString(R.string.weather_needs_location)
                val conditionPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(0.25f * height, context.resources.displayMetrics.density * extra.lineSpacing * 21f), extra.limit)
                // The condition goes through shrinkToFit against the remaining width. The location
                // line below it is ellipsized to the same width.
                drawTextAt(canvas, "DrawnFacesThirty_25", shrinkToFit(condition, conditionPaint, width - textX, 0.7f), textX, height * 0.43f, conditionPaint)
                val locationPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(0.2f * height, context.resources.displayMetrics.density * extra.lineSpacing * 17f), extra.maxLines, 0.07f)
                drawTextAt(canvas, "DrawnFacesThirty_26", ellipsizeText(if (hasWeather) context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString("last_location", "") ?: "" else context.getString(R.string.rt_weather), locationPaint, width - textX), textX, height * 0.74f, locationPaint)
            }
            7 -> {
                val context = extra.source as Context
                // Temperature arc face: a 270° arc opening downward from 135°, a centered value,
                // and a label near the bottom.
                val temperature = WeatherUtils.currentTemperature(context)
                val size = minOf(width, height)
                val rect = RectF(width / 2f - size * 0.4f, height / 2f - size * 0.4f, width / 2f + size * 0.4f, height / 2f + size * 0.4f)
                // The arc progress passed is (temperature + 10) / 50, so −10 gives 0, 15 gives 0.5
                // and 40 gives 1. The arc is drawn from currentTemperature even when no location
                // name is set.
                drawArcProgress(canvas, rect, (temperature + 10f) / 50f, extra, size * 0.055f, 135f, 270f)
                // Only the number falls back to the placeholder when locationName is empty.
                val value = if (WeatherUtils.locationName(context).isNotEmpty()) TempUnits.formatTemperature(context, temperature) else context.getString(R.string.value_placeholder)
                drawText(canvas, value, width / 2f, height * 0.44f, TextStyle.makePaint(extra, extra.boldTypeface, min(size * 0.27f, context.resources.displayMetrics.density * extra.lineSpacing * 42f), extra.limit, -0.04f), 0f, "DrawnFacesThirty_text_20")
                drawText(canvas, context.getString(R.string.rt_weather).uppercase(Locale.getDefault()), width / 2f, height * 0.9f, createTextPaintScaled(extra, height), 0f, "DrawnFacesThirty_text_21")
            }
            8 -> {
                val context = extra.source as Context
                // Forecast face: up to four bars scaled by each day's maximum between the lowest
                // minimum and the highest maximum, with the first day in the accent color.
                val days = ForecastSource.loadForecastDays(context).take(4)
                // If no forecast is loaded, maxima becomes four zeros. The minimum defaults to 0
                // and the maximum to 1, so the division below stays defined.
                val maxima = if (days.isEmpty()) listOf(0f, 0f, 0f, 0f) else days.map { it.tempMax.toFloat() }
                val minimum = days.minOfOrNull { it.tempMin.toFloat() } ?: 0f
                val maximum = days.maxOfOrNull { it.tempMax.toFloat() } ?: 1f
                // When every bound is equal, one is added to the top. This keeps adjustedMaximum −
                // minimum above zero.
                val adjustedMaximum = if (maximum == minimum) maximum + 1f else maximum
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val gap = min(0.03f * width, context.resources.displayMetrics.density * extra.lineSpacing * 10f)
                val bar = (width - gap * 3f) / 4f
                for (index in 0 until 4) {
                    // Take minimum 10, maximum 30 and a day whose maximum is 20: (20 − 10) / 20 =
                    // 0.5. Results are clamped to at least 0.12, so the coldest day and missing
                    // days still show a short bar.
                    val progress = ((maxima.getOrElse(index) { 0f } - minimum) / (adjustedMaximum - minimum)).coerceIn(0.12f, 1f)
                    val left = index * (bar + gap)
                    // The bar height is h × (0.22 + 0.32p) above the 0.72h baseline. p = 1 puts
                    // the top at 0.18h, and p = 0.12 puts it near 0.46h.
                    val top = height * 0.72f - (height * (0.22f + progress * 0.32f))
                    paint.color = if (index == 0) extra.hyphenation else extra.getDividerColor(52)
                    drawRoundRect(canvas, "DrawnFacesThirty_27", RectF(left, top, left + bar, height * 0.72f), bar * 0.18f, bar * 0.18f, paint)
                    // Slots beyond the loaded days are labelled with a dash.
                    val dayName = days.getOrNull(index)?.shortName ?: "—"
                    drawText(canvas, dayName.uppercase(Locale.getDefault()), left + bar / 2f, height * 0.88f, TextStyle.makePaint(extra, extra.regularTypeface, min(height * 0.1f, context.resources.displayMetrics.density * extra.lineSpacing * 13f), extra.maxLines, 0.12f), 0f, "DrawnFacesThirty_text_22")
                }
            }
            9 -> {
                val size = minOf(width, height)
                val cx = width / 2f; val cy = height / 2f; val radius = size * 0.4f
                val context = extra.source as Context
                // A missing or negative last_wind_deg, default −1, becomes 0. In that case the
                // needle points up.
                val deg = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getInt("last_wind_deg", -1).let { if (it < 0) null else it } ?: 0
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                Util.setStroke(paint, Paint.Style.STROKE, size, 0.018f)
                paint.color = extra.getDividerColor(53)
                drawCircle(canvas, "DrawnFacesThirty_28", cx, cy, radius, paint)
                // Subtracting 90 turns compass degrees into canvas angles measured clockwise from
                // +x. Degree 0 gives −90°, which points up; 90 gives 0°, which points right.
                val angle = Math.toRadians((deg - 90).toDouble())
                paint.color = extra.hyphenation; paint.strokeWidth = size * 0.035f; paint.strokeCap = Paint.Cap.ROUND
                // The needle runs from the center to 72% of the radius. Canvas y grows downward,
                // so sin of −90° points upward.
                drawLine(canvas, "DrawnFacesThirty_29", cx, cy, cx + cos(angle).toFloat() * radius * 0.72f, cy + sin(angle).toFloat() * radius * 0.72f, paint)
                // The style is switched to FILL after the needle so the hub circle is solid, while
                // the accent color and width set for the needle carry over.
                paint.style = Paint.Style.FILL
                drawCircle(canvas, "DrawnFacesThirty_30", cx, cy, size * 0.045f, paint)
                val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                val wind = prefs.getInt("last_wind_kph", -1)
                // The wind label comes from last_wind_kph and falls back to the placeholder when
                // the stored value is the default −1.
                val label = if (wind >= 0) TempUnits.formatSpeed(context, wind) else context.getString(R.string.value_placeholder)
                drawText(canvas, label, cx, cy + radius * 0.6f, TextStyle.makePaint(extra, extra.boldTypeface, min(size * 0.11f, context.resources.displayMetrics.density * extra.lineSpacing * 15f), extra.limit), 0f, "DrawnFacesThirty_text_23")
            }
            10 -> {
                val context = extra.source as Context
                // The missing default −1 is clamped to 0, so an absent reading shows "0%" and an
                // empty tank.
                val humidity = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getInt("last_humidity", -1).coerceIn(0, 100)
                val rect = RectF(width * 0.24f, height * 0.08f, width * 0.76f, height * 0.91f)
                val corner = Math.min(width, height) * 0.14f
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = extra.getDividerColor(24)
                drawRoundRect(canvas, "DrawnFacesThirty_31", rect, corner, corner, paint)
                // The fill height is a share of the tank. At 60% humidity, fillTop sits 60% of the
                // rect's height above its bottom.
                val fillTop = rect.bottom - rect.height() * humidity / 100f
                // The accent rounded rect is drawn in full but clipped to the band below fillTop,
                // so the fill keeps the tank's rounded bottom. Restore drops the clip before any
                // text is drawn.
                canvas.save()
                canvas.clipRect(rect.left, fillTop, rect.right, rect.bottom)
                paint.color = extra.hyphenation
                drawRoundRect(canvas, "DrawnFacesThirty_32", rect, corner, corner, paint)
                canvas.restore()
                val label = "$humidity%"
                val labelPaint = TextStyle.makePaint(extra, extra.boldTypeface, min(0.22f * height, context.resources.displayMetrics.density * extra.lineSpacing * 34f), extra.limit)
                drawText(canvas, label, width / 2f, height * 0.49f, labelPaint, 0f, "DrawnFacesThirty_text_24")
                drawText(canvas, context.getString(R.string.rt_humidity), width / 2f, height * 0.72f, TextStyle.makePaint(extra, extra.regularTypeface, Math.min(height * 0.1f, context.resources.displayMetrics.density * extra.lineSpacing * 13f), extra.maxLines, 0.12f), 0f, "DrawnFacesThirty_text_25")
            }
            11 -> drawTapShortcuts(canvas, width, height, extra)
            12 -> {
                val context = extra.source as Context
                // Any exception from the battery service yields 0. coerceIn keeps other
                // out-of-range results between 0 and 100.
                val level = try {
                    (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).coerceIn(0, 100)
                } catch (exception: Exception) { 0 }
                val size = minOf(width, height)
                val cx = width / 2f
                val cy = height / 2f
                val arcRadius = size * 0.42f
                val rect = RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = size * 0.075f
                paint.strokeCap = Paint.Cap.ROUND
                paint.color = extra.getDividerColor(31)
                // The full circle track is drawn first, then the accent arc from the top (−90°)
                // clockwise for level × 3.6°. At 75% that is a 270° sweep.
                drawArc(canvas, "DrawnFacesTiles_3", rect, -90f, 360f, false, paint)
                paint.color = extra.hyphenation
                drawArc(canvas, "DrawnFacesTiles_4", rect, -90f, level / 100f * 360f, false, paint)
                // The smaller text size at 100 leaves room for three digits inside the ring.
                val textSize = if (level >= 100) 0.28f else 0.34f
                drawText(canvas, level.toString(), cx, cy, TextStyle.makePaint(extra, extra.boldTypeface, size * textSize, extra.limit), 0f, "DrawnFacesTiles_text_1")
            }
            13 -> drawTemperature(canvas, width, height, extra)
            14 -> drawDayAndDate(canvas, width, height, extra)
            15 -> drawHourMinute(canvas, width, height, extra)
            16 -> drawStackedTime(canvas, width, height, extra)
            17 -> drawRotatedDate(canvas, width, height, extra)
            18 -> drawWeekRow(canvas, width, height, extra)
            19 -> drawLocationCard(canvas, width, height, extra)
            20 -> drawWeatherSummary(canvas, width, height, extra)
            21 -> drawDayName(canvas, width, height, extra)
            22 -> drawMinuteRing(canvas, width, height, extra)
            23 -> drawBatteryBar(canvas, width, height, extra)
            24 -> drawGlassBackground(canvas, width, height, extra)
            25 -> WidgetRenderer4.drawClockFace(canvas, width / 2f, height / 2f, minOf(width, height) / 2f, extra)
            26 -> drawMonthCalendar(canvas, width, height, extra)
            27 -> drawLocationTemps(canvas, width, height, extra)
            28 -> drawCalendarEvents(canvas, width, height, extra)
            else -> {
                // Fallback temperature gauge. Without stored weather it shows only the
                // needs-location message; otherwise it draws a 240° arc from the day's low to its
                // high with a knob at the current temperature.
                val context = extra.source as Context
                val hasWeather = !LocationHelper.isAutoLocation(context) &&
                    ((context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                        .getString("last_location", "") ?: "").isNotEmpty())
                if (!hasWeather) {
                    drawText(canvas, context.getString(R.string.weather_needs_location),
                        width / 2f, height / 2f,
                        TextStyle.makePaint(extra, extra.regularTypeface, height * 0.09f, extra.maxLines),
                        0f, "DrawnFacesTime_text_20")
                } else {
                val temperature = WeatherUtils.currentTemperature(context)
                val days = ForecastSource.loadForecastDays(context)
                // Low and high come from the first forecast day. Without a forecast they are the
                // current temperature ± 5.
                val low = days.firstOrNull()?.tempMin?.toFloat() ?: (temperature - 5f)
                val high = days.firstOrNull()?.tempMax?.toFloat() ?: (temperature + 5f)
                // The range is widened to include the current temperature. If the span is still
                // under 2 degrees, it grows by one on each side, so 20/20/20 becomes 19–21 with
                // progress 0.5.
                var minimum = min(low, temperature)
                var maximum = max(high, temperature)
                if (maximum - minimum < 2f) { minimum -= 1f; maximum += 1f }
                // With low 12, high 22 and current 18: (18 − 12) / 10 = 0.6. The clamp only
                // matters when the range cannot contain the temperature, which the widening above
                // already prevents.
                val progress = ((temperature - minimum) / (maximum - minimum)).coerceIn(0f, 1f)
                val size = minOf(width, height)
                val radius = size * 0.46f
                val cx = width / 2f
                val cy = height * 0.54f
                val arcRect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = radius * 0.1f
                paint.color = extra.getDividerColor(31)
                // The track starts at 150° (lower left) and sweeps 240° clockwise over the top,
                // ending at 30° (lower right). The accent arc covers 240 × progress of it, so 0.6
                // gives 144°.
                drawArc(canvas, "DrawnFacesTime_37", arcRect, 150f, 240f, false, paint)
                paint.color = extra.hyphenation
                drawArc(canvas, "DrawnFacesTime_38", arcRect, 150f, 240f * progress, false, paint)
                // The knob sits at the end of the accent arc, using the same clockwise-from-x
                // convention as drawArc. Progress 0.6 puts it at 294°, up and to the right of the
                // center.
                val angle = Math.toRadians((240f * progress + 150f).toDouble())
                paint.style = Paint.Style.FILL
                paint.color = extra.hyphenation
                drawCircle(canvas, "DrawnFacesTime_39", cx + (cos(angle) * radius).toFloat(), cy + (sin(angle) * radius).toFloat(), radius * 0.105f, paint)
                val mutedPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.085f, extra.maxLines)
                // The minimum and maximum labels sit under the arc's two ends at ±84% of the
                // radius. The current temperature is drawn larger above the center.
                drawText(canvas, TempUnits.formatTemperature(context, minimum), cx - radius * 0.84f, cy + radius * 0.8f, mutedPaint, 0f, "DrawnFacesTime_text_21")
                drawText(canvas, TempUnits.formatTemperature(context, maximum), cx + radius * 0.84f, cy + radius * 0.8f, mutedPaint, 0f, "DrawnFacesTime_text_22")
                drawText(canvas, TempUnits.formatTemperature(context, temperature), cx, cy - radius * 0.16f, TextStyle.makePaint(extra, extra.boldTypeface, radius * 0.6f, extra.limit, -0.03f), 0f, "DrawnFacesTime_text_23")
                val conditionPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.085f, extra.maxLines, 0.04f)
                drawText(canvas, shrinkToFit(WeatherUtils.currentConditionLabel(context), conditionPaint, width * 0.56f, 0.55f), cx, cy + radius * 0.3f, conditionPaint, 0f, "DrawnFacesTime_text_24")
                }
            }
        }
    }

    /**
     * Shortcut tile: shows the icon of the app stored for this widget id under widget_config
     * "tap_<widgetId>", or a 2×2 grid of rounded tiles when no package is stored or its icon
     * cannot be loaded.
     */
    private fun drawTapShortcuts(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val pkg = prefs.getString("tap_${extra.widgetId}", "") ?: ""
        val size = minOf(width, height)
        val iconSize = size * 0.34f
        val cx = width / 2f
        val cy = height / 2f
        val rect = RectF(cx - iconSize, cy - iconSize, cx + iconSize, cy + iconSize)

        val icon = if (pkg.isNotEmpty()) {
            // Any exception from getApplicationIcon, such as for a package no longer installed,
            // gives null, which selects the grid.
            try { context.packageManager.getApplicationIcon(pkg) } catch (exception: Exception) { null }
        } else null

        if (icon != null) {
            // The bounds are truncated to whole pixels because Drawable bounds are integer.
            icon.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            drawDrawable(canvas, "DrawnFacesTiles_icon_2", icon)
        } else {
            val gap = iconSize * 0.22f
            // Two tiles and one gap span the 2 × iconSize square. With iconSize 34: gap 7.48 and
            // tile (68 − 7.48) / 2 = 30.26.
            val tileSize = (iconSize * 2f - gap) / 2f
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = extra.getDividerColor(102)
            for (row in 0 until 2) {
                for (col in 0 until 2) {
                    val left = rect.left + col * (tileSize + gap)
                    val top = rect.top + row * (tileSize + gap)
                    drawRoundRect(canvas, "DrawnFacesTiles_2",RectF(left, top, left + tileSize, top + tileSize), tileSize * 0.3f, tileSize * 0.3f, paint)
                }
            }
        }
    }

    private fun drawTemperature(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val size = minOf(width, height)
        val context = extra.source as Context
        // Availability here comes from WeatherUtils.hasLocation, not the preference test used by
        // the other weather faces.
        val hasWeather = WeatherUtils.hasLocation(context)
        val temp = if (hasWeather) {
            TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
        } else "--°"
        // Strings longer than three characters, such as "-12°", drop to the smaller 0.34 size
        // factor.
        val paint = TextStyle.makePaint(extra, extra.regularTypeface, size * (if (temp.length > 3) 0.34f else 0.38f), extra.limit)
        drawText(canvas, temp, width / 2f, height / 2f, paint, 0f, "DrawnFacesTiles_text_2")
    }

    private fun drawDayAndDate(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val size = minOf(width, height)
        val cal = Calendar.getInstance()
        // The weekday is drawn in the accent color above a large bold day number, both sized from
        // the smaller widget dimension.
        val dayName = SimpleDateFormat("EEE", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        val namePaint = TextStyle.makePaint(extra, extra.regularTypeface, size * 0.16f, extra.hyphenation, 0.12f)
        drawText(canvas, dayName, width / 2f, height * 0.30f, namePaint, 0f, "DrawnFacesTiles_text_3")

        val date = SimpleDateFormat("d", Locale.getDefault()).format(cal.time)
        val datePaint = TextStyle.makePaint(extra, extra.boldTypeface, size * 0.46f, extra.limit)
        drawText(canvas, date, width / 2f, height * 0.62f, datePaint, 0f, "DrawnFacesTiles_text_4")
    }

    private fun drawHourMinute(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val size = minOf(width, height)
        val now = Calendar.getInstance().time
        // The hour pattern comes from WidgetUtils.formatTimePattern with "HH" passed in. Minutes
        // always use "mm".
        val hour = SimpleDateFormat(WidgetUtils.formatTimePattern(extra.source as Context, "HH"), Locale.getDefault()).format(now)
        val minute = SimpleDateFormat("mm", Locale.getDefault()).format(now)

        val hourPaint = TextStyle.makePaint(extra, extra.boldTypeface, size * 0.4f, extra.limit)
        val minPaint = TextStyle.makePaint(extra, extra.regularTypeface, size * 0.4f, extra.maxLines)

        drawText(canvas, hour, width / 2f, height * 0.32f, hourPaint, 0f, "DrawnFacesTiles_text_5")
        drawText(canvas, minute, width / 2f, height * 0.70f, minPaint, 0f, "DrawnFacesTiles_text_6")
    }

    private fun drawStackedTime(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val now = Date()
        // Locale.US keeps the digits ASCII in every locale. "hh" gives 01–12 with no AM/PM marker.
        val hour = SimpleDateFormat(if (WidgetUtils.is24HourFormat(extra.source as Context)) "HH" else "hh", Locale.US).format(now)
        val minute = SimpleDateFormat("mm", Locale.US).format(now)

        // "00" is measured at size 100 and the size is scaled so two digits span the full width,
        // capped at 60% of the height. For example, "00" measuring 120 and width 300 gives 250;
        // with height 300 the cap makes it 180.
        val textSize = minOf(
            100f * width / TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit).measureText("00"),
            height * 0.6f
        )
        val hourPaint = TextStyle.makePaint(extra, extra.boldTypeface, textSize, extra.limit)
        // Hours and minutes share one size. Only the color differs, with minutes in the accent.
        val minPaint = TextStyle.makePaint(extra, extra.boldTypeface, textSize, extra.hyphenation)

        drawTextBlock(canvas, hour, width / 2f, height * 0.25f, hourPaint, width, height * 0.47f, "DrawnFacesTime_text_1")
        drawTextBlock(canvas, minute, width / 2f, height * 0.75f, minPaint, width, height * 0.47f, "DrawnFacesTime_text_2")
    }

    private fun drawRotatedDate(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val cal = Calendar.getInstance()
        val day = SimpleDateFormat("d", Locale.getDefault()).format(cal.time)
        val weekday = SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())

        val sidePaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.1f, extra.hyphenation, 0.2f)
        canvas.save()
        // After rotating −90° about the bottom-left corner, the text start (0.04h, 1.11h) lands on
        // screen at (0.11h, 0.96h), and the text runs upward along the left edge. Ellipsizing to
        // height keeps it within the widget's height.
        canvas.rotate(-90f, 0f, height)
        drawTextAt(canvas, "DrawnFacesTime_5", ellipsizeText(weekday, sidePaint, height), height * 0.04f, height * 0.11f + height, sidePaint)
        canvas.restore()

        // The day number is scaled so it spans 78% of the width, capped at 78% of the height.
        val dayWidth = width * 0.78f * 100f / TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit).measureText(day)
        val dayPaint = TextStyle.makePaint(extra, extra.boldTypeface, minOf(dayWidth, height * 0.78f), extra.limit)
        drawText(canvas, day, width * 0.58f, height * 0.45f, dayPaint, 0f, "DrawnFacesTime_text_4")

        val monthPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.1f, extra.maxLines, 0.16f)
        // With RIGHT alignment, x = width places the month's right end at the widget's right edge.
        monthPaint.textAlign = Paint.Align.RIGHT
        drawFittedText(canvas, "DrawnFacesTime_6", month, width, height * 0.96f, monthPaint, width)
    }

    private fun drawWeekRow(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        val cal = Calendar.getInstance()
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val startDay = prefs.getInt("week_start", 0)
        val defaultStart = Calendar.getInstance().firstDayOfWeek
        // The week start follows the same Sunday/Monday rule as face 1.
        cal.firstDayOfWeek = if (startDay == Calendar.SUNDAY || startDay == Calendar.MONDAY) startDay else {
            if (defaultStart == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        // For Wednesday (4) with a Monday start (2): (4 − 2 + 7) % 7 = 2, so today is column 2.
        val dayOffset = (cal.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + 7) % 7
        val today = dayOffset
        // This steps back to the first day of the configured week. Each column then advances one
        // day, and Calendar handles month and year boundaries, so a week spanning two months shows
        // the correct dates.
        cal.add(Calendar.DAY_OF_YEAR, -today)
        val dayNames = SimpleDateFormat("EEEEE", Locale.getDefault())
        val dateNames = SimpleDateFormat("d", Locale.getDefault())
        val cellW = width / 7f
        // The number size is bounded by both the height and the cell width, so seven columns on a
        // wide, short widget do not overflow.
        val numberSize = min(height * 0.26f, cellW * 0.52f)
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = cellW * 0.34f
        val nameSize = min(height * 0.14f, radius)
        val namePaint = TextStyle.makePaint(extra, extra.regularTypeface, nameSize, extra.maxLines, 0.08f)

        for (index in 0 until 7) {
            val centerX = (cellW * (index + 0.5f))
            val isToday = index == today

            if (isToday) {
                circlePaint.color = extra.hyphenation
                // Today's column gets a full-height accent pill inset 10% of the cell on each
                // side. Its letters and number switch to getContrastTextColor of the accent.
                drawRoundRect(canvas, "DrawnFacesTime_7",RectF(centerX - cellW / 2f + cellW * 0.1f, 0f, centerX + cellW / 2f - cellW * 0.1f, height), radius, radius, circlePaint)
            }

            namePaint.color = if (isToday) WidgetTheme.getContrastTextColor(extra.hyphenation) else extra.maxLines
            val name = dayNames.format(cal.time).uppercase(Locale.getDefault())
            drawText(canvas, name, centerX, height * 0.24f, namePaint, 0f, "DrawnFacesTime_text_5")

            val dateNum = dateNames.format(cal.time)
            // A new paint is built per column because the color depends on whether the column is
            // today.
            val numPaint = TextStyle.makePaint(extra, extra.boldTypeface, numberSize, if (isToday) WidgetTheme.getContrastTextColor(extra.hyphenation) else extra.limit)
            drawText(canvas, dateNum, centerX, height * 0.62f, numPaint, 0f, "DrawnFacesTime_text_6")

            cal.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    private fun drawLocationCard(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        // Weather availability uses the same preference test as face 6. Without weather only the
        // needs-location message is drawn.
        val hasWeather = !LocationHelper.isAutoLocation(context) &&
            ((context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "") ?: "").isNotEmpty())
        if (!hasWeather) {
            drawText(canvas, context.getString(R.string.weather_needs_location),
                width / 2f, height / 2f,
                TextStyle.makePaint(extra, extra.regularTypeface, height * 0.09f, extra.maxLines),
                0f, "DrawnFacesTime_text_7")
            return
        }
        val condition = WeatherUtils.currentConditionLabel(context)
        val info = TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit)
        val measured = info.measureText(condition)
        // The condition is sized so the whole label fits the width at base size 100, capped at 26%
        // of the height. The 1-pixel floor on the measurement prevents division by zero for an
        // empty label.
        val infoTextSize = minOf(100f * width / max(measured, 1f), height * 0.26f)

        val words = condition.split(" ")
        val bigPaint = TextStyle.makePaint(extra, extra.boldTypeface, infoTextSize, extra.limit)
        var lineY = height * 0.34f
        // The label is split only when it has several words and still measures wider than the
        // width. The first word then takes line one and the rest line two.
        val infoLines = if (words.size > 1 && bigPaint.measureText(condition) > width) {
            listOf(words.first(), words.drop(1).joinToString(" "))
        } else {
            listOf(condition)
        }
        for (text in infoLines) {
            drawTextAt(canvas, "DrawnFacesTime_8", shrinkToFit(text, bigPaint, width, 0.55f), 0f, lineY, bigPaint)
            // The line advance uses the paint's current text size before it is reset to
            // infoTextSize, so the next line starts from the computed size no matter what the
            // paint held after drawing.
            lineY += bigPaint.textSize * 1.05f
            bigPaint.textSize = infoTextSize
        }
        val temp = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
        // The temperature is drawn in the accent color along the bottom edge, at a baseline of 95%
        // of the height.
        val tempPaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.3f, extra.hyphenation)
        drawTextAt(canvas, "DrawnFacesTime_9", temp, 0f, height * 0.95f, tempPaint)
    }

    private fun drawWeatherSummary(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        val hasWeather = !LocationHelper.isAutoLocation(context) &&
            ((context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "") ?: "").isNotEmpty())
        if (!hasWeather) {
            drawText(canvas, context.getString(R.string.weather_needs_location),
                width / 2f, height / 2f,
                TextStyle.makePaint(extra, extra.regularTypeface, height * 0.11f, extra.maxLines),
                0f, "DrawnFacesTime_text_8")
            return
        }
        val temp = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
        val tempPaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.62f, extra.limit)
        drawTextAt(canvas, "DrawnFacesTime_10", temp, 0f, height * 0.72f, tempPaint)
        // Condition, location and forecast text start 5% of the width past the measured
        // temperature and are ellipsized to what remains.
        val textStart = tempPaint.measureText(temp) + width * 0.05f

        val condPaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.16f, extra.hyphenation)
        drawTextAt(canvas, "DrawnFacesTime_11", ellipsizeText(WeatherUtils.currentConditionLabel(context), condPaint, width - textStart), textStart, height * 0.34f, condPaint)

        val locPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.13f, extra.maxLines)
        drawTextAt(canvas, "DrawnFacesTime_12", ellipsizeText(WeatherUtils.locationName(context), locPaint, width - textStart), textStart, height * 0.53f, locPaint)

        // The forecast line shows the first day's high, then two spaces, then its low. It is
        // omitted when no forecast is loaded.
        ForecastSource.loadForecastDays(context).firstOrNull()?.let { day ->
            drawTextAt(canvas, "DrawnFacesTime_13", TempUnits.formatTemperature(context, day.tempMax.toFloat()) + "  " + TempUnits.formatTemperature(context, day.tempMin.toFloat()), textStart, height * 0.72f, TextStyle.makePaint(extra, extra.regularTypeface, height * 0.14f, extra.maxLines))
        }
    }

    private fun drawDayName(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val cal = Calendar.getInstance()
        val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        val namePaint = TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit)
        val measured = namePaint.measureText(dayName)
        // The weekday name is scaled to fill the width at base size 100, capped at 56% of the
        // height. The floor of 1 prevents division by zero.
        val nameTextSize = minOf(100f * width / max(measured, 1f), height * 0.56f)
        val namePaint2 = TextStyle.makePaint(extra, extra.boldTypeface, nameTextSize, extra.limit, -0.02f)
        drawFittedText(canvas, "DrawnFacesTime_14", dayName, 0f, height * 0.56f, namePaint2, width)

        // The date string is formatted by WidgetUtils.formatDate with the pattern "d MMMM yyyy",
        // then upper-cased.
        val date = WidgetUtils.formatDate(extra.source as Context, cal.time, "d MMMM yyyy").uppercase(Locale.getDefault())
        val datePaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.15f, extra.hyphenation, 0.16f)
        drawTextAt(canvas, "DrawnFacesTime_15", date, 0f, height * 0.86f, datePaint)
    }

    private fun drawMinuteRing(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val cal = Calendar.getInstance()
        val minute = cal.get(Calendar.MINUTE)
        // The top 74% of the height holds a 10 × 6 grid of 60 cells, one per minute. The bottom
        // 26% holds the time.
        val timeTop = height * 0.26f
        val gap = width / 10f
        val dotH = (height - timeTop) / 6f
        val dotSize = min(gap, dotH) * 0.34f

        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (index in 0 until 60) {
            val col = index % 10
            val row = index / 10
            // Cells before the current minute are accented. At minute 0 none are lit, and at
            // minute 59 all but the last are.
            dotPaint.color = if (index < minute) extra.hyphenation else extra.getDividerColor(31)
            val cx = (gap * col) + gap * 0.16f
            val cy = (dotH * row) + dotH * 0.16f
            // Each cell is inset 16% of its width and height on every side. The corner radius is
            // 34% of the smaller cell side.
            drawRoundRect(canvas, "DrawnFacesTime_16",RectF(cx, cy, gap * (col + 1) - gap * 0.16f, dotH * (row + 1) - dotH * 0.16f), dotSize, dotSize, dotPaint)
        }

        val timeFormat = SimpleDateFormat(WidgetUtils.formatTimePattern(extra.source as Context, "HH:mm"), Locale.getDefault())
        // The time's baseline sits at height − timeTop / 2, that is 87% of the height, in the
        // bottom band.
        drawText(canvas, timeFormat.format(cal.time), width / 2f, height - timeTop / 2f, TextStyle.makePaint(extra, extra.boldTypeface, timeTop * 0.62f, extra.limit), 0f, "DrawnFacesTime_text_9")
    }

    private fun drawBatteryBar(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        val intent = try {
            // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
            // without registering anything. Exceptions give null.
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (exception: Exception) {
            null
        }
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Integer math: level 115 with scale 200 gives 57. A missing level or a scale of 0 or less
        // shows 0.
        val battery = if (level >= 0 && scale > 0) (level * 100 / scale) else 0

        val percent = battery.toString()
        val numberPaint = TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit)
        val symbolPaint = TextStyle.makePaint(extra, extra.regularTypeface, 26f, extra.maxLines)
        // Measured at base sizes ("%" at 26, the number at 100, plus a 6-pixel gap), the line is
        // scaled to 84% of the width, capped at 62% of the height.
        val total = symbolPaint.measureText("%") + numberPaint.measureText(percent) + 6f
        val measured = minOf(0.84f * width * 100f / max(total, 1f), height * 0.62f)
        val bigPaint = TextStyle.makePaint(extra, extra.boldTypeface, measured, extra.limit, -0.03f)
        // These ratios mirror the base sizes used to measure: "%" at 0.26 of the number size, and
        // the gap at 0.06 of it.
        val smallPaint = TextStyle.makePaint(extra, extra.regularTypeface, measured * 0.26f, extra.maxLines)
        val numberW = bigPaint.measureText(percent)
        val symbolW = smallPaint.measureText("%")
        val lineWidth = symbolW + measured * 0.06f + numberW
        // The number and "%" are centered together. The bar below uses the same start and width,
        // so it lines up with the text.
        val startX = (width - lineWidth) / 2f
        drawTextAt(canvas, "DrawnFacesTime_17", percent, startX, height * 0.62f, bigPaint)
        drawTextAt(canvas, "DrawnFacesTime_18", "%", startX + numberW + measured * 0.06f, height * 0.62f, smallPaint)

        val barTop = height * 0.74f
        val barHeight = height * 0.045f
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.color = extra.getDividerColor(31)
        drawRoundRect(canvas, "DrawnFacesTime_19",RectF(startX, barTop, startX + lineWidth, barTop + barHeight), barHeight / 2f, barHeight / 2f, barPaint)
        barPaint.color = extra.hyphenation
        val fillW = lineWidth * battery / 100f
        // The fill is at least barHeight wide, so even 0% draws a full round dot instead of a
        // sliver.
        drawRoundRect(canvas, "DrawnFacesTime_20",RectF(startX, barTop, startX + (if (fillW < barHeight) barHeight else fillW), barTop + barHeight), barHeight / 2f, barHeight / 2f, barPaint)

        drawText(canvas, context.getString(R.string.arc_battery).uppercase(Locale.getDefault()), width / 2f, height * 0.92f, TextStyle.makePaint(extra, extra.regularTypeface, height * 0.09f, extra.maxLines, 0.16f), 0f, "DrawnFacesTime_text_10")
    }

    private fun drawGlassBackground(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val parsed = SimpleDateFormat("d", Locale.getDefault()).format(Date())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val cardBg = if (extra.includePad) 0xFF17191D.toInt() else 0xFF2A2E35.toInt()
        // The outer background's corner radius comes from extra.edgePadding and is shared by every
        // style branch.
        val cornerRadius = extra.edgePadding

        val context = extra.source as Context
        val bgStyle = WidgetTheme.getWidgetBackgroundStyle(context)
        val rect = RectF(0f, 0f, width, height)
        val minSize = Math.min(rect.width(), rect.height())

        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The casting "as Int?" allows null but throws if extra.paint holds some other type.
        val color = extra.paint as Int?

        when (bgStyle) {
            // Style 1 draws an outline only, inset by half the stroke so the stroke stays inside
            // the bounds.
            1 -> {
                val stroke = minSize * 0.016f
                backgroundPaint.style = Paint.Style.STROKE
                backgroundPaint.strokeWidth = stroke
                backgroundPaint.color = WidgetTheme.getSecondaryTextColor(context)
                drawRoundRect(canvas, "DrawnFacesTime_21_outline",RectF(rect.left + stroke / 2f, rect.top + stroke / 2f, rect.right - stroke / 2f, rect.bottom - stroke / 2f), cornerRadius, cornerRadius, backgroundPaint)
            }
            // Style 2 draws no outer background. Further down it also skips the side notches.
            2 -> {
            }
            // Style 3 is a diagonal glass gradient plus a gradient rim, with the alphas of both
            // scaled by WidgetTheme.getGlassScale through WidgetUtils.applyAlpha.
            3 -> {
                val opacity = WidgetTheme.getGlassScale(context)
                backgroundPaint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.bottom, WidgetUtils.applyAlpha(0x1AFFFFFF, opacity), 0x00FFFFFF, Shader.TileMode.CLAMP)
                drawRoundRect(canvas, "DrawnFacesTime_21_glass",rect, cornerRadius, cornerRadius, backgroundPaint)
                val stroke = minSize * 0.0095f
                val rimRect = RectF(rect.left + stroke / 2f, rect.top + stroke / 2f, rect.right - stroke / 2f, rect.bottom - stroke / 2f)
                backgroundPaint.style = Paint.Style.STROKE
                backgroundPaint.strokeWidth = stroke
                backgroundPaint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.bottom, WidgetUtils.applyAlpha(0x8CFFFFFF.toInt(), opacity), WidgetUtils.applyAlpha(0x33FFFFFF, opacity), Shader.TileMode.CLAMP)
                drawRoundRect(canvas, "DrawnFacesTime_21_glass_rim",rimRect, cornerRadius, cornerRadius, backgroundPaint)
            }
            4 -> {
                // Style 4 is a diagonal gradient across the colors returned by
                // getBackgroundColors, with positions left null.
                backgroundPaint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.bottom, WidgetTheme.getBackgroundColors(context), null, Shader.TileMode.CLAMP)
                drawRoundRect(canvas, "DrawnFacesTime_21_gradient",rect, cornerRadius, cornerRadius, backgroundPaint)
            }
            else -> {
                // Style 0 and any unrecognized style fill with extra.paint when set, otherwise
                // with a fixed color chosen by includePad.
                backgroundPaint.color = color ?: cardBg
                drawRoundRect(canvas, "DrawnFacesTime_21_filled",rect, cornerRadius, cornerRadius, backgroundPaint)
            }
        }

        val hasBackground = bgStyle == 0
        val isGlassStyle = bgStyle == 2
        val squircleSize = kotlin.math.min(width, height) * 0.075f
        // The inner card is inset 7.5% of the smaller dimension on all sides. It is clipped to a
        // rounded path whose radius is 62% of the outer radius.
        val bounds = RectF(squircleSize, squircleSize, width - squircleSize, height - squircleSize)
        val bgCornerRadius = cornerRadius * 0.62f
        val centerY = (bounds.top + bounds.bottom) / 2f

        val dividerThickness = kotlin.math.min(width, height) * 0.008f
        val bgRegion = Path().apply {
            addRoundRect(bounds, bgCornerRadius, bgCornerRadius, Path.Direction.CW)
        }

        canvas.save()
        canvas.clipPath(bgRegion)

        val gradientTop = 0xFFF7F7F5.toInt()
        val lowerFill = 0xFFEDEDEA.toInt()
        paint.color = gradientTop
        // The upper and lower halves get two different fixed fills, split at centerY.
        drawRectCoords(canvas, "DrawnFacesTime_22", bounds.left, bounds.top, bounds.right, centerY, paint)

        paint.color = lowerFill
        drawRectCoords(canvas, "DrawnFacesTime_23", bounds.left, centerY, bounds.right, bounds.bottom, paint)

        // The date is sized to span 66% of the card width, capped at 84% of its height.
        val maxSize = kotlin.math.min(bounds.width() * 0.66f * 100f / Math.max(TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.hyphenation).measureText(parsed), 1f), bounds.height() * 0.84f)
        var dateColor = extra.hyphenation
        val red = (dateColor shr 16 and 0xff).toFloat()
        val green = (dateColor shr 8 and 0xff).toFloat()
        val blue = (dateColor and 0xff).toFloat()
        // Luma uses the usual 0.299, 0.587 and 0.114 weights. A pure white accent (255, 255, 255)
        // gives luminance 1, factor 0.62, and each channel becomes 158.
        val luminance = (0.114f * blue + (0.587f * green + 0.299f * red)) / 255f
        // Darken bright accents so the date stays readable on the light card
        if (!(luminance <= 0.62f)) {
            val factor = 0.62f / luminance
            // A scaled color is rebuilt with full alpha. Colors at or below the 0.62 threshold are
            // used unchanged, including their alpha.
            dateColor = ((red * factor).toInt().coerceIn(0, 255) shl 16) or 0xff000000.toInt() or
                ((green * factor).toInt().coerceIn(0, 255) shl 8) or (blue * factor).toInt().coerceIn(0, 255)
        }
        drawText(canvas, parsed, bounds.centerX(), bounds.centerY(), TextStyle.makePaint(extra, extra.boldTypeface, maxSize, dateColor, -0.02f), 0f, "DrawnFacesTime_text_11")

        val dividerGradientHeight = bounds.height() * 0.1f
        // A shadow gradient spanning 10% of the card height falls below the centre line, and a
        // highlight fades in over the bottom 7% of that height.
        paint.shader = LinearGradient(0f, centerY, 0f, centerY + dividerGradientHeight, 0x33000000, 0x00000000, Shader.TileMode.CLAMP)
        drawRectCoords(canvas, "DrawnFacesTime_24", bounds.left, centerY, bounds.right, centerY + dividerGradientHeight, paint)
        paint.shader = LinearGradient(0f, bounds.bottom - dividerGradientHeight * 0.7f, 0f, bounds.bottom, 0x00FFFFFF, 0x40FFFFFF, Shader.TileMode.CLAMP)
        drawRectCoords(canvas, "DrawnFacesTime_25", bounds.left, bounds.bottom - dividerGradientHeight * 0.7f, bounds.right, bounds.bottom, paint)
        // The shader must be cleared here. Otherwise it would override the solid color set for the
        // divider below.
        paint.shader = null

        // The divider uses the card color only for background style 0; every other style gets a
        // fixed translucent value.
        val pillBg = if (hasBackground) {
            color ?: cardBg
        } else {
            0x59000000
        }
        paint.color = pillBg
        drawRectCoords(canvas, "DrawnFacesTime_26",bounds.left, centerY - dividerThickness / 2f, bounds.right, centerY + dividerThickness / 2f, paint)

        // restore drops the card clip before returning for style 2 and before the notches, which
        // extend past the card to the widget edges.
        canvas.restore()
        if (isGlassStyle) {
            return
        }

        val notchSize = minOf(width, height) * 0.035f
        paint.color = if (extra.includePad) 0xFF3A3F47.toInt() else 0xFF585F69.toInt()
        val r = notchSize / 2f
        // Each notch pill runs from a widget edge to just inside the card along the centre line.
        drawRoundRect(canvas, "DrawnFacesTime_27",RectF(0f, centerY - r, bounds.left + dividerThickness, centerY + r), r, r, paint)
        drawRoundRect(canvas, "DrawnFacesTime_28",RectF(bounds.right - dividerThickness, centerY - r, width, centerY + r), r, r, paint)
    }

    private fun drawMonthCalendar(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val pad = width * 0.045f
        // The clock's diameter is the smaller of the height and 44% of the width. It is centered
        // at (clockR, h/2), so it touches the left edge.
        val clockSize = min(height, width * 0.44f)
        val clockR = clockSize / 2f
        val clockCy = height / 2f
        WidgetRenderer4.drawClockFace(canvas, clockR, clockCy, clockR, extra)

        val calStart = clockSize + pad
        val calWidth = width - clockSize - pad
        val context = extra.source as Context
        val cal = Calendar.getInstance()
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val startDay = prefs.getInt("week_start", 0)
        val defaultStart = Calendar.getInstance().firstDayOfWeek
        // The week start follows the same Sunday/Monday rule as face 1 and drawWeekRow.
        cal.firstDayOfWeek = if (startDay == Calendar.SUNDAY || startDay == Calendar.MONDAY) startDay else {
            if (defaultStart == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        val today = cal.get(Calendar.DAY_OF_MONTH)
        // The "LLLL" pattern gives the stand-alone month name for the header.
        val monthName = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(cal.time)
        val header = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.125f, extra.limit)
        drawTextAt(canvas, "DrawnFacesTime_59",shrinkToFit(monthName, header, calWidth, 0.6f), calStart, height * 0.115f, header)

        val first = cal.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH, 1)
        // This is the column of the 1st. With a Monday start and the 1st on a Wednesday, the
        // offset is 2.
        val offset = (first.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + 7) % 7
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // With offset 2 and 31 days, ceil(33 / 7) gives 5 rows.
        val rows = Math.ceil((offset + daysInMonth) / 7.0).toInt()
        val cellW = calWidth / 7f
        val gridTop = height * 0.2f
        // One extra row is reserved for the weekday header. At least five rows are assumed, so a
        // four-row February keeps the same cell size.
        val cellH = ((height - gridTop) / (max(rows, 5) + 1f))

        val dayNames = SimpleDateFormat("EEEEE", Locale.getDefault())
        val cal2 = cal.clone() as Calendar
        // Setting DAY_OF_WEEK to the first day moves cal2 to the start of the current week. The
        // loop then formats seven consecutive days as header letters.
        cal2.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
        val wkPaint = TextStyle.makePaint(extra, extra.regularTypeface, min(cellH * 0.52f, cellW * 0.46f), extra.maxLines, 0.04f)
        for (index in 0 until 7) {
            drawText(canvas, dayNames.format(cal2.time).uppercase(Locale.getDefault()), Util.scaleAndOffset(index, 0.5f, cellW, calStart), gridTop + cellH * 0.5f, wkPaint, 0f, "DrawnFacesTime_text_27")
            cal2.add(Calendar.DAY_OF_YEAR, 1)
        }

        val numSize = min(cellH * 0.56f, cellW * 0.5f)
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (number in 1..daysInMonth) {
            // slot counts cells from the grid's top-left corner. Day 1 with offset 2 gets column 2
            // in row 0.
            val slot = offset + number - 1
            val column = slot % 7
            val row = slot / 7
            val cx = Util.scaleAndOffset(column, 0.5f, cellW, calStart)
            val cy = Util.scaleAndOffset(row, 1.5f, cellH, gridTop)
            val isToday = number == today
            if (isToday) {
                dotPaint.color = extra.hyphenation
                // Today gets an accent circle with a radius of 42% of the smaller cell side, and
                // its number in the contrast color and bold typeface.
                drawCircle(canvas, "DrawnFacesTime_60", cx, cy, min(cellH, cellW) * 0.42f, dotPaint)
            }
            val color = if (isToday) WidgetTheme.getContrastTextColor(extra.hyphenation) else extra.limit
            val numPaint = TextStyle.makePaint(extra, if (isToday) extra.boldTypeface else extra.regularTypeface, numSize, color)
            drawText(canvas, number.toString(), cx, cy, numPaint, 0f, "DrawnFacesTime_text_28")
        }
    }

    private fun drawLocationTemps(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        // The clock uses the same geometry as drawMonthCalendar. The weather text is centered in
        // the space to its right, starting 6% of the width past the clock.
        val clockSize = min(height, width * 0.44f)
        val clockR = clockSize / 2f
        val clockCy = height / 2f
        WidgetRenderer4.drawClockFace(canvas, clockR, clockCy, clockR, extra)

        val textStart = width * 0.06f + clockSize
        val centerX = (textStart + width) / 2f
        val context = extra.source as Context
        val hasWeather = !LocationHelper.isAutoLocation(context) &&
            ((context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "") ?: "").isNotEmpty())
        if (!hasWeather) {
            drawText(canvas, context.getString(R.string.weather_needs_location), centerX, clockCy,
                TextStyle.makePaint(extra, extra.regularTypeface, height * 0.09f, extra.maxLines),
                0f, "DrawnFacesTime_text_13")
            return
        }
        val temp = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
        val tempPaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.42f, extra.limit, -0.03f)
        drawText(canvas, temp, centerX, height * 0.38f, tempPaint, 0f, "DrawnFacesTime_text_14")

        val conditionPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.115f, extra.maxLines)
        drawText(canvas, shrinkToFit(WeatherUtils.currentConditionLabel(context), conditionPaint, width - textStart, 0.6f), centerX, height * 0.68f, conditionPaint, 0f, "DrawnFacesTime_text_15")

        // The range shows the low first, then the high, separated by a slash. It is omitted when
        // no forecast is loaded.
        ForecastSource.loadForecastDays(context).firstOrNull()?.let { day ->
            drawText(canvas, TempUnits.formatTemperature(context, day.tempMin.toFloat()) + " / " + TempUnits.formatTemperature(context, day.tempMax.toFloat()), centerX, height * 0.86f, TextStyle.makePaint(extra, extra.regularTypeface, height * 0.105f, extra.hyphenation), 0f, "DrawnFacesTime_text_16")
        }
    }

    private fun drawCalendarEvents(canvas: Canvas, width: Float, height: Float, extra: TextStyle) {
        val context = extra.source as Context
        val cal = Calendar.getInstance()
        val datePanelWidth = width * 0.36f
        // The day number is scaled so it spans 86% of the left panel (36% of the width), capped at
        // 56% of the height.
        val numberSize = datePanelWidth * 0.86f
        val numStr = SimpleDateFormat("d", Locale.getDefault()).format(cal.time)
        val numMeasure = TextStyle.makePaint(extra, extra.boldTypeface, 100f, extra.limit).measureText(numStr)
        val numTextSize = minOf(numberSize * 100f / max(numMeasure, 1f), height * 0.56f)
        val numPaint = TextStyle.makePaint(extra, extra.boldTypeface, numTextSize, extra.limit, -0.03f)
        drawText(canvas, numStr, datePanelWidth / 2f, height * 0.4f, numPaint, 0f, "DrawnFacesTime_text_17")

        val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        val dayPaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.115f, extra.hyphenation, 0.10f)
        drawText(canvas, shrinkToFit(dayName, dayPaint, datePanelWidth, 0.60f), datePanelWidth / 2f, height * 0.76f, dayPaint, 0f, "DrawnFacesTime_text_18")

        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        val monPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.10f, extra.maxLines, 0.06f)
        drawText(canvas, month, datePanelWidth / 2f, height * 0.90f, monPaint, 0f, "DrawnFacesTime_text_19")

        val start = width * 0.05f + datePanelWidth
        val textW = width - start
        val accent = extra.hyphenation
        // In sampleMode the list comes from sampleCalendarEvents, otherwise from
        // queryCalendarEvents with 3. A null result draws the calendar-permission hint, an empty
        // one draws the no-events text, and anything else lists up to three events.
        val listMode = if (WidgetRenderer4.sampleMode) WidgetRenderer4.sampleCalendarEvents(context)
                       else WidgetRenderer4.queryCalendarEvents(context, 3)

        when {
            listMode == null -> {
                val msg = context.getString(R.string.rt_grant_calendar)
                val hintPaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.11f, extra.maxLines)
                // The hint is drawn on one line when it fits. Otherwise it is split by wrapLines
                // and, if still too wide, shrunk to fit, but never below 80% of its size.
                if (hintPaint.measureText(msg) <= textW) {
                    drawTextAt(canvas, "DrawnFacesTime_32", msg, start, height * 0.55f, hintPaint)
                } else {
                    val lines = wrapLines(msg, TextWidthMeasurer(hintPaint, 1))
                    val widest = lines.maxOf { hintPaint.measureText(it) }
                    if (widest > textW) {
                        hintPaint.textSize = max(textW / widest, 0.8f) * hintPaint.textSize
                    }
                    val lineHeight = hintPaint.fontMetrics.descent - hintPaint.fontMetrics.ascent
                    lines.forEachIndexed { i, ln ->
                        drawTextAt(canvas, "DrawnFacesTime_32", ellipsizeText(ln, hintPaint, textW), start, (i - 0.5f) * lineHeight + height * 0.55f, hintPaint)
                    }
                }
            }
            listMode.isEmpty() -> {
                val msg = context.getString(R.string.rt_no_events)
                val mpaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.12f, extra.maxLines)
                drawTextAt(canvas, "DrawnFacesTime_33", msg, start, height * 0.55f, mpaint)
            }
            else -> {
                // The 24-hour pattern comes from formatTimePatternFromPrefs with "HH:mm" passed
                // in. Otherwise "h:mm a" is used.
                val tFmt = java.text.SimpleDateFormat(
                    if (WidgetUtils.is24HourFormat(context)) WidgetUtils.formatTimePatternFromPrefs(context, "HH:mm") else "h:mm a",
                    Locale.getDefault()
                )
                val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                var y = height * 0.26f
                for (event in listMode.take(3)) {
                    // eventStart is passed to Date(...) as epoch milliseconds, and title is the
                    // text shown.
                    val (eventStart, title) = event
                    dotPaint.color = accent
                    // A thin accent bar, 0.8% of the width, marks each event from above the title
                    // down past its time line.
                    drawRoundRect(canvas, "DrawnFacesTime_34",RectF(start, y - height * 0.135f, start + width * 0.008f, y + height * 0.045f), width * 0.004f, width * 0.004f, dotPaint)
                    val titlePaint = TextStyle.makePaint(extra, extra.boldTypeface, height * 0.125f, extra.limit)
                    drawTextAt(canvas, "DrawnFacesTime_35", ellipsizeText(title, titlePaint, textW - width * 0.028f), start + width * 0.028f, y, titlePaint)
                    val timePaint = TextStyle.makePaint(extra, extra.regularTypeface, height * 0.10f, extra.maxLines)
                    drawTextAt(canvas, "DrawnFacesTime_36", tFmt.format(Date(eventStart)), start + width * 0.028f, y + height * 0.135f, timePaint)
                    // Rows sit at 0.26h, 0.56h and 0.86h. The time line sits 0.135h below each
                    // title.
                    y += height * 0.30f
                }
            }
        }
    }
}
