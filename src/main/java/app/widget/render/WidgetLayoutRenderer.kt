/*
 * Draws one widget layout onto a Canvas, chosen by the integer kind given to the constructor.
 * draw() switches on kind and either draws the layout inline (kinds 0 to 7 and every unmatched
 * value) or calls one of the private draw methods (kinds 8 to 28). Each layout places rectangles
 * at fractions of the given width and height, usually capped by density-based pixel limits. It
 * then hands text, shapes and icons, each with its own string key, to helper objects such as
 * BoardPainter, FaceKit, ColumnKit, PosterKit, TextFitter and CanvasDrawer. Data come from the
 * style's launcher context, and when style.widgetId equals 2147483640 several layouts use fixed
 * sample values instead. The class holds no field besides kind, so every call lays out everything
 * again from the current clock and stored data.
 */
package app.widget.render

import android.content.Context
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.BatteryManager
import android.os.Build
import android.text.TextPaint
import app.widget3.AlbumArtCache
import app.widget3.CanvasDrawer
import app.widget3.WidgetUtils as DateTimeUtils
import app.widget.render.PhotoDrawing as BitmapDrawer
import app.widget.render.TextAlign as TextAnchor
import app.widget.render.WeatherIconPainter as WeatherGlyphs
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.ForecastDay
import com.cyvinix.one4widgets.data.HourForecast
import com.cyvinix.one4widgets.data.WeatherApi
import app.widget.render.HealthData as HealthSnapshot
import sizing.SizeScale
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * kind is fixed for the renderer's lifetime, so showing a different layout needs a different
 * instance. Values 0 through 28 each map to one layout in draw(); any other value falls through to
 * the tall weather poster in the else branch.
 */
class WidgetLayoutRenderer(val kind: Int) : CanvasPainter {

    /**
     * Tall board laid out top to bottom in fixed fractions of height: a weekday and date header in
     * the top 6.5%, the large time, a full-width rule at 33.5%, the current weather with an icon
     * and right-aligned details, a five-cell hourly strip from 57.5% to 78.5%, and a search bar at
     * the bottom. For a height of 600 px the header is 39 px tall, the rule sits at y 201 and the
     * hourly cells span y 345 to 471.
     */
    private fun drawBoard(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val headerHeight = height * 0.065f
        val weekdayText = BoardPainter.capitalize(BoardPainter.formatDate(style, "EEEE"))
        BoardPainter.drawText(canvas, "board_weekday", weekdayText, RectF(0f, 0f, width * 0.58f, headerHeight), style, 13f, bold = true, color = style.hyphenation)
        BoardPainter.drawText(canvas, "board_date", BoardPainter.formatDate(style, "d MMMM"), RectF(width * 0.6f, 0f, width, headerHeight), style, 13f, color = style.maxLines, align = Paint.Align.RIGHT)

        BoardPainter.drawText(canvas, "board_time", BoardPainter.timeText(style), RectF(0f, height * 0.085f, width, height * 0.305f), style, 80f, bold = true, digits = true)
        val ruleY = height * 0.335f
        BoardPainter.drawSearchLabel(canvas, "board_rule", 0f, ruleY, width, ruleY, style)

        // The icon size is the smaller of 12% of height and 44 dp. The icon is centered half its
        // size from the left, so its left edge touches x 0. With height 600 and a dpToPx factor of
        // 3, min(72, 132) gives 72 px.
        val iconSize = min(height * 0.12f, BoardPainter.dpToPx(style) * 44f)
        BoardPainter.drawIcon(canvas, iconSize * 0.5f, height * 0.455f, iconSize, style)
        // The temperature text moves right past the icon only when weather data exist; otherwise
        // it starts at the left edge. Several other layouts in this class use the same rule.
        val temperatureStartX = if (BoardPainter.hasWeatherData(style)) iconSize * 1.22f else 0f
        BoardPainter.drawText(canvas, "board_temp", BoardPainter.temperatureText(style), RectF(temperatureStartX, height * 0.375f, width * 0.5f, height * 0.535f), style, 52f, bold = true, digits = true)
        val detailLeft = width * 0.52f
        BoardPainter.drawText(canvas, "board_condition", BoardPainter.conditionText(style), RectF(detailLeft, height * 0.38f, width, height * 0.43f), style, 15f, bold = true, align = Paint.Align.RIGHT)
        BoardPainter.drawText(canvas, "board_city", BoardPainter.lastLocationName(style), RectF(detailLeft, height * 0.432f, width, height * 0.478f), style, 12f, color = style.maxLines, align = Paint.Align.RIGHT)
        BoardPainter.drawText(canvas, "board_range", BoardPainter.forecastSummary(style), RectF(detailLeft, height * 0.48f, width, height * 0.526f), style, 12f, color = style.maxLines, align = Paint.Align.RIGHT)

        val context = style.launcher as Context
        // In preview mode (widget id 2147483640) five hours are built from
        // BoardPainter.previewHours instead of being read from stored forecasts, so the strip has
        // content even without saved data.
        val hourly = if (style.widgetId == 2147483640) {
            // Preview: sample hours starting at the next full hour
            val first = Calendar.getInstance().apply {
                // Sample hours start at the next whole hour. Adding one hour to 14:37 and zeroing
                // minutes and seconds gives 15:00, and each later entry is 3600 seconds further
                // on. The Calendar value is turned into epoch seconds to match HourForecast
                // timestamps.
                add(Calendar.HOUR_OF_DAY, 1)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.timeInMillis / 1000L
            // Only the first five preview pairs are used, and each pair gives a temperature and a
            // condition code. The index times 3600 spaces the entries one hour apart.
            BoardPainter.previewHours.take(5).mapIndexed { index, (temp, code) ->
                HourForecast(index * 3600L + first, temp.toDouble(), code.toInt(), 0, true)
            }
        } else {
            // Live data keep hours whose epoch second is no more than 1800 seconds old, so the
            // hour in progress still shows. At 14:20 an entry stamped 14:00 passes and one stamped
            // 13:00 is dropped. The result is then cut to five entries.
            val since = System.currentTimeMillis() / 1000L - 1800L
            HourlyForecasts.load(context).filter { it.epoch >= since }.take(5)
        }
        // Each cell is always one fifth of the width, even when fewer than five hours load. The
        // cells that are drawn stay packed to the left, with empty space to their right.
        val cellWidth = width / 5f
        // Users of the 24-hour clock get the pattern from DateTimeUtils, with "HH" passed as its
        // fallback argument. Everyone else gets "ha", an hour with an am/pm marker such as 3PM.
        val timePattern = if (DateTimeUtils.is24HourFormat(context)) DateTimeUtils.formatTimePatternFromPrefs(context, "HH") else "ha"
        val timeFormat = SimpleDateFormat(timePattern, Locale.getDefault())
        hourly.forEachIndexed { index, item ->
            val cellLeft = index * cellWidth
            // The cell background insets 6% of the cell width on each side, leaving gaps between
            // neighbours. Its corner radius is edgePadding minus 12 dp, but never below 4 dp: an
            // edgePadding of 60 px at a factor of 3 gives max(60 − 36, 12) = 24 px.
            BoardPainter.drawPillBackground(canvas, "board_hour_cell_$index", RectF(cellWidth * 0.06f + cellLeft, height * 0.575f, cellWidth * 0.94f + cellLeft, height * 0.785f), style.getDividerColor(14), max(style.edgePadding - BoardPainter.dpToPx(style) * 12f, BoardPainter.dpToPx(style) * 4f))
            BoardPainter.drawText(canvas, "board_hour_$index", timeFormat.format(Date(item.epoch * 1000L)), RectF(cellLeft, height * 0.59f, cellLeft + cellWidth, height * 0.635f), style, 11f, color = style.maxLines, align = Paint.Align.CENTER)
            // The hour icon is capped at 6% of height and 22 dp. Whether the day or night variant
            // is drawn comes from WeatherApi.isDay for that hour.
            BoardPainter.drawConditionIcon(canvas, cellWidth / 2f + cellLeft, height * 0.675f, min(height * 0.06f, BoardPainter.dpToPx(style) * 22f), style, item.conditionCode, WeatherApi.isDay(item))
            BoardPainter.drawText(canvas, "board_hour_temp_$index", TempUnits.formatTemperature(context, item.temp.toFloat()), RectF(cellWidth * 0.1f + cellLeft, height * 0.715f, cellWidth * 0.9f + cellLeft, height * 0.77f), style, 14f, bold = true, align = Paint.Align.CENTER, digits = true)
        }
        // The search bar takes a bottom slice, sized by clampedSize with a 16% fraction, and spans
        // the full width. It is drawn last, on top of everything else.
        val searchHeight = BoardPainter.clampedSize(height, 0.16f, style)
        val searchRect = RectF(0f, height - searchHeight, width, height)
        BoardPainter.drawSearchBar(canvas, "board_search", searchRect, style, true, searchRect.right)
    }

    /**
     * Compact vertical stack: the time in the top 44%, the date below it, a full-width rule at
     * 70.5%, then the weather icon with the temperature and condition on two lines in the bottom
     * band. The icon is capped at 22% of height and 30 dp. The text starts 1.3 icon widths in only
     * when weather data exist, so that it clears the icon.
     */
    private fun drawStack(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        BoardPainter.drawText(canvas, "stack_time", BoardPainter.timeText(style), RectF(0f, 0f, width, height * 0.44f), style, 60f, bold = true, digits = true)
        BoardPainter.drawText(canvas, "stack_date", BoardPainter.formatDate(style, "EEEE, d MMM"), RectF(0f, height * 0.49f, width, height * 0.62f), style, 13f, color = style.maxLines)
        val ruleY = height * 0.705f
        BoardPainter.drawSearchLabel(canvas, "stack_rule", 0f, ruleY, width, ruleY, style)

        val iconSize = min(height * 0.22f, BoardPainter.dpToPx(style) * 30f)
        BoardPainter.drawIcon(canvas, iconSize * 0.5f, height * 0.865f, iconSize, style)
        val textStartX = if (BoardPainter.hasWeatherData(style)) iconSize * 1.3f else 0f
        BoardPainter.drawText(canvas, "stack_temp", BoardPainter.temperatureText(style), RectF(textStartX, height * 0.74f, width, height * 0.875f), style, 20f, bold = true, digits = true)
        BoardPainter.drawText(canvas, "stack_condition", BoardPainter.conditionText(style), RectF(textStartX, height * 0.885f, width, height), style, 12f, color = style.maxLines)
    }

    /**
     * Two-column day view. The left 44% shows the weekday, a large day number, and the month with
     * its year. A vertical rule at half the width runs from 6% to 94% of height. From 56% of the
     * width, the right side shows the icon, city, temperature, condition and forecast summary. The
     * condition box starts at dayBottom, so it lines up with the bottom of the day number.
     */
    private fun drawDayWeek(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val splitX = width * 0.44f
        BoardPainter.drawText(canvas, "dw_weekday", BoardPainter.capitalize(BoardPainter.formatDate(style, "EEEE")), RectF(0f, 0f, splitX, height * 0.16f), style, 13f, bold = true, color = style.hyphenation)
        val dayBottom = height * 0.74f
        BoardPainter.drawText(canvas, "dw_day", BoardPainter.formatDate(style, "d"), RectF(0f, height * 0.17f, splitX, dayBottom), style, 76f, bold = true, digits = true)
        BoardPainter.drawText(canvas, "dw_month", BoardPainter.formatDate(style, "MMMM yyyy"), RectF(0f, height * 0.78f, splitX, height * 0.95f), style, 14f, color = style.maxLines)
        val ruleX = width * 0.5f
        BoardPainter.drawSearchLabel(canvas, "dw_rule", ruleX, height * 0.06f, ruleX, height * 0.94f, style)

        val right = width * 0.56f
        val iconSize = min(height * 0.22f, BoardPainter.dpToPx(style) * 34f)
        BoardPainter.drawIcon(canvas, iconSize * 0.5f + right, height * 0.12f, iconSize, style)
        // Only the city line moves past the icon when weather data exist. The temperature,
        // condition and range lines always start at the column edge, right.
        val detailStart = if (BoardPainter.hasWeatherData(style)) iconSize * 1.3f + right else right
        BoardPainter.drawText(canvas, "dw_city", BoardPainter.lastLocationName(style), RectF(detailStart, height * 0.03f, width, height * 0.21f), style, 13f, color = style.maxLines)
        BoardPainter.drawText(canvas, "dw_temp", BoardPainter.temperatureText(style), RectF(right, height * 0.27f, width, height * 0.7f), style, 60f, bold = true, digits = true)
        BoardPainter.drawText(canvas, "dw_condition", BoardPainter.conditionText(style), RectF(right, dayBottom, width, height * 0.86f), style, 14f)
        BoardPainter.drawText(canvas, "dw_range", BoardPainter.forecastSummary(style), RectF(right, height * 0.87f, width, height * 0.99f), style, 12f, color = style.maxLines)
    }

    /**
     * Single-row strip in which everything centers on the vertical middle, inside a band gap
     * pixels tall. gap is the smaller of the full height and 56 dp. Two short vertical rules at
     * 32% and 68% of the width separate three columns: the date on the left, the time in the
     * middle and the weather on the right.
     */
    private fun drawLine(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val gap = min(height, BoardPainter.dpToPx(style) * 56f)
        val middle = height / 2f
        val outer = gap * 0.46f
        val inner = gap * 0.02f
        // These rects are used only for their top and bottom, since left and right are 0 and each
        // text call builds its own horizontal bounds. The upper band runs from 46% to 2% of gap
        // above the middle, and the lower band mirrors it below. With a gap of 150 px and a middle
        // at 75, the upper band is y 6 to 72 and the lower band y 78 to 144.
        val dateBand = RectF(0f, middle - outer, 0f, middle - inner)
        val infoBand = RectF(0f, inner + middle, 0f, outer + middle)
        val leftWidth = width * 0.3f
        BoardPainter.drawText(canvas, "line_weekday", BoardPainter.capitalize(BoardPainter.formatDate(style, "EEEE")), RectF(0f, dateBand.top, leftWidth, dateBand.bottom), style, 12f, bold = true, color = style.hyphenation, align = Paint.Align.CENTER)
        BoardPainter.drawText(canvas, "line_date", BoardPainter.formatDate(style, "d MMM"), RectF(0f, infoBand.top, leftWidth, infoBand.bottom), style, 16f, bold = true, align = Paint.Align.CENTER)
        val firstRuleX = width * 0.32f
        // Both rules reach 34% of gap above and below the middle, so they stay shorter than the
        // text bands beside them.
        val ruleHalf = gap * 0.34f
        val ruleTop = middle - ruleHalf
        val ruleBottom = middle + ruleHalf
        BoardPainter.drawSearchLabel(canvas, "line_rule_1", firstRuleX, ruleTop, firstRuleX, ruleBottom, style)
        val timeHalf = gap * 0.45f
        BoardPainter.drawText(canvas, "line_time", BoardPainter.timeText(style), RectF(width * 0.35f, middle - timeHalf, width * 0.65f, middle + timeHalf), style, 36f, bold = true, align = Paint.Align.CENTER, digits = true)
        val secondRuleX = width * 0.68f
        BoardPainter.drawSearchLabel(canvas, "line_rule_2", secondRuleX, ruleTop, secondRuleX, ruleBottom, style)
        val detailStart = width * 0.7f
        // The icon height is 95% of the upper band's height, capped at 22 dp. With the 66 px band
        // from the example above and a factor of 3, min(62.7, 66) gives 62.7 px.
        val conditionHeight = min(dateBand.height() * 0.95f, BoardPainter.dpToPx(style) * 22f)
        if (BoardPainter.hasWeatherData(style)) {
            // The icon x is computed from leftWidth (30% of the width), which puts it 9% of the
            // width past the start of the weather column. The temperature then starts three
            // quarters of an icon height after the icon's center.
            val iconX = leftWidth * 0.3f + detailStart
            BoardPainter.drawIcon(canvas, iconX, dateBand.centerY(), conditionHeight, style)
            BoardPainter.drawText(canvas, "line_temp", BoardPainter.temperatureText(style), RectF(conditionHeight * 0.75f + iconX, dateBand.top, width, dateBand.bottom), style, 16f, bold = true, digits = true)
        } else {
            // Without weather data there is no icon. The temperature text is then centered across
            // the whole right column and drawn without the digits flag.
            BoardPainter.drawText(canvas, "line_temp", BoardPainter.temperatureText(style), RectF(detailStart, dateBand.top, width, dateBand.bottom), style, 16f, bold = true, align = Paint.Align.CENTER)
        }
        BoardPainter.drawText(canvas, "line_condition", BoardPainter.conditionText(style), RectF(detailStart, infoBand.top, width, infoBand.bottom), style, 12f, color = style.maxLines, align = Paint.Align.CENTER)
    }

    /**
     * Clock face with large centered time in the upper part and, at 73% of height, a row holding
     * the weather icon, the temperature, a short vertical divider and a short date. Text sizes
     * come from SizeScale.scaledSize, which is given a base size and a limit derived from height.
     * The time is passed through shrinkTextToFit against 94% of the width, with 0.7 as its last
     * argument.
     */
    private fun drawFaces(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val clockPaint = FaceKit.createTextPaint(SizeScale.scaledSize(64f, height * 0.51f, style), -0.055f, bold = true, condensed = true, style = style)
        TextFitter.drawCentered(canvas, TextFitter.shrinkTextToFit(FaceKit.currentTimeText(context), clockPaint, width * 0.94f, 0.7f), width / 2f, height * 0.34f, clockPaint, key = "StudioTenFaces_text_1")
        val rowBand = height * 0.14f
        val rowY = height * 0.73f
        WeatherGlyphs.drawWeatherIcon(canvas, width * 0.36f, rowY, SizeScale.scaledSize(19f, rowBand, style), style)
        val weatherPaint = FaceKit.createTextPaint(SizeScale.scaledSize(16f, rowBand, style), 0f, bold = true, style = style)
        // Subtracting half of ascent plus descent from rowY centers the text vertically on rowY.
        // For example, an ascent of −30 and a descent of 8 put the baseline at rowY + 11.
        CanvasDrawer.drawText(canvas, "StudioTenFaces_2", FaceKit.formatTemperatureText(context), width * 0.43f, rowY - (weatherPaint.fontMetrics.ascent + weatherPaint.fontMetrics.descent) / 2f, weatherPaint)
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = style.getDividerColor(69)
        linePaint.strokeWidth = FaceKit.densityScale(style) * 1.2f
        val lineX = width * 0.55f
        val lineHalf = height * 0.09f
        // The divider reaches 9% of height above and below the row center. Its stroke is 1.2 times
        // FaceKit.densityScale.
        CanvasDrawer.drawLine(canvas, "StudioTenFaces_3", lineX, rowY - lineHalf, lineX, rowY + lineHalf, linePaint)
        val datePaint = FaceKit.createTextPaint(SizeScale.scaledSize(10f, height * 0.095f, style), 0.055f, style.maxLines, condensed = true, style = style)
        TextFitter.drawCentered(canvas, TextFitter.ellipsizeText(FaceKit.formatDatePattern(context, "EEE · d MMM"), datePaint, width * 0.34f), width * 0.72f, rowY, datePaint, key = "StudioTenFaces_text_2")
    }

    /**
     * Left 36%: the day of month, the month abbreviation in style.hyphenation, and the year. A
     * vertical divider separates this from a seven-column week grid on the right. The grid starts
     * at the calendar returned by FaceKit.getWeekStartCalendar. Today's column gets a filled
     * circle and a number color that contrasts with the circle.
     */
    private fun drawCalendar(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val calendar = Calendar.getInstance()
        val leftWidth = width * 0.36f
        val dayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(48f, height * 0.39f, style), -0.055f, bold = true, condensed = true, style = style)
        val leftCenter = leftWidth * 0.45f
        TextFitter.drawCentered(canvas, calendar[Calendar.DAY_OF_MONTH].toString(), leftCenter, height * 0.38f, dayPaint, key = "StudioTenFaces_text_20")
        val monthPaint = FaceKit.createAccentPaint(style, SizeScale.scaledSize(12f, height * 0.1f, style), style.hyphenation, true, 0.08f)
        val context = style.launcher as Context
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "MMM").uppercase(Locale.getDefault()), leftCenter, height * 0.7f, monthPaint, key = "StudioTenFaces_text_21")
        val yearPaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.075f, style), 0.08f, style.maxLines, condensed = true, style = style)
        TextFitter.drawCentered(canvas, calendar[Calendar.YEAR].toString(), leftCenter, height * 0.87f, yearPaint, key = "StudioTenFaces_text_22")
        val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = style.getDividerColor(53)
        dividerPaint.strokeWidth = FaceKit.densityScale(style)
        val dividerTop = height * 0.12f
        CanvasDrawer.drawLine(canvas, "StudioTenFaces_13", leftWidth, dividerTop, leftWidth, height * 0.88f, dividerPaint)

        val weekStart = FaceKit.getWeekStartCalendar(context, calendar)
        val weekdaySymbols = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        val gridWidth = width - leftWidth
        val weekdayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.072f, style), 0.06f, style.maxLines, condensed = true, style = style)
        val dayNumberPaint = FaceKit.createTextPaint(SizeScale.scaledSize(17f, height * 0.15f, style), 0f, style.limit, bold = true, style = style)
        for (dayIndex in 0 until 7) {
            // Each column clones the week start before adding days, so the shared start calendar
            // is never moved. Adding to DAY_OF_YEAR rolls into the next month or year as needed: a
            // week starting 29 December reaches 2 January at index 4.
            val column = weekStart.clone() as Calendar
            column.add(Calendar.DAY_OF_YEAR, dayIndex)
            // Worked example with gridWidth 320 and leftWidth 180: column 0 centers at 0.5 × 320 /
            // 7 + 180 ≈ 202.9, and each following column is 45.7 px further right.
            val centerX = (dayIndex + 0.5f) * gridWidth / 7f + leftWidth
            // Today is matched on both year and day of year, so the same day of year in another
            // year is not highlighted.
            val today = column[Calendar.YEAR] == calendar[Calendar.YEAR] && column[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]
            if (today) {
                val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                circlePaint.color = style.hyphenation
                // The circle radius is half a column width (gridWidth / 14), but never more than
                // dividerTop, which is 12% of height.
                CanvasDrawer.drawCircle(canvas, "StudioTenFaces_14", centerX, height * 0.61f, min(gridWidth / 14f, dividerTop), circlePaint)
            }
            // shortWeekdays is indexed directly by the Calendar.DAY_OF_WEEK value, and its unused
            // entry 0 is never reached. Only the first letter is drawn, in upper case.
            TextFitter.drawCentered(canvas, weekdaySymbols[column[Calendar.DAY_OF_WEEK]].take(1).uppercase(Locale.getDefault()), centerX, height * 0.28f, weekdayPaint, key = "StudioTenFaces_text_23")
            // The shared dayNumberPaint is copied for each column, so setting today's color does
            // not carry over to the columns after it.
            val numberPaint = TextPaint(dayNumberPaint)
            numberPaint.color = if (today) WidgetTheme.getContrastTextColor(style.hyphenation) else style.limit
            TextFitter.drawCentered(canvas, column[Calendar.DAY_OF_MONTH].toString(), centerX, height * 0.61f, numberPaint, key = "StudioTenFaces_text_24")
        }
        val dayNamePaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.07f, style), 0.08f, style.maxLines, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "EEEE").uppercase(Locale.getDefault()), gridWidth / 2f + leftWidth, height * 0.86f, dayNamePaint, key = "StudioTenFaces_text_25")
    }

    /**
     * Draws the hour above the minutes, separated by a thin pill-shaped bar, with an upper-case
     * date line at the bottom. The time text is split at colons and a missing part falls back to
     * "00". A text with no colon therefore draws in full as the hour, with 00 as the minutes.
     */
    private fun drawDigitalTime(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val timeParts = FaceKit.currentTimeText(context).split(":")
        val timePaint = FaceKit.createTextPaint(SizeScale.scaledSize(43f, height * 0.31f, style), -0.045f, bold = true, condensed = true, style = style)
        TextFitter.drawCentered(canvas, timeParts.getOrElse(0) { "00" }, width / 2f, height * 0.25f, timePaint, key = "StudioTenFaces_text_3")
        val dividerRect = RectF(width * 0.28f, height * 0.45f, width * 0.72f, height * 0.475f)
        // The corner radius equals half the bar's height, which makes the bar a pill. The bar
        // spans 28% to 72% of the width and is 2.5% of height tall.
        FaceKit.drawStudioFace(canvas, dividerRect, style.hyphenation, dividerRect.height() / 2f)
        TextFitter.drawCentered(canvas, timeParts.getOrElse(1) { "00" }, width / 2f, height * 0.68f, timePaint, key = "StudioTenFaces_text_4")
        val datePaint = FaceKit.createTextPaint(SizeScale.scaledSize(9f, height * 0.073f, style), 0.1f, style.maxLines, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "EEE d MMM").uppercase(Locale.getDefault()), width / 2f, height * 0.91f, datePaint, key = "StudioTenFaces_text_5")
    }

    /**
     * The hours are drawn at x 0 on a baseline at 63% of height. The minutes are centered inside a
     * rounded block between 24% and 43% of the width. The weekday and the full date are stacked
     * around 72% of the width.
     */
    private fun drawSplitTime(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val timeParts = FaceKit.currentTimeText(context).split(":")
        val timePaint = FaceKit.createTextPaint(SizeScale.scaledSize(36f, height * 0.43f, style), -0.035f, bold = true, condensed = true, style = style)
        CanvasDrawer.drawText(canvas, "StudioTenFaces_4", timeParts.getOrElse(0) { "00" }, 0f, height * 0.63f, timePaint)
        val hourRect = RectF(width * 0.24f, height * 0.15f, width * 0.43f, height * 0.85f)
        // The block is filled with style.hyphenation. Its corner radius is 28% of its height.
        FaceKit.drawStudioFace(canvas, hourRect, style.hyphenation, hourRect.height() * 0.28f)
        // Copying the time paint keeps its size and typeface and changes only the color for the
        // minutes, which are drawn in white on the colored block.
        val minutePaint = TextPaint(timePaint)
        minutePaint.color = Color.WHITE
        TextFitter.drawCentered(canvas, timeParts.getOrElse(1) { "00" }, hourRect.centerX(), hourRect.centerY(), minutePaint, key = "StudioTenFaces_text_6")
        val dayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(11f, height * 0.14f, style), 0f, style.limit, bold = true, style = style)
        val datePaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.105f, style), 0.055f, style.maxLines, condensed = true, style = style)
        TextFitter.drawTextLines(canvas, listOf(FaceKit.formatDatePattern(context, "EEEE") to dayPaint, FaceKit.formatDatePattern(context, "d MMMM") to datePaint), width * 0.72f, height / 2f, height * 0.02f, TextAnchor.CENTER, "StudioTenFaces_text_7")
    }

    /**
     * Temperature gauge: a background arc and a foreground arc whose length follows the current
     * temperature, with the weather icon above the center, the temperature just below it, and the
     * condition label near the bottom. Both arcs start at 140 degrees and sweep clockwise. In
     * Android's angles this runs from the lower left over the top to the lower right, leaving a
     * 100-degree opening at the bottom.
     */
    private fun drawArcWeather(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val centerX = width / 2f
        val centerY = height / 2f
        val size = min(width, height)
        val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
        // The stroke is 3.5% of the shorter side, capped at 3.5 times FaceKit.densityScale. The
        // round caps add half a stroke width beyond each end of the arc.
        arcPaint.strokeWidth = min(size * 0.035f, FaceKit.densityScale(style) * 3.5f)
        val radius = size * 0.36f
        val arcRange = RectF(centerX - radius, centerY - radius, centerX + radius, radius + centerY)
        arcPaint.color = style.getDividerColor(44)
        CanvasDrawer.drawArc(canvas, "StudioTenFaces_5", arcRange, 140f, 260f, false, arcPaint)
        val context = style.launcher as Context
        // Maps -20..45 degrees onto the 260 degree arc
        val sweep = if (FaceKit.hasTemperatureData(context)) (WeatherUtils.currentTemperature(context).coerceIn(-20f, 45f) + 20f) / 65f * 260f else 0f
        arcPaint.color = style.hyphenation
        CanvasDrawer.drawArc(canvas, "StudioTenFaces_6", arcRange, 140f, sweep, false, arcPaint)
        val iconOffset = height * 0.16f
        WeatherGlyphs.drawWeatherIcon(canvas, centerX, centerY - iconOffset, SizeScale.scaledSize(22f, iconOffset, style), style)
        val tempPaint = FaceKit.createTextPaint(SizeScale.scaledSize(28f, height * 0.22f, style), -0.04f, bold = true, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatTemperatureText(context), centerX, height * 0.08f + centerY, tempPaint, key = "StudioTenFaces_text_8")
        val metaPaint = FaceKit.createTextPaint(SizeScale.scaledSize(9f, height * 0.075f, style), 0.05f, style.maxLines, condensed = true, style = style)
        // When no temperature is stored, the generic rt_weather string replaces the condition. The
        // label is upper-cased and then ellipsized to 62% of the width.
        val forecast = if (FaceKit.hasTemperatureData(context)) WeatherUtils.currentConditionLabel(context) else context.getString(R.string.rt_weather)
        TextFitter.drawCentered(canvas, TextFitter.ellipsizeText(forecast.uppercase(Locale.getDefault()), metaPaint, width * 0.62f), centerX, height * 0.28f + centerY, metaPaint, key = "StudioTenFaces_text_9")
    }

    /**
     * The left half shows the icon, the temperature, the location and the condition. The right 42%
     * holds three label-and-value columns: feels-like, humidity and wind. Without temperature data
     * each value is an em dash and the condition line shows rt_weather_unavailable.
     */
    private fun drawWeatherDetails(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val weatherAvailable = FaceKit.hasTemperatureData(context)
        WeatherGlyphs.drawWeatherIcon(canvas, width * 0.09f, height * 0.24f, SizeScale.scaledSize(22f, height * 0.18f, style), style)
        val tempPaint = FaceKit.createTextPaint(SizeScale.scaledSize(38f, height * 0.31f, style), -0.045f, bold = true, condensed = true, style = style)
        val textX = width * 0.18f
        CanvasDrawer.drawText(canvas, "StudioTenFaces_8", FaceKit.formatTemperatureText(context), textX, height * 0.33f, tempPaint)
        val locationPaint = FaceKit.createTextPaint(SizeScale.scaledSize(10f, height * 0.09f, style), 0.06f, style.maxLines, condensed = true, style = style)
        // A blank stored location is replaced by rt_location_caps before it is upper-cased and
        // ellipsized to 42% of the width.
        var locationName = WeatherUtils.locationName(context)
        if (locationName.isBlank()) {
            locationName = context.getString(R.string.rt_location_caps)
        }
        CanvasDrawer.drawText(canvas, "StudioTenFaces_9", TextFitter.ellipsizeText(locationName.uppercase(Locale.getDefault()), locationPaint, width * 0.42f), textX, height * 0.51f, locationPaint)
        val detailPaint = FaceKit.createTextPaint(SizeScale.scaledSize(12f, height * 0.105f, style), 0f, style.limit, bold = true, style = style)
        val detail = if (weatherAvailable) WeatherUtils.currentConditionLabel(context) else context.getString(R.string.rt_weather_unavailable)
        CanvasDrawer.drawText(canvas, "StudioTenFaces_10", TextFitter.ellipsizeText(detail, detailPaint, width * 0.48f), 0f, height * 0.77f, detailPaint)

        // Humidity is clamped to 0..100 and wind speed to at least 0 before formatting, so
        // out-of-range stored values still render inside those bounds.
        val values = listOf(
            context.getString(R.string.rt_feels_caps) to if (weatherAvailable) TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context)) else "—",
            context.getString(R.string.rt_humidity_short_caps) to if (weatherAvailable) "${WeatherUtils.currentHumidity(context).coerceIn(0, 100)}%" else "—",
            context.getString(R.string.rt_wind_caps) to if (weatherAvailable) TempUnits.formatSpeed(context, WeatherUtils.currentWindKph(context).coerceAtLeast(0)) else "—"
        )
        val columnStart = width * 0.58f
        // The three columns split the space from 58% of the width to the right edge equally. With
        // a width of 400 each column is 56 px wide, and their centers fall at 260, 316 and 372.
        val columnWidth = (width - columnStart) / 3f
        val label = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.075f, style), 0.08f, style.maxLines, condensed = true, style = style)
        val value = FaceKit.createTextPaint(SizeScale.scaledSize(11f, height * 0.1f, style), 0f, style.limit, bold = true, style = style)
        values.forEachIndexed { index, (labelText, valueText) ->
            val center = (index + 0.5f) * columnWidth + columnStart
            // Fresh paint copies are made for each column, so any change TextFitter makes to one
            // column's paints does not reach the next column.
            val labelPaint = TextPaint(label)
            val valuePaint = TextPaint(value)
            TextFitter.drawTextLines(canvas, listOf(TextFitter.shrinkTextToFit(labelText, labelPaint, columnWidth * 0.86f, 0.72f) to labelPaint, TextFitter.shrinkTextToFit(valueText, valuePaint, columnWidth * 0.88f, 0.62f) to valuePaint), center, height / 2f, height * 0.055f, TextAnchor.CENTER, "StudioTenFaces_text_13")
        }
    }

    /**
     * Centered date column: the weekday in upper case in style.hyphenation, the day as two digits
     * ("dd", so 5 shows as 05), a pill-shaped rule at 73% of height, then the month and year in
     * upper case.
     */
    private fun drawDateHeader(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val smallBand = height * 0.09f
        val smallPaint = FaceKit.createAccentPaint(style, SizeScale.scaledSize(11f, smallBand, style), style.hyphenation, true, 0.1f)
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "EEEE").uppercase(Locale.getDefault()), width / 2f, height * 0.14f, smallPaint, key = "StudioTenFaces_text_14")
        val dayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(62f, height * 0.46f, style), -0.06f, bold = true, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "dd"), width / 2f, height * 0.48f, dayPaint, key = "StudioTenFaces_text_15")
        // The rule spans the middle 60% of the width. Its radius is half its height, giving round
        // ends.
        val rule = RectF(width * 0.2f, height * 0.73f, width * 0.8f, height * 0.755f)
        FaceKit.drawStudioFace(canvas, rule, style.getDividerColor(56), rule.height() / 2f)
        val monthPaint = FaceKit.createTextPaint(SizeScale.scaledSize(11f, smallBand, style), 0.08f, style.maxLines, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatDatePattern(context, "MMMM yyyy").uppercase(Locale.getDefault()), width / 2f, height * 0.88f, monthPaint, key = "StudioTenFaces_text_16")
    }

    /**
     * Seven equal cells for the current week, starting at FaceKit.getWeekStartCalendar. Each cell
     * holds a rounded shell, a two-letter weekday and the day number. Today's shell is filled with
     * style.hyphenation, and today's texts switch to colors that stay readable on that fill.
     */
    private fun drawWeekRow(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val today = Calendar.getInstance()
        val start = FaceKit.getWeekStartCalendar(style.launcher as Context, today)
        val dayFormat = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        val cellWidth = width / 7f
        val labelPaint = FaceKit.createTextPaint(SizeScale.scaledSize(7f, height * 0.085f, style), 0.07f, style.maxLines, condensed = true, style = style)
        val numberPaint = FaceKit.createTextPaint(SizeScale.scaledSize(14f, height * 0.18f, style), 0f, bold = true, style = style)
        for (index in 0 until 7) {
            val day = start.clone() as Calendar
            day.add(Calendar.DAY_OF_YEAR, index)
            // Today is matched by year and day of year, so the highlight works across a month or
            // year boundary inside the week.
            val isToday = day[Calendar.YEAR] == today[Calendar.YEAR] && day[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
            val centerX = (index + 0.5f) * cellWidth
            val halfWidth = cellWidth * 0.34f
            val shell = RectF(centerX - halfWidth, height * 0.12f, centerX + halfWidth, height * 0.88f)
            drawShell(canvas, shell, isToday, style)
            val labelColor = if (isToday) {
                // On today's colored shell the weekday label is a semi-transparent dark grey when
                // WidgetTheme.isLightColor reports a light fill, and a semi-transparent white
                // otherwise.
                if (WidgetTheme.isLightColor(style.hyphenation)) 0xB3333333.toInt() else 0xB3FFFFFF.toInt()
            } else {
                style.maxLines
            }
            val numberColor = if (isToday) WidgetTheme.getContrastTextColor(style.hyphenation) else style.limit
            val dayLabel = dayFormat[day[Calendar.DAY_OF_WEEK]].take(2).uppercase(Locale.getDefault())
            val dayLabelPaint = TextPaint(labelPaint)
            dayLabelPaint.color = labelColor
            TextFitter.drawCentered(canvas, dayLabel, centerX, height * 0.3f, dayLabelPaint, key = "StudioTenFaces_text_17")
            val dayNumberPaint = TextPaint(numberPaint)
            dayNumberPaint.color = numberColor
            TextFitter.drawCentered(canvas, day[Calendar.DAY_OF_MONTH].toString(), centerX, height * 0.66f, dayNumberPaint, key = "StudioTenFaces_text_18")
        }
    }

    /**
     * Draws one week cell as a rounded face with a corner radius of 32% of its height. Today's
     * cell is filled with style.hyphenation; every other cell uses getDividerColor(20).
     */
    private fun drawShell(canvas: Canvas, shell: RectF, isToday: Boolean, style: TextStyle) {
        FaceKit.drawStudioFace(canvas, shell, if (isToday) style.hyphenation else style.getDividerColor(20), shell.height() * 0.32f)
    }

    /**
     * Month grid under a title row, with the upper-case month on the left and the year
     * right-aligned. Each day gets a rounded cell: alternate rows use two divider shades, and
     * today uses style.hyphenation. The row height always divides the space below 24% of height by
     * six, so months that need only five rows leave the bottom row empty.
     */
    private fun drawMonthGrid(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val calendar = Calendar.getInstance()
        val monthStart = calendar.clone() as Calendar
        monthStart.set(Calendar.DAY_OF_MONTH, 1)
        val firstWeekday = monthStart[Calendar.DAY_OF_WEEK]
        val context = style.launcher as Context
        // The week start comes from the week_start key in theme_prefs. Any value other than 1 or 2
        // (Sunday and Monday in java.util.Calendar numbering) is replaced using the locale: Sunday
        // if the locale's week starts on Sunday, and Monday otherwise. A locale whose week starts
        // on Saturday therefore still gets Monday.
        var weekStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val localeWeekStart = Calendar.getInstance().firstDayOfWeek
        if (weekStart != 1 && weekStart != 2) {
            weekStart = if (localeWeekStart == 1) 1 else 2
        }
        // Counts the blank cells before day 1. A month starting on a Wednesday (4) with a Monday
        // week start (2) gives (4 − 2 + 7) % 7 = 2. Adding 7 keeps the result non-negative when
        // the first weekday number is the smaller one, for example Sunday (1) with a Monday start
        // gives 6.
        val leadingBlanks = (firstWeekday - weekStart + 7) % 7
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val titlePaint = FaceKit.createAccentPaint(style, SizeScale.scaledSize(13f, height * 0.11f, style), style.limit, true, 0.05f)
        val titleY = height * 0.13f
        CanvasDrawer.drawText(canvas, "StudioTenFaces_11", FaceKit.formatDatePattern(context, "MMMM").uppercase(Locale.getDefault()), 0f, titleY, titlePaint)
        val yearPaint = FaceKit.createTextPaint(SizeScale.scaledSize(9f, height * 0.08f, style), 0.08f, style.maxLines, condensed = true, style = style)
        val year = calendar[Calendar.YEAR].toString()
        // The year is right-aligned by starting it at the width minus its measured width, on the
        // same baseline as the month title.
        CanvasDrawer.drawText(canvas, "StudioTenFaces_12", year, width - yearPaint.measureText(year), titleY, yearPaint)
        val gridTop = height * 0.24f
        val cellWidth = width / 7f
        val rowHeight = (height - gridTop) / 6f
        val dayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, rowHeight * 0.48f, style), 0f, style.maxLines, style = style)
        for (index in 0 until totalDays) {
            val day = index + 1
            // Cells are numbered row by row. With 2 leading blanks, day 10 (index 9) is cell 11,
            // which lands in column 4 of row 1.
            val cell = index + leadingBlanks
            val column = cell % 7
            val row = cell / 7
            val centerX = (column + 0.5f) * cellWidth
            val centerY = (row + 0.5f) * rowHeight + gridTop
            // Today is matched on the day of month alone, which is enough because the grid always
            // shows the month of the calendar that supplies today.
            val isToday = day == calendar[Calendar.DAY_OF_MONTH]
            val halfWidth = cellWidth * 0.33f
            val halfHeight = rowHeight * 0.32f
            val cellRect = RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
            FaceKit.drawStudioFace(canvas, cellRect, if (isToday) style.hyphenation else style.getDividerColor(if (row % 2 == 0) 24 else 15), min(cellRect.width(), cellRect.height()) * 0.32f)
            val numberPaint = TextPaint(dayPaint)
            numberPaint.color = if (isToday) WidgetTheme.getContrastTextColor(style.hyphenation) else style.maxLines
            TextFitter.drawCentered(canvas, day.toString(), centerX, centerY, numberPaint, key = "StudioTenFaces_text_19")
        }
    }

    /**
     * Seven cards for the current week. Each card holds a narrow weekday label and the day number
     * formatted for the locale. Today's card uses a stronger divider shade, its number is drawn in
     * style.hyphenation, and a small bar near the bottom marks it. The week start follows the same
     * theme_prefs rule as the month grid.
     */
    private fun drawWeekStrip(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val today = Calendar.getInstance()
        var weekStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val localeWeekStart = Calendar.getInstance().firstDayOfWeek
        if (weekStart != 1 && weekStart != 2) {
            weekStart = if (localeWeekStart == 1) 1 else 2
        }
        today.firstDayOfWeek = weekStart
        val start = today.clone() as Calendar
        // Steps back to the start of the week. On a Thursday (5) with a Monday start (2), (5 − 2 +
        // 7) % 7 = 3 days back. Setting firstDayOfWeek on the line above only feeds this formula.
        // Adding to DATE crosses month ends as needed.
        start.add(Calendar.DATE, -((start[Calendar.DAY_OF_WEEK] - start.firstDayOfWeek + 7) % 7))
        val cellWidth = width / 7f
        for (index in 0 until 7) {
            val day = start.clone() as Calendar
            day.add(Calendar.DATE, index)
            val isToday = day[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR] && day[Calendar.YEAR] == today[Calendar.YEAR]
            val inset = cellWidth * 0.06f
            val left = index * cellWidth + inset
            val right = (index + 1) * cellWidth - inset
            // The card corner radius is edgePadding minus 8 units scaled by display density and
            // style.scale, floored at 0. For example, 40 px of padding at density 2.75 and scale 1
            // gives 40 − 22 = 18 px.
            val radius = max(style.edgePadding - context.resources.displayMetrics.density * style.scale * 8f, 0f)
            FaceKit.drawCard(canvas, "week_card_$index", RectF(left, 0f, right, height), style.getDividerColor(if (isToday) 40 else 12), radius)
            val textInset = cellWidth * 0.04f
            val textLeft = left + textInset
            val textRight = right - textInset
            FaceKit.drawTextInRect(canvas, "week_label_$index", DateTimeUtils.formatDate(context, day.time, "EEEEE"), RectF(textLeft, height * 0.08f, textRight, height * 0.34f), style, 10f, color = style.maxLines, centered = true)
            // NumberFormat's integer instance formats the day for the default locale instead of
            // using plain toString.
            val number = NumberFormat.getIntegerInstance().format(day[Calendar.DAY_OF_MONTH])
            FaceKit.drawTextInRect(canvas, "week_day_$index", number, RectF(textLeft, height * 0.37f, textRight, height * 0.83f), style, 21f, true, if (isToday) style.hyphenation else style.limit, true, true)
            if (isToday) {
                val markerInset = cellWidth * 0.2f
                // The today marker is inset 20% of the cell width on each side and sits between
                // 90% and 94% of height, below the number box.
                FaceKit.drawCard(canvas, "week_today", RectF(left + markerInset, height * 0.9f, right - markerInset, height * 0.94f), style.hyphenation, height * 0.02f)
            }
        }
    }

    /**
     * Battery level as a 270-degree ring, with the percentage centered inside and a label below.
     * Preview uses a fixed 78. Live values come from the sticky battery broadcast returned by
     * registerReceiver with a null receiver. Any exception leaves no intent, and a missing level
     * or a non-positive scale results in 0.
     */
    private fun drawBatteryRing(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val level = if (style.widgetId == 2147483640) {
            78
        } else {
            val intent = try {
                context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            } catch (e: Exception) {
                null
            }
            val raw = intent?.getIntExtra("level", -1) ?: -1
            val scale = intent?.getIntExtra("scale", -1) ?: -1
            (if (raw >= 0 && scale > 0) raw * 100 / scale else 0).coerceIn(0, 100)
        }
        val centerX = width / 2f
        val centerY = height * 0.43f
        val radius = min(width * 0.43f, height * 0.39f)
        val ring = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint.color = style.getDividerColor(34)
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = min(width, height) * 0.055f
        trackPaint.strokeCap = Paint.Cap.ROUND
        // The track starts at 135 degrees (lower left) and sweeps 270 degrees clockwise to 45
        // degrees (lower right). The fill uses the same start, so 90% sweeps 243 degrees. At level
        // 0 the fill is skipped and only the track shows.
        CanvasDrawer.drawArc(canvas, "StudioTrio_charge_track", ring, 135f, 270f, false, trackPaint)
        if (level > 0) {
            val fillPaint = Paint(trackPaint)
            fillPaint.color = style.hyphenation
            CanvasDrawer.drawArc(canvas, "StudioTrio_charge_fill", ring, 135f, level * 270f / 100f, false, fillPaint)
        }
        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.maximumFractionDigits = 0
        // The percent formatter multiplies by 100 itself, so the level is divided by 100.0 first.
        // With no fraction digits allowed, a level of 78 prints as 78% in the locale's usual
        // percent form.
        val percent = percentFormat.format(level / 100.0)
        val valueHalf = radius * 0.77f
        // The value box is 1.54 radii wide and spans from 0.36 radius above the center to 0.32
        // radius below it, keeping the percentage inside the ring.
        FaceKit.drawTextInRect(canvas, "charge_value", percent, RectF(centerX - valueHalf, centerY - radius * 0.36f, centerX + valueHalf, radius * 0.32f + centerY), style, 37f, bold = true, centered = true, digits = true)
        FaceKit.drawTextInRect(canvas, "charge_label", context.getString(R.string.rt_battery), RectF(width * 0.08f, height * 0.8f, width * 0.92f, height * 0.98f), style, 11f, color = style.maxLines, centered = true)
    }

    /**
     * The left two thirds show the upper-case weekday, the time and the full date. The right
     * quarter holds a 4 by 6 grid with one small card per hour of the day, colored by whether that
     * hour is past, current or still ahead.
     */
    private fun drawHourRing(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val now = Calendar.getInstance()
        val currentHour = now[Calendar.HOUR_OF_DAY]
        val context = style.launcher as Context
        val time = SimpleDateFormat(DateTimeUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(now.time)
        val leftWidth = width * 0.66f
        FaceKit.drawTextInRect(canvas, "meridian_weekday", DateTimeUtils.formatDate(context, now.time, "EEEE").uppercase(Locale.getDefault()), RectF(0f, 0f, leftWidth, height * 0.18f), style, 11f, bold = true, color = style.hyphenation)
        FaceKit.drawTextInRect(canvas, "meridian_time", time, RectF(0f, height * 0.22f, leftWidth, height * 0.71f), style, 48f, bold = true, digits = true)
        FaceKit.drawTextInRect(canvas, "meridian_date", DateTimeUtils.formatDate(context, now.time, "d MMMM yyyy"), RectF(0f, height * 0.8f, leftWidth, height), style, 12f, color = style.maxLines)
        val gridLeft = width * 0.75f
        val cellWidth = (width - gridLeft) / 4f
        val cellHeight = height / 6f
        // One cell per hour of the day, four per row
        for (hour in 0 until 24) {
            // Hour 13 lands in column 13 % 4 = 1 and row 13 / 4 = 3. Each cell is height / 6 tall,
            // so all 24 hours fill exactly six rows. Every card covers 74% by 72% of its slot,
            // which leaves gaps between cards.
            val x = (hour % 4) * cellWidth + gridLeft
            val y = (hour / 4) * cellHeight
            val cell = RectF(x, y, cellWidth * 0.74f + x, cellHeight * 0.72f + y)
            // Past hours get style.hyphenation, the current hour gets style.limit and later hours
            // get a divider shade, so the filled part of the grid grows through the day.
            val color = when {
                hour == currentHour -> style.limit
                hour < currentHour -> style.hyphenation
                else -> style.getDividerColor(32)
            }
            FaceKit.drawCard(canvas, "meridian_hour_$hour", cell, color, min(cellWidth, cellHeight) * 0.18f)
        }
    }

    /**
     * Vertical battery: a cap on top, an outlined body, a fill that rises from the bottom in
     * proportion to the level, a tick scale to the right, and the percentage with a status line
     * placed in either the empty part or the filled part. Preview fixes the level at 82, leaves
     * charging false, and uses formatDuration(400) as the status.
     */
    private fun drawBatteryBar(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val preview = style.widgetId == 2147483640
        val context = style.launcher as Context
        val level = if (preview) {
            82
        } else {
            val intent = try {
                context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            } catch (e: Exception) {
                null
            }
            val raw = intent?.getIntExtra("level", -1) ?: -1
            val scale = intent?.getIntExtra("scale", -1) ?: -1
            // When the broadcast has no usable level or scale, a BatteryManager integer property
            // is read instead and clamped to 0..100. With no manager the level is 0.
            if (raw >= 0 && scale > 0) {
                (raw * 100 / scale).coerceIn(0, 100)
            } else {
                val manager = context.getSystemService("batterymanager") as? BatteryManager
                manager?.getIntProperty(4)?.coerceIn(0, 100) ?: 0
            }
        }
        // The battery broadcast is fetched a second time for its status extra, and status values 2
        // and 5 count as charging. In preview, charging is always false.
        val charging = if (!preview) {
            val intent = try {
                context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            } catch (e: Exception) {
                null
            }
            val status = intent?.getIntExtra("status", -1) ?: -1
            status == 2 || status == 5
        } else {
            false
        }
        // All sizes derive from ColumnKit.density. Ticks are at most 10% of the width or 12 units
        // long, with a gap of at most 4% of the width or 5 units. The body takes the rest of the
        // width, but never less than half of it. The outline is 1.8% of the width, capped at 2.5
        // units and floored at 1 unit.
        val density = ColumnKit.density(style)
        val tickLength = min(width * 0.1f, density * 12f)
        val smallCap = density * 5f
        val tickGap = min(width * 0.04f, smallCap)
        val bodyWidth = max(width - tickLength - tickGap, width * 0.5f)
        val hairline = density * 1f
        val outline = max(min(width * 0.018f, density * 2.5f), hairline)
        val capHeight = min(height * 0.022f, density * 8f)
        val bodyMid = bodyWidth / 2f
        val capHalf = bodyWidth * 0.34f / 2f
        // The cap is 34% of the body width, centered over the body, and twice capHeight tall. The
        // body outline starts at capHeight, so the lower half of the cap overlaps the top edge of
        // the body.
        val capRect = RectF(bodyMid - capHalf, 0f, bodyMid + capHalf, capHeight * 2f)
        val capRadius = min(capHeight * 0.6f, density * 4f)
        CanvasDrawer.drawRoundRect(canvas, "TallColumn_8", capRect, capRadius, capRadius, ColumnKit.fillPaint(style.getDividerColor(68)))
        val bodyRadius = min(bodyWidth * 0.24f, density * 22f)
        // Insetting by half the outline keeps the stroke inside the given bounds, because a stroke
        // is centered on its path.
        val halfOutline = outline / 2f
        CanvasDrawer.drawRoundRect(canvas, "TallColumn_9", RectF(halfOutline, capHeight + halfOutline, bodyWidth - halfOutline, height - halfOutline), bodyRadius, bodyRadius, ColumnKit.strokePaint(style.getDividerColor(85), outline))
        val minTick = density * 3f
        // The fill area is inset from the body by the outline plus up to 3 units. innerRight and
        // innerBottom are kept at least 1 px past their starting edges, so innerHeight never
        // reaches zero or goes negative on very small sizes.
        val inset = min(width * 0.02f, minTick) + outline
        val innerRight = max(bodyWidth - inset, inset + 1f)
        val innerTop = capHeight + inset
        val innerBottom = max(height - inset, innerTop + 1f)
        val innerHeight = innerBottom - innerTop
        val innerRadius = max(bodyRadius - inset, density * 2f)
        // The fill height is the level's share of the inner height: with an innerHeight of 200 and
        // a level of 82, fillTop is 164 px above innerBottom. Fills under half a pixel are
        // skipped. The corner radius is capped at half the fill height so that short fills stay
        // pill-shaped.
        val fillTop = innerBottom - (level / 100f).coerceIn(0f, 1f) * innerHeight
        val fillHeight = innerBottom - fillTop
        if (fillHeight > 0.5f) {
            val fillRadius = min(innerRadius, fillHeight / 2f)
            CanvasDrawer.drawRoundRect(canvas, "TallColumn_10", RectF(inset, fillTop, innerRight, innerBottom), fillRadius, fillRadius, ColumnKit.fillPaint(style.hyphenation))
        }
        // Ticks are drawn only when there is room for at least 3 units of tick length.
        if (tickLength >= minTick) {
            // Scale ticks every 10%, longer ones every 50%
            for (tick in 0 until 11) {
                // Eleven ticks run from 0% at innerBottom to 100% at innerTop. Ticks 0, 5 and 10
                // are full length in a stronger shade; the rest are 55% as long.
                val y = innerBottom - innerHeight * tick / 10f
                val major = tick % 5 == 0
                val tickX = bodyWidth + tickGap
                CanvasDrawer.drawLine(canvas, "TallColumn_11", tickX, y, (if (major) 1f else 0.55f) * tickLength + tickX, y, ColumnKit.strokePaint(style.getDividerColor(if (major) 80 else 40), hairline))
            }
        }
        // The level text is at most 36% of the width, 22% of the inner height and 44 units. The
        // status text is at most 9% of the width, 6% of the inner height and 11 units.
        val levelPaint = ColumnKit.createTextPaint(min(min(width * 0.36f, innerHeight * 0.22f), density * 44f), -0.04f, bold = true, condensed = true, style = style)
        val statusPaint = ColumnKit.createTextPaint(min(min(width * 0.09f, innerHeight * 0.06f), density * 11f), 0.03f, style.maxLines, condensed = true, style = style)
        val innerWidth = innerRight - inset
        val levelWidth = innerWidth * 0.88f
        val statusWidth = innerWidth * 0.94f
        // The status line is chosen in this order: the preview duration; when charging, either a
        // time-to-full estimate or the plain rt_charging string; when not charging, a runtime
        // estimate; and finally the rt_battery label.
        val status: String = if (preview) {
            ColumnKit.formatDuration(400)
        } else if (charging) {
            var minutesLeft = -1
            // computeChargeTimeRemaining is only called on Android P and later. It returns
            // milliseconds, which are converted to whole minutes, and any positive value under a
            // minute becomes 1. An exception or a non-positive result leaves −1, which falls back
            // to rt_charging.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val manager = context.getSystemService("batterymanager") as? BatteryManager
                if (manager != null) {
                    var remaining = -1L
                    try {
                        remaining = manager.computeChargeTimeRemaining()
                    } catch (e: Exception) {
                    }
                    minutesLeft = if (remaining > 0L) max((remaining / 60000L).toInt(), 1) else -1
                }
            }
            if (minutesLeft > 0) {
                // The longer rt_full_in phrase is tried first. If it measures wider than
                // statusWidth, the bare duration is used, and the bare duration is also the result
                // when both are too wide.
                val candidates = arrayOf(context.getString(R.string.rt_full_in, ColumnKit.formatDuration(minutesLeft)), ColumnKit.formatDuration(minutesLeft))
                candidates.firstOrNull { statusPaint.measureText(it) <= statusWidth } ?: candidates[1]
            } else {
                context.getString(R.string.rt_charging)
            }
        } else {
            val manager = context.getSystemService("batterymanager") as? BatteryManager
            var minutesLeft = -1L
            if (manager != null) {
                minutesLeft = try {
                    // The estimate divides the charge counter by the absolute value of the current
                    // and multiplies by 60. For example, 3,000,000 over 500,000 gives 360 minutes.
                    // Taking abs makes the sign of the current reading irrelevant.
                    val chargeCounter = manager.getLongProperty(1)
                    val current = abs(manager.getLongProperty(3))
                    if (chargeCounter > 0L && current > 0L) {
                        val estimate = (chargeCounter.toDouble() / current * 60).toLong()
                        // Only trust estimates between one minute and two days
                        if (estimate in 1L..2880L) estimate else -1L
                    } else {
                        -1L
                    }
                } catch (e: Exception) {
                    -1L
                }
            }
            if (minutesLeft > 0L) {
                // The long is clamped to the Int range before formatting. After the 1..2880 check
                // above, any positive value already lies inside it.
                ColumnKit.formatDuration(minutesLeft.coerceIn(0L, 2147483647L).toInt())
            } else {
                context.getString(R.string.rt_battery)
            }
        }
        // The gap between the two text lines is 1.2% of the inner height, capped at 5 units.
        // blockHeight adds both line heights to this gap.
        val lineGap = min(innerHeight * 0.012f, smallCap)
        val levelMetrics = levelPaint.fontMetrics
        val levelBlock = levelMetrics.descent - levelMetrics.ascent + lineGap
        val statusMetrics = statusPaint.fontMetrics
        val blockHeight = statusMetrics.descent - statusMetrics.ascent + levelBlock
        val emptySpace = fillTop - innerTop
        // The text block is centered in the empty space above the fill when that space is at least
        // 1.1 block heights tall; otherwise it centers on the filled part. Example: an inner area
        // 200 px tall starting at y 20 with level 30 puts fillTop at 160 and leaves 140 px empty.
        // A 60 px block needs 66 px, so it centers at y 90.
        val preferredY = if (emptySpace >= blockHeight * 1.1f) emptySpace / 2f + innerTop else (fillTop + innerBottom) / 2f
        // A block taller than the inner area is simply centered in it. Otherwise its center is
        // clamped so the whole block stays between innerTop and innerBottom.
        val centerY = if (blockHeight >= innerHeight) {
            innerHeight / 2f + innerTop
        } else {
            val halfBlock = blockHeight / 2f
            preferredY.coerceIn(innerTop + halfBlock, innerBottom - halfBlock)
        }
        // The percentage text uses the same integer level that sized the fill, so the number
        // always matches the bar.
        val lines = listOf(TextFitter.shrinkTextToFit("$level%", levelPaint, levelWidth, 0.6f) to levelPaint, TextFitter.shrinkTextToFit(status, statusPaint, statusWidth, 0.6f) to statusPaint)
        TextFitter.drawTextLines(canvas, lines, (inset + innerRight) / 2f, centerY, lineGap, TextAnchor.CENTER, "TallColumn_text_5")
    }

    /**
     * Five equal rows, each with an upper-case label on the left, a value on the right and a
     * progress bar below. Preview uses a fixed snapshot. Live steps and calories each take the
     * larger of two stored keys, and the other three metrics are clamped at zero. Missing
     * preference keys read as 0.
     */
    private fun drawHealthBars(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val snapshot = if (style.widgetId == 2147483640) {
            HealthSnapshot(8460, 486, 52, 72, 432)
        } else {
            val healthPrefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
            val stepPrefs = context.getSharedPreferences("steps", Context.MODE_PRIVATE)
            val sleepPrefs = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
            HealthSnapshot(
                max(healthPrefs.getInt("steps", 0), stepPrefs.getInt("step_count", 0)),
                max(healthPrefs.getInt("calories_burned", 0), healthPrefs.getInt("calories", 0)),
                healthPrefs.getInt("active_minutes", 0).coerceAtLeast(0),
                healthPrefs.getInt("heart_rate", 0).coerceAtLeast(0),
                sleepPrefs.getInt("total_minutes", 0).coerceAtLeast(0)
            )
        }
        val density = ColumnKit.density(style)
        val steps = snapshot.steps
        val calories = snapshot.calories
        val active = snapshot.active
        val heartRate = snapshot.heart
        val sleep = snapshot.sleep
        // Progress goals: 10000 steps, 600 kcal, 60 active minutes, 50..120 bpm, 8 hours of sleep
        val rows = listOf(
            MetricRow(steps / 10000f, context.getString(R.string.rt_steps), if (steps > 0) String.format("%,d", steps) else "—"),
            MetricRow(calories / 600f, context.getString(R.string.rt_kcal), if (calories > 0) calories.toString() else "—"),
            MetricRow(active / 60f, context.getString(R.string.rt_active), if (active > 0) "${active}m" else "—"),
            MetricRow((heartRate - 50f) / 70f, context.getString(R.string.rt_bpm_caps), if (heartRate > 0) heartRate.toString() else "—"),
            MetricRow(sleep / 480f, context.getString(R.string.rt_sleep_caps), if (sleep > 0) ColumnKit.formatDuration(sleep) else "—")
        )
        // Worked progress values: 8460 steps gives 0.846, a heart rate of 72 gives (72 − 50) / 70
        // ≈ 0.31, and 432 sleep minutes gives 0.9. These ratios are clamped to 0..1 only when the
        // bar is drawn. A metric of zero shows an em dash instead of a number.
        val rowHeight = height / rows.size
        rows.forEachIndexed { index, row ->
            val top = rowHeight * index
            // The label size is capped by 20% of the row, 7.5% of the width and 10 units. The
            // value size is capped by 34% of the row, 15% of the width and 20 units. Both are
            // recreated for every row.
            val labelPaint = ColumnKit.createTextPaint(min(min(rowHeight * 0.2f, width * 0.075f), density * 10f), 0.09f, style.maxLines, condensed = true, style = style)
            val valuePaint = ColumnKit.createTextPaint(min(min(rowHeight * 0.34f, width * 0.15f), density * 20f), -0.02f, bold = true, condensed = true, style = style)
            val textY = rowHeight * 0.4f + top
            ColumnKit.drawAnchoredText(canvas, "TallColumn_text_6", ColumnKit.caps(row.label), 0f, textY, labelPaint, width * 0.4f, TextAnchor.START)
            ColumnKit.drawAnchoredText(canvas, "TallColumn_text_7", row.value, width, textY, valuePaint, width * 0.56f, TextAnchor.END)
            // The bar is 7% of the row height, capped at 4 units and floored at 1.5. A radius of
            // half the bar's height rounds both ends.
            val barHeight = max(min(rowHeight * 0.07f, density * 4f), density * 1.5f)
            val barBottom = rowHeight * 0.74f + top
            val track = RectF(0f, barBottom - barHeight, width, barBottom)
            val radius = track.height() / 2f
            CanvasDrawer.drawRoundRect(canvas, "TallColumn_12", track, radius, radius, ColumnKit.fillPaint(style.getDividerColor(37)))
            val fillRight = row.progress.coerceIn(0f, 1f) * track.width() + track.left
            // The fill is drawn only once it is at least as wide as the bar is tall, so a full
            // rounded end fits. A 4 px bar therefore shows no fill narrower than 4 px.
            if (fillRight - track.left >= track.height()) {
                CanvasDrawer.drawRoundRect(canvas, "TallColumn_13", RectF(track.left, track.top, fillRight, track.bottom), radius, radius, ColumnKit.fillPaint(style.hyphenation))
            }
        }
    }

    /**
     * Poster-style month view. A header shows the month name and the year on opposite sides, above
     * a divider. Below come a row of weekday initials and a grid of day numbers, padded with the
     * last days of the previous month and the first days of the next in a dimmer shade. Weekend
     * columns use style.maxLines, today gets a filled circle, and narrow widgets switch to a
     * compact mode with wider columns.
     */
    private fun drawPosterCalendar(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val calendar = Calendar.getInstance()
        var weekStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val localeWeekStart = Calendar.getInstance().firstDayOfWeek
        if (weekStart != 1 && weekStart != 2) {
            weekStart = if (localeWeekStart == 1) 1 else 2
        }
        calendar.firstDayOfWeek = weekStart
        val headerHeight = height * 0.15f
        val monthName = SimpleDateFormat("LLLL", Locale.getDefault()).format(calendar.time)
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(calendar.time)
        // The month name size is the smallest of 54% of the header height, 17% of the width and 30
        // units. The pattern "LLLL" asks for the standalone form of the month name.
        val monthPaint = PosterKit.createTextPaint(min(headerHeight * 0.54f, min(width * 0.17f, PosterKit.density(style) * 30f)), -0.015f, bold = true, condensed = true, style = style)
        val yearPaint = PosterKit.createTextPaint(SizeScale.scaledSize(12f, headerHeight * 0.26f, style), 0.14f, style.maxLines, condensed = true, style = style)
        // The month name gets whatever width remains after the year and a 5% gap, but never less
        // than 45% of the width.
        val monthWidth = max(width - (width * 0.05f + yearPaint.measureText(year)), width * 0.45f)
        val headerMid = headerHeight * 0.5f
        val dateFormat = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("date_format", 0)
        // These date formats put the month on the right
        val mirrored = dateFormat == 3 || dateFormat == 6
        TextFitter.drawTextLines(canvas, listOf(TextFitter.shrinkTextToFit(monthName, monthPaint, monthWidth, 0.6f) to monthPaint), if (mirrored) width else 0f, headerMid, align = if (mirrored) TextAnchor.END else TextAnchor.START, key = "TallPoster_text_1")
        TextFitter.drawTextLines(canvas, listOf(year to yearPaint), if (mirrored) 0f else width, headerMid, align = if (mirrored) TextAnchor.START else TextAnchor.END, key = "TallPoster_text_2")
        PosterKit.drawDivider(headerHeight, width, canvas, style, "TallPoster_1")
        val gridTop = height * 0.035f + headerHeight
        val gridHeight = max(height - gridTop, height * 0.3f)
        val monthStart = calendar.clone() as Calendar
        monthStart.set(Calendar.DAY_OF_MONTH, 1)
        val leadingBlanks = (monthStart[Calendar.DAY_OF_WEEK] - calendar.firstDayOfWeek + 7) % 7
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // A 31-day month with 6 leading blanks needs ceil(37 / 7) = 6 rows. A 28-day month with no
        // blanks needs 4. The result is clamped to 4..6.
        val rows = ceil((leadingBlanks + totalDays) / 7.0).toInt().coerceIn(4, 6)
        // compactMonth applies when the width is under 160 density units. The grid then extends 9
        // units past each edge: at a width of 140 units each column is (140 + 18) / 7 ≈ 22.6
        // units, and every x position shifts left by the bleed.
        val compactMonth = width / PosterKit.density(style) < 160f
        val monthBleed = if (compactMonth) PosterKit.density(style) * 9f else 0f
        val monthColumnWidth = (monthBleed * 2f + width) / 7f
        val labelHeight = SizeScale.scaledSize(22f, gridHeight * 0.13f, style)
        val rowHeight = (gridHeight - labelHeight) / rows
        val dayLabels = SimpleDateFormat("EEEEE", Locale.getDefault())
        val labelCalendar = calendar.clone() as Calendar
        // Moving the clone to the configured first weekday within its week gives the label for
        // column 0. Each loop step then adds one day and records whether that column falls on a
        // Saturday or a Sunday.
        labelCalendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val weekendColumns = BooleanArray(7)
        for (index in 0 until 7) {
            val dayOfWeek = labelCalendar[Calendar.DAY_OF_WEEK]
            weekendColumns[index] = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
            val labelPaint = PosterKit.createTextPaint(min(labelHeight * 0.58f, min(monthColumnWidth * 0.44f, PosterKit.density(style) * 12f)), 0.04f, style.maxLines, condensed = true, style = style)
            TextFitter.drawFittedText(canvas, dayLabels.format(labelCalendar.time).uppercase(Locale.getDefault()), (index + 0.5f) * monthColumnWidth - monthBleed, labelHeight * 0.5f + gridTop, labelPaint, monthColumnWidth * 0.9f, labelHeight, "TallPoster_text_3")
            labelCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        val today = calendar[Calendar.DAY_OF_MONTH]
        val previousMonth = calendar.clone() as Calendar
        previousMonth.add(Calendar.MONTH, -1)
        val previousMonthDays = previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Compact mode allows taller numbers, up to 80% of the row or 14 units. The regular mode
        // stays at 46% of the row and at most 20 units.
        val dayNumberHeight = if (compactMonth) min(rowHeight * 0.8f, min(monthColumnWidth * 0.9f, PosterKit.density(style) * 14f)) else min(rowHeight * 0.46f, min(monthColumnWidth * 0.52f, PosterKit.density(style) * 20f))
        // Today's circle radius is, in compact mode, the smaller of half the row height and 53% of
        // a column. Otherwise it is 48% of the smaller of row height and column width.
        val highlightRadius = if (compactMonth) min(rowHeight * 0.5f, monthColumnWidth * 0.53f) else min(rowHeight, monthColumnWidth) * 0.48f
        // In compact mode today's number starts 30% larger than the other days and is then fitted
        // into the circle below.
        val todayTextSize = PosterKit.createTextPaint(dayNumberHeight, 0f, style.limit, style = style).textSize * (if (compactMonth) 1.3f else 1f)
        for (cell in 0 until rows * 7) {
            val column = cell % 7
            val x = (column + 0.5f) * monthColumnWidth - monthBleed
            val y = (cell / 7 + 0.5f) * rowHeight + (gridTop + labelHeight)
            // Converts a cell to a day number. With 3 leading blanks, cell 0 is day −2, which is
            // labelled previousMonthDays − 2 (28 after a 30-day month). Cells past the last day of
            // the month start again at 1.
            val day = cell - leadingBlanks + 1
            val inMonth = day in 1..totalDays
            val label = (if (inMonth) day else if (day < 1) previousMonthDays + day else day - totalDays).toString()
            val isToday = inMonth && day == today
            if (isToday) {
                val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                highlightPaint.color = style.hyphenation
                highlightPaint.style = Paint.Style.FILL
                CanvasDrawer.drawCircle(canvas, "TallPoster_2", x, y, highlightRadius, highlightPaint)
            }
            val textColor = when {
                isToday -> WidgetTheme.getContrastTextColor(style.hyphenation)
                !inMonth -> style.getDividerColor(77)
                weekendColumns[column] -> style.maxLines
                else -> style.limit
            }
            if (isToday) {
                val paint = PosterKit.createTextPaint(dayNumberHeight, 0f, textColor, bold = true, style = style)
                paint.textSize = todayTextSize
                val prepared = CanvasDrawer.prepareText(canvas, "TallPoster_text_4", label, paint)
                val bounds = Rect()
                val preparedPaint = prepared.paint
                preparedPaint.getTextBounds(label, 0, label.length, bounds)
                val baseSize = preparedPaint.textSize
                val textWidth = bounds.width().toFloat()
                val textHeight = bounds.height().toFloat()
                // If preparing the text changed the paint's size, the circle limit shrinks by the
                // same ratio. The ratio is capped at 1, floored at 0.1, and treated as 1 when it
                // is NaN.
                val ratio = preparedPaint.textSize / paint.textSize
                val scale = if (ratio.isNaN()) 1f else ratio.coerceIn(0.1f, 1f)
                val radiusLimit = scale * highlightRadius
                // Keep the number inside the highlight circle
                val halfDiagonal = hypot(textWidth / 2f, textHeight / 2f)
                // Scales the number so that the half-diagonal of its bounding box fits within 88%
                // of the radius. With a radius of 20 and bounds of 40 by 20, hypot(20, 10) ≈ 22.4
                // and 17.6 / 22.4 ≈ 0.79. The fit never exceeds 1 and is floored at 0.1. The
                // bounds are measured again after resizing, so vertical centering uses the new
                // size.
                val fit = if (halfDiagonal <= 0f) 1f else min(1f, radiusLimit * 0.88f / halfDiagonal)
                preparedPaint.textSize = baseSize * (if (fit < 0.1f) 0.1f else fit)
                preparedPaint.getTextBounds(label, 0, label.length, bounds)
                CanvasDrawer.drawPrepared(canvas, prepared, label, x - preparedPaint.measureText(label) / 2f, y - bounds.exactCenterY())
            } else if (compactMonth) {
                val maxWidth = monthColumnWidth * 0.84f
                val maxHeight = rowHeight * 0.58f
                val paint = PosterKit.createTextPaint(dayNumberHeight, 0f, textColor, style = style)
                val prepared = CanvasDrawer.prepareText(canvas, "TallPoster_text_4", label, paint)
                val bounds = Rect()
                val preparedPaint = prepared.paint
                // Size against a two-digit sample so all days share one text size
                preparedPaint.getTextBounds("28", 0, 2, bounds)
                val baseSize = preparedPaint.textSize
                val textWidth = bounds.width().toFloat()
                val textHeight = bounds.height().toFloat()
                val ratio = preparedPaint.textSize / paint.textSize
                val scale = if (ratio.isNaN()) 1f else ratio.coerceIn(0.1f, 1f)
                val widthLimit = maxWidth * scale
                val heightLimit = scale * maxHeight
                // The fit is the tighter of the width and height ratios against the sample's
                // bounds, capped at 1. For example, a 30 by 20 sample in limits of 24 by 18 gives
                // min(0.8, 0.9) = 0.8.
                val fit = if (!(textWidth <= 0f) && !(textHeight <= 0f)) min(1f, min(widthLimit / textWidth, heightLimit / textHeight)) else 1f
                preparedPaint.textSize = baseSize * (if (fit < 0.1f) 0.1f else fit)
                preparedPaint.getTextBounds(label, 0, label.length, bounds)
                CanvasDrawer.drawPrepared(canvas, prepared, label, x - preparedPaint.measureText(label) / 2f, y - bounds.exactCenterY())
            } else {
                // Regular-width cells leave the fitting to TextFitter.drawFittedText, using 86% of
                // the column width and 80% of the row height.
                TextFitter.drawFittedText(canvas, label, x, y, PosterKit.createTextPaint(dayNumberHeight, 0f, textColor, style = style), monthColumnWidth * 0.86f, rowHeight * 0.8f, "TallPoster_text_4")
            }
        }
    }

    /**
     * Switches on kind. Kinds 0 and 1 show the current track. Kinds 2 to 7 are board layouts built
     * with BoardPainter. Kinds 8 to 28 call the private layout methods above and below. Any other
     * value draws the tall weather poster inline.
     */
    override fun draw(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        when (kind) {
            0 -> {
                // The media row leaves style.tileWidth free on the right. Both texts and the
                // progress bar stop at contentWidth.
                val contentWidth = width - style.tileWidth
                val context = style.launcher as Context
                val (track, artist) = MediaInfo.getMusicInfo(context)
                val titlePaint = style.makePaint(style.boldTypeface, height * 0.276f, style.limit)
                val artistPaint = style.makePaint(style.regularTypeface, height * 0.221f, style.maxLines)
                CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_17", TextFitter.ellipsizeText(track, titlePaint, contentWidth), 0f, height * 0.32f, titlePaint)
                CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_18", TextFitter.ellipsizeText(artist, artistPaint, contentWidth), 0f, height * 0.62f, artistPaint)
                // The progress track is always drawn. The fill appears only when the progress is
                // non-null and positive.
                val progress = MediaInfo.playbackProgress(context)
                val barTop = height * 0.82f
                val barBottom = height * 0.94f
                val barRadius = (barBottom - barTop) / 2f
                val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                trackPaint.color = style.getDividerColor(31)
                CanvasDrawer.drawRoundRect(canvas, "DrawnFacesPersonal_19", RectF(0f, barTop, contentWidth, barBottom), barRadius, barRadius, trackPaint)
                if (progress != null && progress > 0f) {
                    trackPaint.color = style.hyphenation
                    val filledWidth = progress.coerceIn(0f, 1f) * contentWidth
                    val minimumWidth = 2 * barRadius
                    // The fill is at least as wide as the bar is tall, so tiny progress still
                    // shows a round dot. With a contentWidth of 200 and progress of 0.01, the 2 px
                    // fill grows to 2 × barRadius.
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesPersonal_20", RectF(0f, barTop, if (filledWidth < minimumWidth) minimumWidth else filledWidth, barBottom), barRadius, barRadius, trackPaint)
                }
            }
            1 -> {
                // Kind 1 reserves style.tileHeight at the bottom. safeTop is the height above that
                // reserve, and the title and artist text sizes are 10.1% and 8.3% of it.
                val safeTop = height - style.tileHeight
                val context = style.launcher as Context
                val (track, artist) = MediaInfo.getMusicInfo(context)
                val titlePaint = style.makePaint(style.boldTypeface, safeTop * 0.101f, style.limit)
                val artistPaint = style.makePaint(style.regularTypeface, safeTop * 0.083f, style.maxLines)
                // The artwork is square: safeTop minus 1.25 times both text line spacings, floored
                // at 20% of safeTop and capped at the width. With a safeTop of 400 and spacings of
                // 40 and 33, 400 − 91.25 = 308.75.
                val artworkSize = min(width, max(safeTop - (artistPaint.fontSpacing + titlePaint.fontSpacing) * 1.25f, safeTop * 0.2f))
                val artworkRect = RectF((width - artworkSize) / 2f, 0f, (width + artworkSize) / 2f, artworkSize)
                val cornerRadius = artworkSize * 0.16f
                // Album art is requested at the artwork size, but never below 64 px. Without a
                // bitmap, a rounded shape in a divider shade is drawn with a music note in
                // style.hyphenation at its center.
                val bitmap = AlbumArtCache.loadArt(context, max(artworkSize.toInt(), 64))
                if (bitmap != null) {
                    BitmapDrawer.drawCoverBitmap(canvas, bitmap, artworkRect, null, cornerRadius)
                } else {
                    val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    placeholderPaint.color = style.getDividerColor(31)
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesPersonal_21", artworkRect, cornerRadius, cornerRadius, placeholderPaint)
                    TextFitter.drawCentered(canvas, "♪", artworkRect.centerX(), artworkRect.centerY(), style.makePaint(style.boldTypeface, artworkSize * 0.4f, style.hyphenation), key = "DrawnFacesPersonal_text_4")
                }
                // The title and artist lines are ellipsized to the full width and stacked around
                // the point halfway between the artwork's bottom and safeTop.
                TextFitter.drawTextLines(canvas, listOf(TextFitter.ellipsizeText(track, titlePaint, width) to titlePaint, TextFitter.ellipsizeText(artist, artistPaint, width) to artistPaint), width / 2f, (artworkSize + safeTop) / 2f, safeTop * 0.025f, TextAnchor.CENTER, "DrawnFacesPersonal_text_5")
            }
            2 -> {
                // Kinds 2, 3 and 4 reserve a bottom band sized by clampedSize with a 36% fraction
                // for the search bar, and end their content 8% of height above it. weatherBottom
                // is the top edge of that band.
                val weatherBottom = height - BoardPainter.clampedSize(height, 0.36f, style)
                val content = RectF(0f, 0f, width, weatherBottom - height * 0.08f)
                BoardPainter.drawText(canvas, "clock_time", BoardPainter.timeText(style), RectF(0f, content.top, width * 0.6f, content.bottom), style, 64f, bold = true, digits = true)
                // The weekday and the date sit above and below the content's middle line. Each is
                // 30% of the content height tall and kept 6% of that height away from the middle
                // line.
                val middle = content.centerY()
                val metaHeight = content.height() * 0.3f
                val metaLeft = width * 0.62f
                val metaGap = metaHeight * 0.06f
                BoardPainter.drawText(canvas, "clock_weekday", BoardPainter.capitalize(BoardPainter.formatDate(style, "EEEE")), RectF(metaLeft, middle - metaHeight, width, middle - metaGap), style, 12f, bold = true, color = style.hyphenation, align = Paint.Align.RIGHT)
                BoardPainter.drawText(canvas, "clock_date", BoardPainter.formatDate(style, "d MMMM"), RectF(metaLeft, middle + metaGap, width, middle + metaHeight), style, 15f, color = style.maxLines, align = Paint.Align.RIGHT)
                val searchRect = RectF(0f, weatherBottom, width, height)
                BoardPainter.drawSearchBar(canvas, "clock_search", searchRect, style, true, searchRect.right)
            }
            3 -> {
                val weatherHeight = height - BoardPainter.clampedSize(height, 0.36f, style)
                val contentRect = RectF(0f, 0f, width, weatherHeight - height * 0.08f)
                // The icon diameter is 60% of the content height, capped at 46 dp, and the icon is
                // centered vertically in the content.
                val iconDiameter = min(contentRect.height() * 0.6f, BoardPainter.dpToPx(style) * 46f)
                BoardPainter.drawIcon(canvas, iconDiameter * 0.5f, contentRect.centerY(), iconDiameter, style)
                val textStartX = if (BoardPainter.hasWeatherData(style)) iconDiameter * 1.22f else 0f
                BoardPainter.drawText(canvas, "weather_temp", BoardPainter.temperatureText(style), RectF(textStartX, contentRect.top, width * 0.52f, contentRect.bottom), style, 56f, bold = true, digits = true)

                val middleY = contentRect.centerY()
                // Three right-aligned rows, each 29% of the content height, are stacked around the
                // middle: the condition above, the city centered and the range below.
                val rowHeight = contentRect.height() * 0.29f
                val detailLeft = width * 0.55f
                BoardPainter.drawText(canvas, "weather_condition", BoardPainter.conditionText(style), RectF(detailLeft, middleY - rowHeight * 1.5f, width, middleY - rowHeight * 0.5f), style, 16f, bold = true, align = Paint.Align.RIGHT)
                BoardPainter.drawText(canvas, "weather_city", BoardPainter.lastLocationName(style), RectF(detailLeft, middleY - rowHeight * 0.5f, width, middleY + rowHeight * 0.5f), style, 12f, color = style.maxLines, align = Paint.Align.RIGHT)
                BoardPainter.drawText(canvas, "weather_range", BoardPainter.forecastSummary(style), RectF(detailLeft, middleY + rowHeight * 0.5f, width, middleY + rowHeight * 1.5f), style, 12f, color = style.maxLines, align = Paint.Align.RIGHT)
                val searchRect = RectF(0f, weatherHeight, width, height)
                BoardPainter.drawSearchBar(canvas, "weather_search", searchRect, style, true, searchRect.right)
            }
            4 -> {
                val weatherHeight = height - BoardPainter.clampedSize(height, 0.36f, style)
                val contentHeight = weatherHeight - height * 0.08f
                val leftWidth = width * 0.52f
                // The time takes the left 52% and the top 68% of the content. The date and the
                // condition share the lower band starting at 72%. A vertical rule at 55.5% of the
                // width separates the clock from the weather column, which starts at 60%.
                val timeBottom = contentHeight * 0.68f
                BoardPainter.drawText(canvas, "hub_time", BoardPainter.timeText(style), RectF(0f, 0f, leftWidth, timeBottom), style, 52f, bold = true, digits = true)
                val lowerTop = contentHeight * 0.72f
                BoardPainter.drawText(canvas, "hub_date", BoardPainter.formatDate(style, "EEE, d MMM"), RectF(0f, lowerTop, leftWidth, contentHeight), style, 13f, color = style.maxLines)
                val ruleX = width * 0.555f
                BoardPainter.drawSearchLabel(canvas, "hub_rule", ruleX, contentHeight * 0.08f, ruleX, contentHeight * 0.92f, style)

                val weatherLeft = width * 0.6f
                val iconDiameter = min(contentHeight * 0.42f, BoardPainter.dpToPx(style) * 30f)
                BoardPainter.drawIcon(canvas, iconDiameter * 0.5f + weatherLeft, contentHeight * 0.34f, iconDiameter, style)
                val textStartX = if (BoardPainter.hasWeatherData(style)) iconDiameter * 1.25f + weatherLeft else weatherLeft
                BoardPainter.drawText(canvas, "hub_temp", BoardPainter.temperatureText(style), RectF(textStartX, 0f, width, timeBottom), style, 40f, bold = true, digits = true)
                BoardPainter.drawText(canvas, "hub_condition", BoardPainter.conditionText(style), RectF(weatherLeft, lowerTop, width, contentHeight), style, 13f, color = style.maxLines)
                val searchRect = RectF(0f, weatherHeight, width, height)
                BoardPainter.drawSearchBar(canvas, "hub_search", searchRect, style, true, searchRect.right)
            }
            5 -> {
                // Search bar at the top. Below it, three equal tiles separated by 3% of the width
                // each show a large value in their upper part and a small caption in their lower
                // part, placed by tileTopRect and tileBottomRect. With a width of 300 the gap is
                // 9, each tile is (300 − 18) / 3 = 94 px wide, and the tiles start at x 0, 103 and
                // 206.
                val searchHeight = BoardPainter.clampedSize(height, 0.34f, style)
                val searchRect = RectF(0f, 0f, width, searchHeight)
                BoardPainter.drawSearchBar(canvas, "deck_search", searchRect, style, true, searchRect.right)
                val gap = width * 0.03f
                val top = height * 0.07f + searchHeight
                val cell = (width - gap * 2f) / 3f
                val bodyHeight = height - top
                for (index in 0 until 3) {
                    val left = (cell + gap) * index
                    BoardPainter.drawPillBackground(canvas, "deck_tile_$index", RectF(left, top, left + cell, height), style.getDividerColor(18), max(style.edgePadding - BoardPainter.dpToPx(style) * 10f, BoardPainter.dpToPx(style) * 4f))
                }
                BoardPainter.drawText(canvas, "deck_time", BoardPainter.timeText(style), BoardPainter.tileTopRect(cell, gap, top, bodyHeight, 0), style, 30f, bold = true, align = Paint.Align.CENTER, digits = true)
                BoardPainter.drawText(canvas, "deck_weekday", BoardPainter.formatDate(style, "EEEE"), BoardPainter.tileBottomRect(cell, gap, top, bodyHeight, 0), style, 11f, color = style.maxLines, align = Paint.Align.CENTER)
                // The day number uses positional arguments: bold, the style.hyphenation color,
                // center alignment and the digits flag.
                BoardPainter.drawText(canvas, "deck_day", BoardPainter.formatDate(style, "d"), BoardPainter.tileTopRect(cell, gap, top, bodyHeight, 1), style, 30f, true, style.hyphenation, Paint.Align.CENTER, true)
                BoardPainter.drawText(canvas, "deck_month", BoardPainter.formatDate(style, "MMMM"), BoardPainter.tileBottomRect(cell, gap, top, bodyHeight, 1), style, 11f, color = style.maxLines, align = Paint.Align.CENTER)
                val weatherRect = BoardPainter.tileTopRect(cell, gap, top, bodyHeight, 2)
                // With weather data, the icon sits at the left of the third tile and the
                // temperature is centered in the space after it. Without data, the temperature
                // text is centered across the whole tile.
                if (BoardPainter.hasWeatherData(style)) {
                    val iconSize = min(weatherRect.height() * 0.6f, BoardPainter.dpToPx(style) * 24f)
                    BoardPainter.drawIcon(canvas, iconSize * 0.5f + weatherRect.left, weatherRect.centerY(), iconSize, style)
                    BoardPainter.drawText(canvas, "deck_temp", BoardPainter.temperatureText(style), RectF(iconSize * 1.1f + weatherRect.left, weatherRect.top, weatherRect.right, weatherRect.bottom), style, 30f, bold = true, align = Paint.Align.CENTER, digits = true)
                } else {
                    BoardPainter.drawText(canvas, "deck_temp", BoardPainter.temperatureText(style), weatherRect, style, 30f, bold = true, align = Paint.Align.CENTER, digits = true)
                }
                BoardPainter.drawText(canvas, "deck_condition", BoardPainter.conditionText(style), BoardPainter.tileBottomRect(cell, gap, top, bodyHeight, 2), style, 11f, color = style.maxLines, align = Paint.Align.CENTER)
            }
            6 -> {
                // Single-row strip whose band is the smaller of the height and 56 dp, centered
                // vertically. The day number takes the left 12.5%, the weekday and month are
                // stacked between 14% and 27%, and the search bar runs from 30% of the width to
                // the right edge.
                val gap = min(height, BoardPainter.dpToPx(style) * 56f)
                val middle = height / 2f
                val dayHalf = gap * 0.5f
                BoardPainter.drawText(canvas, "strip_day", BoardPainter.formatDate(style, "d"), RectF(0f, middle - dayHalf, width * 0.125f, dayHalf + middle), style, 40f, bold = true, color = style.hyphenation, digits = true)
                val textLeft = width * 0.14f
                val outer = gap * 0.42f
                val textRight = width * 0.27f
                val inner = gap * 0.02f
                BoardPainter.drawText(canvas, "strip_weekday", BoardPainter.capitalize(BoardPainter.formatDate(style, "EEE")), RectF(textLeft, middle - outer, textRight, middle - inner), style, 12f, bold = true)
                BoardPainter.drawText(canvas, "strip_month", BoardPainter.formatDate(style, "MMM"), RectF(textLeft, middle + inner, textRight, outer + middle), style, 12f, color = style.maxLines)
                val searchHalf = gap / 2f
                val searchRect = RectF(width * 0.3f, middle - searchHalf, width, middle + searchHalf)
                BoardPainter.drawSearchBar(canvas, "strip_search", searchRect, style, true, searchRect.right)
            }
            7 -> {
                // The search pill spans the full width. drawSearchBar is given false and 47% of
                // the width, and a short vertical rule at 50.5% leads into the time and weather on
                // the right.
                val pillHeight = min(height, BoardPainter.dpToPx(style) * 56f)
                val middle = height / 2f
                val pillHalf = pillHeight / 2f
                val pillRect = RectF(0f, middle - pillHalf, width, middle + pillHalf)
                BoardPainter.drawSearchBar(canvas, "pill_search", pillRect, style, false, width * 0.47f)
                val ruleX = width * 0.505f
                val ruleInset = pillHeight * 0.26f
                BoardPainter.drawSearchLabel(canvas, "pill_rule", ruleX, pillRect.top + ruleInset, ruleX, pillRect.bottom - ruleInset, style)
                val textInset = pillHeight * 0.22f
                // Only the top and bottom of timeAreaRect are used. They are inset by 22% of the
                // pill height from the pill's edges.
                val timeAreaRect = RectF(0f, pillRect.top + textInset, 0f, pillRect.bottom - textInset)
                BoardPainter.drawText(canvas, "pill_time", BoardPainter.timeText(style), RectF(width * 0.525f, timeAreaRect.top, width * 0.715f, timeAreaRect.bottom), style, 20f, bold = true, align = Paint.Align.CENTER, digits = true)

                val iconSize = min(pillHeight * 0.46f, BoardPainter.dpToPx(style) * 22f)
                val iconLeft = width * 0.745f
                BoardPainter.drawIcon(canvas, iconSize * 0.5f + iconLeft, pillRect.centerY(), iconSize, style)
                val textStartX = if (BoardPainter.hasWeatherData(style)) iconSize * 1.15f + iconLeft else iconLeft
                // The temperature box stops 28% of the pill height short of the right edge.
                BoardPainter.drawText(canvas, "pill_temp", BoardPainter.temperatureText(style), RectF(textStartX, timeAreaRect.top, width - pillHeight * 0.28f, timeAreaRect.bottom), style, 20f, bold = true, digits = true)
            }
            8 -> drawBoard(canvas, width, height, style)
            9 -> drawStack(canvas, width, height, style)
            10 -> drawDayWeek(canvas, width, height, style)
            11 -> drawLine(canvas, width, height, style)
            12 -> drawCalendar(canvas, width, height, style)
            13 -> drawFaces(canvas, width, height, style)
            14 -> drawDigitalTime(canvas, width, height, style)
            15 -> drawSplitTime(canvas, width, height, style)
            16 -> drawArcWeather(canvas, width, height, style)
            17 -> drawForecastRow(canvas, width, height, style)
            18 -> drawWeatherDetails(canvas, width, height, style)
            19 -> drawDateHeader(canvas, width, height, style)
            20 -> drawWeekRow(canvas, width, height, style)
            21 -> drawMonthGrid(canvas, width, height, style)
            22 -> drawWeekStrip(canvas, width, height, style)
            23 -> drawBatteryRing(canvas, width, height, style)
            24 -> drawHourRing(canvas, width, height, style)
            25 -> drawHourlyColumn(canvas, width, height, style)
            26 -> drawBatteryBar(canvas, width, height, style)
            27 -> drawHealthBars(canvas, width, height, style)
            28 -> drawPosterCalendar(canvas, width, height, style)
            else -> {
                // Tall weather poster for any unmatched kind. A header shows the location,
                // condition, temperature and feels-like, followed by a divider, an optional hourly
                // row, another divider, and a daily list with min–max range bars. Each section
                // measures its text with font metrics and shrinks whatever does not fit. Lower
                // sections lose rows or disappear when the height runs out.
                val size = min(width, height)
                val sectionGap = max(height * 0.012f, PosterKit.density(style) * 4f)
                val lineGap = max(height * 0.008f, PosterKit.density(style) * 2f)
                val smallText = size * 0.042f
                val locationPaint = PosterKit.createTextPaint(SizeScale.scaledSize(11f, smallText, style), 0.09f, style.maxLines, condensed = true, style = style)
                val conditionPaint = PosterKit.createTextPaint(SizeScale.scaledSize(15f, size * 0.055f, style), 0f, style = style)
                val tempPaint = PosterKit.createTextPaint(SizeScale.scaledSize(60f, size * 0.22f, style), -0.045f, bold = true, condensed = true, style = style)
                val feelsPaint = PosterKit.createTextPaint(SizeScale.scaledSize(11f, smallText, style), 0.05f, style.maxLines, condensed = true, style = style)
                val preview = style.widgetId == 2147483640
                val context = style.launcher as Context
                // Preview shows fixed strings and temperatures. Otherwise values come from
                // WeatherUtils when PosterKit.hasWeather is true, with rt_weather or an em dash
                // used when it is not.
                val condition = if (preview) {
                    context.getString(R.string.rt_cond_clear)
                } else if (PosterKit.hasWeather(style)) {
                    WeatherUtils.currentConditionLabel(context)
                } else {
                    context.getString(R.string.rt_weather)
                }
                val conditionText = TextFitter.shrinkTextToFit(condition, conditionPaint, width * 0.5f, 0.6f)
                val conditionWidth = conditionPaint.measureText(conditionText)
                val location = if (preview) {
                    "Belgrade"
                } else {
                    val saved = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString("last_location", "") ?: ""
                    if (saved.isBlank()) context.getString(R.string.rt_weather) else saved
                }
                val locationCaps = location.uppercase(Locale.getDefault())
                // The condition is right-aligned by starting it at the width minus its measured
                // width. The location gets the space to its left minus 4% of the width, but always
                // at least a quarter of the width.
                val conditionX = width - conditionWidth
                val locationWidth = max(conditionX - width * 0.04f, width * 0.25f)
                val locationText = TextFitter.shrinkTextToFit(locationCaps, locationPaint, locationWidth, 0.6f)
                val temperature = if (preview) {
                    TempUnits.formatTemperature(context, 21f)
                } else if (PosterKit.hasWeather(style)) {
                    TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
                } else {
                    "—"
                }
                val tempText = TextFitter.shrinkTextToFit(temperature, tempPaint, width * 0.78f, 0.6f)
                // The feels-like text is placed right of the temperature only when at least 20% of
                // the width remains after the temperature and a 5% gap. Otherwise it is an empty
                // string and is not drawn.
                val feelsWidth = width - tempPaint.measureText(tempText) - width * 0.05f
                val minColumnWidth = width * 0.2f
                val feelsText = if (feelsWidth >= minColumnWidth) {
                    var feels = "—"
                    if (preview) {
                        feels = TempUnits.formatTemperature(context, 20f)
                    } else if (PosterKit.hasWeather(style)) {
                        feels = TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context))
                    }
                    TextFitter.shrinkTextToFit(context.getString(R.string.rt_feels_short, feels), feelsPaint, feelsWidth, 0.6f)
                } else {
                    ""
                }
                // Both header texts share one baseline, placed at the larger of their ascents so
                // the taller font touches the top.
                val baseline = max(-locationPaint.fontMetrics.ascent, -conditionPaint.fontMetrics.ascent)
                CanvasDrawer.drawText(canvas, "TallPoster_text_5", locationText, 0f, baseline, locationPaint)
                CanvasDrawer.drawText(canvas, "TallPoster_text_6", conditionText, conditionX, baseline, conditionPaint)
                // The temperature baseline is the deeper of the two header descents, plus lineGap,
                // plus the temperature font's own ascent. headerBottom then adds the temperature's
                // descent.
                val tempBaseline = max(locationPaint.fontMetrics.descent, conditionPaint.fontMetrics.descent) + baseline + lineGap - tempPaint.fontMetrics.ascent
                CanvasDrawer.drawText(canvas, "TallPoster_text_7", tempText, 0f, tempBaseline, tempPaint)
                if (feelsText.isNotEmpty()) {
                    CanvasDrawer.drawText(canvas, "TallPoster_text_8", feelsText, width - feelsPaint.measureText(feelsText), tempBaseline, feelsPaint)
                }
                val headerBottom = tempBaseline + tempPaint.fontMetrics.descent

                val hourly = if (!preview) {
                    // Keeps hours whose start is no more than 30 minutes old.
                    val since = System.currentTimeMillis() / 1000L - 1800L
                    HourlyForecasts.load(context).filter { it.epoch >= since }
                } else {
                    val now = System.currentTimeMillis() / 1000L
                    // Preview hours start now and are spaced one hour apart. The fixed five-item
                    // list supplies each entry's fourth constructor value, so
                    // PosterKit.previewTemps may hold at most five entries.
                    PosterKit.previewTemps.mapIndexed { index, temp ->
                        HourForecast(index * 3600L + now, temp.toDouble(), 1000, listOf(0, 0, 10, 20, 10)[index], true)
                    }
                }
                val hours = hourly.take(5)
                val hourLabelPaint = PosterKit.createTextPaint(SizeScale.scaledSize(10f, smallText, style), 0.06f, style.maxLines, condensed = true, style = style)
                val hourTempSize = size * 0.058f
                val hourTempPaint = PosterKit.createTextPaint(SizeScale.scaledSize(14f, hourTempSize, style), 0f, bold = true, style = style)
                // hourBlock is one label line, plus lineGap, plus one temperature line. With no
                // hours it is 0, which also turns the hourly section off.
                val hourBlock = if (hours.isEmpty()) {
                    0f
                } else {
                    val labelMetrics = hourLabelPaint.fontMetrics
                    val labelBlock = labelMetrics.descent - labelMetrics.ascent + lineGap
                    val tempMetrics = hourTempPaint.fontMetrics
                    tempMetrics.descent - tempMetrics.ascent + labelBlock
                }

                val days = if (preview) {
                    val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
                    val today = Calendar.getInstance()
                    // Preview days use fixed low and high pairs. The first is named by rt_today,
                    // and the rest by the short weekday of today plus their index.
                    listOf(14.0 to 22.0, 13.0 to 24.0, 15.0 to 25.0, 12.0 to 20.0, 11.0 to 19.0).mapIndexed { index, (low, high) ->
                        val name = if (index == 0) {
                            context.getString(R.string.rt_today)
                        } else {
                            val day = today.clone() as Calendar
                            day.add(Calendar.DATE, index)
                            dayFormat.format(day.time)
                        }
                        ForecastDay(name, low, high, if (index == 3) 1183 else 1000)
                    }
                } else {
                    DailyForecasts.load(context)
                }
                val visibleDays = days.take(5)
                val rowUnit = size * 0.05f
                val daySize = SizeScale.scaledSize(13f, rowUnit, style)
                val lowSize = SizeScale.scaledSize(11f, size * 0.044f, style)
                val highSize = SizeScale.scaledSize(12.5f, size * 0.048f, style)
                val dayPaint = PosterKit.createTextPaint(daySize, 0f, style = style)
                val lowPaint = PosterKit.createTextPaint(lowSize, 0f, style.maxLines, style = style)
                val highPaint = PosterKit.createTextPaint(highSize, 0f, bold = true, style = style)
                val dayMetrics = dayPaint.fontMetrics
                val dayHeight = dayMetrics.descent - dayMetrics.ascent
                val lowMetrics = lowPaint.fontMetrics
                val lowHeight = lowMetrics.descent - lowMetrics.ascent
                val highMetrics = highPaint.fontMetrics
                // The daily row height is 1.15 times the tallest line height among the day, low
                // and high fonts.
                val rowHeight = 1.15f * max(dayHeight, max(lowHeight, highMetrics.descent - highMetrics.ascent))
                val dividerGap = sectionGap * 0.6f
                val firstDivider = headerBottom + dividerGap
                PosterKit.drawDivider(firstDivider, width, canvas, style, "TallPoster_3")
                var y = firstDivider + dividerGap
                // The hourly row is drawn only when both it and at least one daily row still fit
                // above the bottom. The hours then split the width evenly.
                if (hourBlock > 0f && y + hourBlock + rowHeight <= height) {
                    val columnWidth = width / hours.size
                    val tempMaxWidth = columnWidth * 0.76f
                    val labelMaxWidth = columnWidth * 0.94f
                    hours.forEachIndexed { index, hour ->
                        val labelPaint = PosterKit.createTextPaint(SizeScale.scaledSize(10f, smallText, style), 0.06f, style.maxLines, condensed = true, style = style)
                        val hourPaint = PosterKit.createTextPaint(SizeScale.scaledSize(14f, hourTempSize, style), 0f, bold = true, style = style)
                        // The first hour is labelled rt_now whatever its timestamp. The other
                        // hours use the 24-hour pattern or the am/pm pattern.
                        val label = if (index == 0) {
                            context.getString(R.string.rt_now)
                        } else {
                            val pattern = if (DateTimeUtils.is24HourFormat(context)) DateTimeUtils.formatTimePatternFromPrefs(context, "HH") else "ha"
                            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(hour.epoch * 1000L))
                        }
                        val lines = listOf(
                            TextFitter.shrinkTextToFit(label.uppercase(Locale.getDefault()), labelPaint, labelMaxWidth, 0.5f) to labelPaint,
                            TextFitter.shrinkTextToFit(TempUnits.formatTemp(context, hour.temp), hourPaint, tempMaxWidth, 0.6f) to hourPaint
                        )
                        TextFitter.drawTextLines(canvas, lines, (index + 0.5f) * columnWidth, hourBlock * 0.5f + y, lineGap, TextAnchor.CENTER, "TallPoster_text_9")
                    }
                    // When the hourly row is drawn, a second divider follows it and y moves below
                    // that divider, so the daily list starts lower.
                    val secondDivider = hourBlock + dividerGap + y
                    PosterKit.drawDivider(secondDivider, width, canvas, style, "TallPoster_4")
                    y = secondDivider + dividerGap
                }
                val remaining = height - y
                // With no daily forecasts, an rt_no_data note is centered in the remaining height
                // instead of the list.
                if (visibleDays.isEmpty()) {
                    val notePaint = PosterKit.createTextPaint(SizeScale.scaledSize(12f, rowUnit, style), 0.04f, style.maxLines, condensed = true, style = style)
                    TextFitter.drawCentered(canvas, context.getString(R.string.rt_no_data), width / 2f, remaining / 2f + y, notePaint, maxWidth = width, key = "TallPoster_text_10")
                } else {
                    // The list shows as many daily rows as fit in the remaining height, at most
                    // the five loaded days. Each row gets an equal share of the space, but no more
                    // than twice rowHeight, so any extra space stays at the bottom. If no row
                    // fits, nothing is drawn.
                    val rowCount = min((remaining / rowHeight).toInt(), visibleDays.size)
                    if (rowCount > 0) {
                        val shown = visibleDays.take(rowCount)
                        val dayRowHeight = min(remaining / rowCount, rowHeight * 2f)
                        val lowest = shown.minOf { it.tempMin }
                        val highest = shown.maxOf { it.tempMax }
                        // All bars share one scale, from the lowest minimum to the highest maximum
                        // of the shown days. A zero span becomes 1, so the division stays defined.
                        // Example: minimums of 11 to 15 and maximums of 19 to 25 give a span of
                        // 14, and a 14–22 day covers 3/14 ≈ 0.21 to 11/14 ≈ 0.79 of the bar.
                        val span = (highest - lowest).takeIf { it > 0.0 } ?: 1.0
                        val columnGap = width * 0.035f
                        val nameWidth = min(shown.maxOf { dayPaint.measureText(it.shortName) }, width * 0.3f)
                        // The low column is as wide as the widest formatted minimum temperature,
                        // capped at 20% of the width.
                        var lowTextWidth = lowPaint.measureText(TempUnits.formatTemp(context, shown[0].tempMin))
                        for (day in shown.drop(1)) {
                            lowTextWidth = max(lowTextWidth, lowPaint.measureText(TempUnits.formatTemperature(context, day.tempMin.toFloat())))
                        }
                        val lowWidth = min(lowTextWidth, minColumnWidth)
                        val highTextWidth = shown.maxOf { highPaint.measureText(TempUnits.formatTemperature(context, it.tempMax.toFloat())) }
                        val halfGap = columnGap * 0.5f
                        // The bar ends before the high-temperature text, which gets at most 22% of
                        // the width plus half a gap, but the end never falls short of 45% of the
                        // width. The bar starts after the name and low columns, but at least 14%
                        // of the width before its end.
                        val barEnd = max(width - min(highTextWidth, width * 0.22f) - halfGap, width * 0.45f)
                        val barStart = min(nameWidth + columnGap + lowWidth + columnGap, barEnd - width * 0.14f)
                        val lowRight = barStart - columnGap
                        val lowMaxWidth = max(lowRight - nameWidth - columnGap * 0.4f, width * 0.1f)
                        val highMaxWidth = max(width - barEnd - halfGap, width * 0.1f)
                        val barHeight = SizeScale.scaledSize(5f, dayRowHeight * 0.17f, style)
                        shown.forEachIndexed { index, day ->
                            val centerY = (index + 0.5f) * dayRowHeight + y
                            val namePaint = PosterKit.createTextPaint(daySize, 0f, style = style)
                            val lowDayPaint = PosterKit.createTextPaint(lowSize, 0f, style.maxLines, style = style)
                            val highDayPaint = PosterKit.createTextPaint(highSize, 0f, bold = true, style = style)
                            TextFitter.drawTextLines(canvas, listOf(TextFitter.shrinkTextToFit(day.shortName, namePaint, nameWidth, 0.6f) to namePaint), 0f, centerY, key = "TallPoster_text_11")
                            TextFitter.drawTextLines(canvas, listOf(TextFitter.shrinkTextToFit(TempUnits.formatTemperature(context, day.tempMin.toFloat()), lowDayPaint, lowMaxWidth, 0.6f) to lowDayPaint), lowRight, centerY, align = TextAnchor.END, key = "TallPoster_text_12")
                            TextFitter.drawTextLines(canvas, listOf(TextFitter.shrinkTextToFit(TempUnits.formatTemperature(context, day.tempMax.toFloat()), highDayPaint, highMaxWidth, 0.6f) to highDayPaint), barEnd + halfGap, centerY, key = "TallPoster_text_13")
                            val halfBar = barHeight / 2f
                            val track = RectF(barStart, centerY - halfBar, barEnd, centerY + halfBar)
                            val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                            trackPaint.color = style.getDividerColor(32)
                            trackPaint.style = Paint.Style.FILL
                            CanvasDrawer.drawRoundRect(canvas, "TallPoster_5", track, halfBar, halfBar, trackPaint)
                            val barWidth = barEnd - barStart
                            val lowX = ((day.tempMin - lowest) / span).toFloat().coerceIn(0f, 1f) * barWidth + barStart
                            val highX = ((day.tempMax - lowest) / span).toFloat().coerceIn(0f, 1f) * barWidth + barStart
                            // The range bar is at least barHeight wide, so a day whose minimum
                            // equals its maximum still shows a dot. Its right end is cut off at
                            // barEnd.
                            val range = RectF(lowX, track.top, min(max(highX, lowX + barHeight), barEnd), track.bottom)
                            val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                            rangePaint.color = style.hyphenation
                            rangePaint.style = Paint.Style.FILL
                            CanvasDrawer.drawRoundRect(canvas, "TallPoster_6", range, halfBar, halfBar, rangePaint)
                        }
                    }
                }
            }
        }
    }

    /**
     * The current temperature is centered in the left 23%, followed by a vertical divider and
     * three columns with the next days' short names and maximum temperatures from DailyForecasts.
     * Only the first column gets a rounded background. When fewer than three days are loaded, the
     * missing columns show em dashes.
     */
    private fun drawForecastRow(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.launcher as Context
        val splitX = width * 0.23f
        val titlePaint = FaceKit.createTextPaint(SizeScale.scaledSize(25f, height * 0.31f, style), -0.04f, bold = true, condensed = true, style = style)
        TextFitter.drawCentered(canvas, FaceKit.formatTemperatureText(context), splitX * 0.44f, height / 2f, titlePaint, key = "StudioTenFaces_text_10")
        val divider = Paint(Paint.ANTI_ALIAS_FLAG)
        divider.color = style.getDividerColor(52)
        divider.strokeWidth = FaceKit.densityScale(style)
        CanvasDrawer.drawLine(canvas, "StudioTenFaces_7", splitX, height * 0.18f, splitX, height * 0.82f, divider)

        val days = DailyForecasts.load(context).take(3)
        val columnWidth = (width - splitX) / 3f
        val dayPaint = FaceKit.createTextPaint(SizeScale.scaledSize(8f, height * 0.105f, style), 0.07f, style.maxLines, condensed = true, style = style)
        val tempPaint = FaceKit.createTextPaint(SizeScale.scaledSize(13f, height * 0.17f, style), 0f, bold = true, style = style)
        for (index in 0 until 3) {
            val centerX = (index + 0.5f) * columnWidth + splitX
            val day = days.getOrNull(index)
            val halfWidth = columnWidth * 0.35f
            val column = RectF(centerX - halfWidth, height * 0.12f, centerX + halfWidth, height * 0.88f)
            if (index == 0) {
                FaceKit.drawStudioFace(canvas, column, style.getDividerColor(24), column.height() * 0.24f)
            }
            val dayName = day?.shortName?.uppercase(Locale.getDefault()) ?: "—"
            TextFitter.drawCentered(canvas, dayName, centerX, height * 0.29f, dayPaint, key = "StudioTenFaces_text_11")
            val temperature = if (day != null) TempUnits.formatTemperature(context, day.tempMax.toFloat()) ?: "—" else "—"
            TextFitter.drawCentered(canvas, temperature, centerX, height * 0.66f, tempPaint, key = "StudioTenFaces_text_12")
        }
    }

    /**
     * Tall hourly column: a header with the time and date, a rule, then up to six hours as rows
     * along a vertical axis, with labels on the left and temperatures on the right. The row
     * nearest to now is labelled rt_now and gets a larger dot. Sunrise and sunset markers are
     * placed on the axis by interpolating their times between the first and last rows.
     */
    private fun drawHourlyColumn(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val density = ColumnKit.density(style)
        val headerHeight = min(height * 0.22f, width * 0.58f)
        val headerMid = headerHeight * 0.5f
        // The header is at most 22% of the height and 58% of the width. The time text inside it is
        // at most half the header, 27% of the width and 40 units.
        val timePaint = ColumnKit.createTextPaint(min(min(headerMid, width * 0.27f), density * 40f), -0.04f, bold = true, condensed = true, style = style)
        val sideLimit = width * 0.085f
        val smallCap = density * 11f
        val datePaint = ColumnKit.createTextPaint(min(min(headerHeight * 0.17f, sideLimit), smallCap), 0.06f, style.maxLines, condensed = true, style = style)
        val context = style.launcher as Context
        val timeText = SimpleDateFormat(DateTimeUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(Date())
        val headerLines = listOf(
            TextFitter.shrinkTextToFit(timeText, timePaint, width, 0.6f) to timePaint,
            TextFitter.shrinkTextToFit(ColumnKit.caps(DateTimeUtils.formatDate(context, Date(), "EEE, MMM d")), datePaint, width, 0.6f) to datePaint
        )
        val dotCap = density * 4f
        TextFitter.drawTextLines(canvas, headerLines, 0f, headerMid, min(headerHeight * 0.06f, dotCap), key = "TallColumn_text_1")
        CanvasDrawer.drawLine(canvas, "TallColumn_3", 0f, headerHeight, width, headerHeight, ColumnKit.strokePaint(style.getDividerColor(40), ColumnKit.density(style) * 1f))
        val rowCap = density * 12f
        val listTop = min(headerHeight * 0.16f, rowCap) + headerHeight
        val listHeight = height - listTop
        val preview = style.widgetId == 2147483640
        val forecasts = if (!preview) {
            HourlyForecasts.load(context)
        } else {
            val nowSeconds = System.currentTimeMillis() / 1000L
            ColumnKit.previewTemps.mapIndexed { index, temp ->
                HourForecast(index * 3600L + nowSeconds, temp.toDouble(), 1000, 0, true)
            }
        }
        val hours = forecasts.take(6)
        // Rows are drawn only when there is at least one hour and the list area is at least 24
        // units tall. Otherwise an rt_no_data note appears if the list area is taller than 12
        // units, and nothing is drawn if it is not.
        if (hours.isNotEmpty() && !(listHeight < density * 24f)) {
            val minColumnWidth = width * 0.2f
            val minRowHeight = min(minColumnWidth, density * 26f)
            // The row count is how many rows of minRowHeight fit, at least 1 and at most the
            // number of loaded hours. A 300 px list with 78 px rows gives 3 rows even when six
            // hours are loaded.
            val rowCount = min(hours.size, max(1, (listHeight / minRowHeight).toInt()))
            val rowHeight = listHeight / rowCount
            val axisX = width * 0.38f
            val markerGap = min(width * 0.05f, density * 7f) * 1.4f
            val labelWidth = max(axisX - markerGap, width * 0.16f)
            // The temperature column never gets narrower than 20% of the width, even when the axis
            // leaves less room.
            val tempWidth = (width - axisX - markerGap).let { if (it < minColumnWidth) minColumnWidth else it }
            val firstCenter = rowHeight * 0.5f + listTop
            val lastCenter = (rowCount - 0.5f) * rowHeight + listTop
            if (rowCount > 1) {
                CanvasDrawer.drawLine(canvas, "TallColumn_4", axisX, firstCenter, axisX, lastCenter, ColumnKit.strokePaint(style.getDividerColor(48), ColumnKit.density(style) * 1f))
            }
            val nowMillis = System.currentTimeMillis()
            // Highlight the hour closest to now
            val currentIndex = if (!preview) {
                (0 until rowCount).minByOrNull { abs(hours[it].epoch * 1000L - nowMillis) } ?: 0
            } else {
                0
            }
            for (index in 0 until rowCount) {
                val hour = hours[index]
                val centerY = (index + 0.5f) * rowHeight + listTop
                val labelPaint = ColumnKit.createTextPaint(min(min(rowHeight * 0.32f, sideLimit), rowCap), 0.07f, style.maxLines, condensed = true, style = style)
                val tempPaint = ColumnKit.createTextPaint(min(min(rowHeight * 0.42f, width * 0.13f), density * 17f), -0.02f, bold = true, condensed = true, style = style)
                // The marked row reads rt_now; the other rows format their own epoch. In preview,
                // row 0 is always the marked row.
                val label = if (index == currentIndex) {
                    ColumnKit.caps(context.getString(R.string.rt_now))
                } else {
                    val pattern = if (DateTimeUtils.is24HourFormat(context)) DateTimeUtils.formatTimePatternFromPrefs(context, "HH") else "ha"
                    ColumnKit.caps(SimpleDateFormat(pattern, Locale.getDefault()).format(Date(hour.epoch * 1000L)))
                }
                ColumnKit.drawAnchoredText(canvas, "TallColumn_text_3", label, 0f, centerY, labelPaint, labelWidth, TextAnchor.START)
                ColumnKit.drawAnchoredText(canvas, "TallColumn_text_4", TempUnits.formatTemperature(context, hour.temp.toFloat()), width, centerY, tempPaint, tempWidth, TextAnchor.END)
                val dotRadius = min(rowHeight * 0.13f, dotCap)
                if (index == currentIndex) {
                    // The current row gets a dot in style.hyphenation over a halo twice its radius
                    // in a divider shade. Every other row gets a half-size dot.
                    CanvasDrawer.drawCircle(canvas, "TallColumn_5", axisX, centerY, dotRadius * 2f, ColumnKit.fillPaint(style.getDividerColor(34)))
                    CanvasDrawer.drawCircle(canvas, "TallColumn_6", axisX, centerY, dotRadius, ColumnKit.fillPaint(style.hyphenation))
                } else {
                    CanvasDrawer.drawCircle(canvas, "TallColumn_7", axisX, centerY, dotRadius * 0.5f, ColumnKit.fillPaint(style.getDividerColor(69)))
                }
            }
            // Sun markers need at least two rows, a stored location, and a last hour later than
            // the first.
            if (rowCount >= 2 && WeatherUtils.hasLocation(context)) {
                val startMillis = hours[0].epoch * 1000L
                val endMillis = hours[rowCount - 1].epoch * 1000L
                if (endMillis > startMillis) {
                    val latitude = WeatherUtils.latitude(context)
                    val longitude = WeatherUtils.longitude(context)
                    val calendar = Calendar.getInstance()
                    val sunrise = DateTimeUtils.computeSunEventHour(calendar, longitude, latitude, true)
                    val sunTimes: Pair<Int, Int>? = if (sunrise != null) {
                        val sunset = DateTimeUtils.computeSunEventHour(calendar, longitude, latitude, false)
                        // The sunrise and sunset values are multiplied by 60 and truncated to
                        // whole minutes after local midnight. If either value is null, no markers
                        // are drawn.
                        if (sunset != null) Pair((sunrise * 60).toInt(), (sunset * 60).toInt()) else null
                    } else {
                        null
                    }
                    if (sunTimes != null) {
                        val midnight = Calendar.getInstance()
                        midnight.set(Calendar.HOUR_OF_DAY, 0)
                        midnight.set(Calendar.MINUTE, 0)
                        midnight.set(Calendar.SECOND, 0)
                        midnight.set(Calendar.MILLISECOND, 0)
                        val midnightMillis = midnight.timeInMillis
                        val markerSize = min(rowHeight * 0.18f, density * 5f)
                        // Mark sunrise and sunset, today and tomorrow, where they fall inside the shown hours
                        for ((minutes, rising) in listOf(Pair(sunTimes.first, true), Pair(sunTimes.second, false))) {
                            for (dayOffset in listOf(0L, 86400000L)) {
                                // Each event is tested for today and for one day later, so
                                // tomorrow's sunrise still shows when the list runs past midnight.
                                // The marker's y interpolates linearly between the first and last
                                // row centers: with a start of 10:00, an end of 15:00 and sunset
                                // at 13:30, the marker sits 3.5 / 5 = 0.7 of the way down.
                                val at = minutes * 60000L + midnightMillis + dayOffset
                                if (startMillis <= at && at <= endMillis) {
                                    val markerY = (lastCenter - firstCenter) * (at - startMillis) / (endMillis - startMillis) + firstCenter
                                    val markerPaint = ColumnKit.strokePaint(style.getDividerColor(112), max(ColumnKit.density(style) * 1f, markerSize * 0.34f))
                                    // Sunrise draws the upper half-circle (starting at 180 degrees
                                    // and sweeping through the top), and sunset draws the lower
                                    // half. Each half-circle sits on a horizontal line that
                                    // reaches 1.5 marker sizes to either side of the axis.
                                    CanvasDrawer.drawArc(canvas, "TallColumn_1", RectF(axisX - markerSize, markerY - markerSize, axisX + markerSize, markerY + markerSize), if (rising) 180f else 0f, 180f, false, markerPaint)
                                    val halfLine = markerSize * 1.5f
                                    CanvasDrawer.drawLine(canvas, "TallColumn_2", axisX - halfLine, markerY, axisX + halfLine, markerY, markerPaint)
                                }
                            }
                        }
                    }
                }
            }
        } else if (listHeight > rowCap) {
            // The note is shrunk to fit the full width and centered in the list area below the
            // header.
            val notePaint = ColumnKit.createTextPaint(min(width * 0.09f, smallCap), 0.04f, style.maxLines, condensed = true, style = style)
            val note = TextFitter.shrinkTextToFit(context.getString(R.string.rt_no_data), notePaint, width, 0.6f)
            TextFitter.drawCentered(canvas, note, width / 2f, listHeight / 2f + listTop, notePaint, key = "TallColumn_text_2")
        }
    }
}
