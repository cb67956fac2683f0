/*
 * Paints one widget face onto a Canvas, with the layout chosen by the styleId fixed at
 * construction. draw switches on that id: faces 0 to 11 and the catch-all music grid are drawn
 * inline, and ids 12 to 28 go to private helpers. Every face takes its Context from style.source
 * and reads live values from shared preferences, the health, forecast and music helpers, or the
 * current Calendar. It places everything as fractions of the given width and height, with text
 * sizes passed through SizeScale.scaledSize. Absent readings become the MISSING placeholder, and
 * several music faces share one seeded level generator, so a given music hash yields the same
 * shapes on every redraw.
 */
package app.widget.render

import app.widget.render.WidgetRenderer4Faces as WidgetRenderer4
import app.widget3.CanvasDrawer
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import sizing.SizeScale

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint

import com.cyvinix.one4widgets.R

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Draws one of the minimal, modern glance and music faces, picked by [styleId].
 */
class FaceDrawer(@JvmField val styleId: Int) : CanvasPainter {
    /**
     * Dispatches on styleId, and any id outside 0 to 28 falls to the else branch, the music grid.
     * Only one branch runs per call, and it draws straight onto the canvas inside the width and
     * height it is given.
     */
    override fun draw(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // Loop counter used only by the calories face and the music grid; since exactly one branch
        // runs per call, it starts at 0 in whichever of them uses it.
        var index = 0
        when (styleId) {
            // Minimal date face - large day number, month and weekday.
            0 -> {
                // The day number is sized from a base of 66 bounded by 47% of the height and
                // centered at 36% of the height; the month and weekday lines sit below it at 68%
                // and 87%.
                val paint = MinimalFaces.minimalTextPaint(style, SizeScale.scaledSize(66f, height * 0.47f, style))
                // style.source must be a Context here and in every face; the unchecked cast throws
                // ClassCastException for any other object.
                val context = style.source as Context
                val day = MinimalFaces.formatDate(context, "dd")
                val centerX = width / 2f
                TextDrawer.drawCenteredText(canvas, day, centerX, height * 0.36f, paint, cacheKey = "MinimalTenFaces_text_12")
                // The month line uses the accent paint, with style.hyphenation passed as its
                // color, and the text is uppercased in the device locale.
                val monthPaint = MinimalFaces.accentTextPaint(
                    style, SizeScale.scaledSize(15f, 0.12f * height, style), style.hyphenation, true, 0.08f
                )
                TextDrawer.drawCenteredText(canvas, MinimalFaces.formatDate(context, "MMMM").uppercase(Locale.getDefault()),
                    centerX, height * 0.68f, monthPaint, cacheKey = "MinimalTenFaces_text_13")
                val weekdayPaint = MinimalFaces.captionPaint(height, 9f, style)
                TextDrawer.drawCenteredText(canvas, MinimalFaces.formatDate(context, "EEEE").uppercase(Locale.getDefault()),
                    centerX, height * 0.87f, weekdayPaint, cacheKey = "MinimalTenFaces_text_14")
            }

            // Calendar strip - seven day circles, today's filled with the accent.
            1 -> {
                // today stays untouched for the is-today test, while cal is a clone that gets
                // moved back to the start of the week.
                val today = Calendar.getInstance()
                val cal = today.clone() as Calendar
                val context = style.source as Context
                // Only Calendar.SUNDAY or Calendar.MONDAY is accepted from the stored setting. The
                // default 0 and any other value fall back to the locale: Sunday if the locale
                // starts on Sunday, otherwise Monday, so a Saturday-first locale shows a
                // Monday-first strip.
                var weekStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
                val localeFirstDay = Calendar.getInstance().firstDayOfWeek
                if (weekStart != Calendar.SUNDAY && weekStart != Calendar.MONDAY) {
                    weekStart = if (localeFirstDay == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
                }
                cal.firstDayOfWeek = weekStart
                // Steps cal back one day at a time until its weekday matches the chosen first day,
                // at most six steps; a Thursday with a Monday start steps back three days.
                while (cal.get(Calendar.DAY_OF_WEEK) != cal.firstDayOfWeek)
                    cal.add(Calendar.DAY_OF_YEAR, -1)
                // shortWeekdays is indexed by the Calendar.DAY_OF_WEEK constants, so each day's
                // weekday can index it directly; the label is cut to its first two characters.
                val shortDays = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
                val dayLabel = MinimalFaces.captionPaint(height, 7f, style)
                val numberSize = SizeScale.scaledSize(17f, height * 0.22f, style)
                val primary = style.limit
                val dayNumber = MinimalFaces.minimalTextPaint(style, numberSize, primary)
                // The strip has seven equal columns, and column i is centered at (i + 0.5) * width
                // / 7; with width 280 the first center is at 20 and the last at 260.
                for (dayIndex in 0 until 7) {
                    val day = cal.clone() as Calendar
                    day.add(Calendar.DAY_OF_YEAR, dayIndex)
                    val centerX = (dayIndex + 0.5f) * width / 7f
                    // Year and day of year together identify today even when the displayed week
                    // crosses into another year.
                    val isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    val indicator = Paint(Paint.ANTI_ALIAS_FLAG)
                    val accent = style.hyphenation
                    // Today's circle takes the accent, and the other days get a faint divider
                    // tone; a new Paint is built per day so colors never carry over between
                    // circles.
                    indicator.color = if (isToday) accent else style.dividerColor(32)
                    val labelY = height * 0.19f
                    // The circle radius uses the label row position, 19% of the height, as its
                    // size bound.
                    val radius = SizeScale.scaledSize(15f, labelY, style)
                    val centerY = 0.61f * height
                    CanvasDrawer.drawCircle(canvas, "MinimalTenFaces_30", centerX, centerY, radius, indicator)
                    // The number paint is copied per day before recoloring, so the shared
                    // dayNumber paint keeps the primary color for the next day.
                    val dayNumberPaint = TextPaint(dayNumber)
                    // Today's number uses a color contrasting with the accent so it stays readable
                    // on the filled circle.
                    dayNumberPaint.color = if (isToday) WidgetTheme.contrastColor(accent) else primary
                    TextDrawer.drawCenteredText(canvas, day.get(Calendar.DAY_OF_MONTH).toString(),
                        centerX, centerY, dayNumberPaint, cacheKey = "MinimalTenFaces_text_15")
                    val label = shortDays[day.get(Calendar.DAY_OF_WEEK)]
                    TextDrawer.drawCenteredText(canvas, label.take(2).uppercase(Locale.getDefault()),
                        centerX, labelY, dayLabel, cacheKey = "MinimalTenFaces_text_16")
                }
            }

            // Steps - step count over a goal bar.
            2 -> {
                // Steps face: a header label, the count with grouping separators, then a rounded
                // bar filled by the share of a fixed 10,000-step goal.
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_steps))
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(29f, height * 0.235f, style), letterSpacing = -0.04f)
                val steps = stats.steps
                // A count of zero or less is shown as the placeholder instead of 0.
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_31",
                    if (steps > 0) "%,d".format(steps) else MISSING, 0f, height * 0.39f, value)
                // The fraction is clamped to 0..1, so counts above the goal fill the bar without
                // running past it; 12,000 steps gives 1.0.
                val fraction = (steps.toFloat() / 10000).coerceIn(0f, 1f)
                val bar = RectF(0f, height * 0.6f, width, height * 0.88f)
                val track = WidgetRenderer5.createStrokePaint(style, 50, 2f)
                val corner = height * 0.07f
                // The track is an outline drawn with a stroke paint, and the fill below is inset
                // inside it.
                CanvasDrawer.drawRoundRect(canvas, "ModernTwentyFaces_32", bar, corner, corner, track)
                // At zero steps nothing is filled and only the outline shows.
                if (fraction > 0f) {
                    val inset = height * 0.035f
                    val left = bar.left + inset
                    // The right edge subtracts one corner radius so a full fill still clears the
                    // rounded end. With width 200, height 100 and 5,000 steps: corner 7, inset
                    // 3.5, fill from 3.5 to (200 - 7) * 0.5 + 3.5 = 100.
                    val fill = RectF(
                        left,
                        bar.top + inset,
                        (bar.width() - corner) * fraction + left,
                        bar.bottom - inset
                    )
                    WidgetRenderer5.drawModernDot(canvas, fill, style.hyphenation, height * 0.045f)
                }
            }

            // Day progress - current time with a rail for the elapsed part of the day.
            3 -> {
                val now = Calendar.getInstance()
                val hourMinutes = now.get(Calendar.HOUR_OF_DAY) * 60
                // Minutes since midnight are divided by 1439, the last minute of the day, so 23:59
                // gives exactly 1.0 and 12:00 gives 720 / 1439, shown as 50%.
                val progress = (now.get(Calendar.MINUTE) + hourMinutes) / 1439f
                val time = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(35f, 0.43f * height, style), letterSpacing = -0.045f)
                val context = style.source as Context
                // The time sits at the left edge with its baseline at 47% of the height, and the
                // date line sits below it at 77%.
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_33", WidgetRenderer5.formatClockTime(context), 0f, height * 0.47f, time)
                val datePaint = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(11f, 0.14f * height, style), style.maxLines, letterSpacing = 0.055f
                )
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_34",
                    WidgetRenderer5.formatCurrentDate(context, "EEE \u00b7 d MMM").uppercase(Locale.getDefault()),
                    0f, height * 0.77f, datePaint)
                // The rail takes the right 64% of the width beside the time. The whole rail is
                // drawn first in a divider tone, then the elapsed part over it in the accent, both
                // with fully rounded ends.
                val track = RectF(width * 0.36f, height * 0.39f, width, 0.55f * height)
                WidgetRenderer5.drawModernDot(canvas, track, style.dividerColor(39), track.height() / 2f)
                val fill = RectF(track.left, track.top, track.width() * progress + track.left, track.bottom)
                WidgetRenderer5.drawModernDot(canvas, fill, style.hyphenation, track.height() / 2f)
                // The percentage is truncated, not rounded, and is right-aligned by subtracting
                // its measured width from the face width.
                val percent = "${(progress * 100).toInt()}%"
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_35", percent,
                    width - datePaint.measureText(percent), height * 0.79f, datePaint)
            }

            // Hourly rain - peak chance headline and six labeled bars.
            4 -> {
                // Only the first six hourly entries are used; a shorter list leaves the remaining
                // slots with placeholders and empty bars.
                val forecasts = WidgetRenderer5.getHourlyForecasts(style).take(6)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_cond_rain))
                val headline = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(21f, 0.16f * height, style))
                // maxOfOrNull returns null for an empty list, which makes the headline the
                // placeholder.
                val peakRain = forecasts.maxOfOrNull { it.rainChance }
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_4", peakRain?.let {
                    context.getString(R.string.rt_rain_peak, it)
                } ?: MISSING, 0f, height * 0.31f, headline)

                // Hour labels follow the 24-hour setting: a preference-derived pattern based on
                // HH, or the 12-hour hour with an AM/PM marker.
                val formatPattern = if (WidgetUtils.is24HourFormat(context)) WidgetUtils.formatTimePatternFromPrefs(context, "HH") else "ha"
                val format = SimpleDateFormat(formatPattern, Locale.getDefault())
                val cellWidth = width / 6f
                val hourLabel = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(8f, 0.064f * height, style), style.maxLines, letterSpacing = 0.06f
                )
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(11f, 0.092f * height, style))
                for (slot in 0 until 6) {
                    val centerX = (slot + 0.5f) * cellWidth
                    val forecast = forecasts.getOrNull(slot)
                    // The forecast epoch is in seconds and is scaled to milliseconds for Date.
                    TextDrawer.drawCenteredText(canvas, forecast?.let {
                        format.format(Date(it.epoch * 1000L))
                    } ?: MISSING, centerX, height * 0.47f, hourLabel, cacheKey = "ModernTwentyFaces_text_2")
                    // Each bar is 18% of its cell wide and centered in the cell, from 57% to 86%
                    // of the height.
                    val halfWidth = 0.09f * cellWidth
                    val bar = RectF(
                        centerX - halfWidth, 0.57f * height,
                        halfWidth + centerX, 0.86f * height
                    )
                    WidgetRenderer5.drawModernDot(canvas, bar, style.dividerColor(37), bar.width() / 2f)
                    // The rain chance is clamped to 0..100 only for the fill height, so 150 fills
                    // the bar fully while the text beneath still shows 150%. Only the first slot
                    // is filled in the accent.
                    val fill = (forecast?.rainChance ?: 0).coerceIn(0, 100) / 100f
                    WidgetRenderer5.drawModernDot(canvas, RectF(
                        bar.left, bar.bottom - bar.height() * fill, bar.right, bar.bottom
                    ), if (slot == 0) style.hyphenation else style.dividerColor(98),
                        bar.width() / 2f)
                    TextDrawer.drawCenteredText(canvas, forecast?.let { "${it.rainChance}%" } ?: MISSING,
                        centerX, 0.95f * height, value, cacheKey = "ModernTwentyFaces_text_3")
                }
            }

            // Air comfort - PM2.5 headline above AQI, humidity and wind; the preview widget shows sample values.
            5 -> {
                val context = style.source as Context
                // In preview mode the four readings are replaced by fixed sample values; the
                // location label and the weather check still come from the real Context.
                val hasWeather = WidgetRenderer5.hasWeatherData(context)
                val previewMode = style.widgetId == PREVIEW_WIDGET_ID
                // PM2.5 is stored as a float and truncated to an int. Missing keys read as 0 for
                // PM2.5 and AQI and as -1 for humidity and wind, and these sentinels become
                // placeholders below.
                val pm25 = if (previewMode) 14 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getFloat("last_pm25", 0f).toInt()
                val aqiLevel = if (previewMode) 2 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getInt("last_aqi", 0)
                val humidity = if (previewMode) 58 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getInt("last_humidity", -1)
                val windKph = if (previewMode) 12 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getInt("last_wind_kph", -1)
                // A blank or absent stored location falls back to the air-comfort caption.
                var location = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString("last_location", "") ?: ""
                if (location.isBlank()) {
                    location = context.getString(R.string.rt_air_comfort_caps)
                }
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, location)
                val aqiValue = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(37f, 0.29f * height, style), letterSpacing = -0.035f)
                // Without weather data outside preview the headline is the placeholder; otherwise
                // a negative PM2.5 is shown as 0.
                val aqiText = if (!hasWeather && !previewMode) MISSING else (if (pm25 >= 0) pm25 else 0).toString()
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_5", aqiText, 0f, height * 0.4f, aqiValue)
                val aqiLabel = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(9f, 0.075f * height, style), style.maxLines, letterSpacing = 0.07f
                )
                // The PM2.5 tag is placed right after the headline by measuring the headline text,
                // plus a gap of 2.5% of the width.
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_6", "PM2.5", width * 0.025f + aqiValue.measureText(aqiText),
                    height * 0.38f, aqiLabel)
                val separator = WidgetRenderer5.getDefaultStrokePaint(style)
                val separatorY = height * 0.49f
                CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_7", 0f, separatorY, width, separatorY, separator)
                // Each of the three cells switches to the placeholder on its own sentinel: AQI at
                // 0 or below, humidity and wind below 0.
                WidgetRenderer5.drawModernLabels(canvas, width, height, style, listOf(
                    context.getString(R.string.rt_aqi_short) to
                        if (aqiLevel > 0) aqiLevel.toString() else MISSING,
                    context.getString(R.string.rt_humidity) to
                        if (humidity >= 0) "$humidity%" else MISSING,
                    context.getString(R.string.rt_wind) to
                        if (windKph >= 0) TempUnits.formatSpeed(context, windKph) else MISSING
                ), contentScale = 0.72f)
            }

            // Heart rate - bpm value and a fixed decorative bar strip.
            6 -> {
                // Heart-rate face: the value and the bpm unit beside it, then a strip of nine
                // fixed levels that does not change with the reading.
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_heart_rate_caps))
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(31f, height * 0.25f, style), letterSpacing = -0.04f)
                val heart = stats.heart
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_8",
                    if (heart > 0) heart.toString() else MISSING, 0f, height * 0.38f, value)
                val label = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(8f, 0.071f * height, style), style.maxLines, letterSpacing = 0.08f
                )
                // The unit is placed after the measured width of the same text drawn as the value,
                // placeholder included, so the two never overlap.
                val bpm = context.getString(R.string.rt_bpm_caps)
                val gap = width * 0.025f
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_9", bpm,
                    value.measureText(if (heart > 0) heart.toString() else MISSING) + gap,
                    height * 0.36f, label)

                val strip = listOf(0.18f, 0.35f, 0.66f, 0.3f, 0.82f, 0.46f, 0.25f, 0.58f, 0.34f)
                // Bar width is what is left of the width after eight gaps, divided by nine; with
                // width 200 the gap is 5 and each bar is (200 - 40) / 9, about 17.8.
                val barWidth = (width - (strip.size - 1) * gap) / strip.size
                val baseline = height * 0.72f
                // Bars are centered on a baseline at 72% of the height and are at most 29% of the
                // height tall; only the fifth bar uses the accent.
                strip.forEachIndexed { barIndex, level ->
                    val barHeight = height * 0.29f * level
                    val left = (barWidth + gap) * barIndex
                    WidgetRenderer5.drawModernDot(canvas, RectF(left, baseline - barHeight / 2f, left + barWidth,
                        barHeight / 2f + baseline), if (barIndex == 4) style.hyphenation else style.dividerColor(88), barWidth / 2f)
                }
            }

            // Calories - count against the saved daily goal as eight segments.
            7 -> {
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                // The goal comes from stored preferences with a default of 2000 and is raised to
                // at least 1, so a stored 0 or negative value cannot cause a division by zero.
                val savedGoal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_calories", 2000)
                val goal = if (savedGoal < 1) 1 else savedGoal
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_calories))
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(30f, 0.24f * height, style), letterSpacing = -0.035f)
                val calories = stats.calories
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_10",
                    if (calories > 0) "%,d".format(calories) else MISSING, 0f, height * 0.39f, value)
                val label = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(8f, 0.065f * height, style), style.maxLines, letterSpacing = 0.06f
                )
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_11", context.getString(R.string.rt_kcal),
                    0f, height * 0.51f, label)

                val gap = width * 0.025f
                val segments = 8
                // Eight segments and seven gaps share the full width.
                val dotWidth = (width - 7 * gap) / segments
                // Filled segments are the goal share times eight, truncated and clamped. 1,000 of
                // 2,000 fills 4, and 2,600 gives 10.4, clamped to 8.
                val filled = (calories.toFloat() / goal * segments).toInt().coerceIn(0, 8)
                while (index < 8) {
                    val left = (dotWidth + gap) * index
                    WidgetRenderer5.drawModernDot(canvas, RectF(left, height * 0.7f, left + dotWidth, height * 0.88f),
                        if (index < filled) style.hyphenation else style.dividerColor(40), dotWidth * 0.25f)
                    index++
                }
            }

            // Sleep - total duration with a deep-sleep share rail and deep/light rows.
            8 -> {
                // Sleep face: the total duration, a rail filled by the deep share, and one row
                // each for deep and light.
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_sleep_quality))
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(29f, height * 0.235f, style), letterSpacing = -0.035f)
                val sleep = stats.sleep
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_12", WidgetRenderer5.formatDuration(sleep), 0f, height * 0.39f, value)
                val deep = stats.deep
                // Light sleep is the remainder after deep, floored at 0 when deep exceeds the
                // total.
                val lightRemainder = sleep - deep
                val light = if (lightRemainder >= 0) lightRemainder else 0
                // total is at least 1, so the ratio below never divides by zero. Deep is capped at
                // total, so the accent part never passes the track end; with sleep 400 and deep
                // 100 it covers a quarter of the track.
                val total = if (sleep < 1) 1 else sleep

                val track = RectF(0f, height * 0.54f, width, height * 0.66f)
                WidgetRenderer5.drawModernDot(canvas, track, style.dividerColor(39), track.height() / 2f)
                val deepWidth = track.width() * (if (deep > total) total else deep) / total
                if (deepWidth > 0f) {
                    val deepTrack = RectF(track.left, track.top, deepWidth + track.left, track.bottom)
                    WidgetRenderer5.drawModernDot(canvas, deepTrack, style.hyphenation, track.height() / 2f)
                }

                val row = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(7.5f, 0.062f * height, style), style.maxLines, letterSpacing = 0.035f
                )
                // When a share is zero or less the row uses a hard-coded label followed by the
                // placeholder instead of the localized string.
                val deepText = if (deep > 0) context.getString(R.string.rt_sleep_deep_short, WidgetRenderer5.formatDuration(deep))
                    else "DEEP $MISSING"
                // Both rows are drawn with the face width as their limit, so long localized text
                // is fitted within it.
                CanvasDrawer.drawFittedText(canvas, "ModernTwentyFaces_13", deepText, 0f, height * 0.81f, row, width)
                val lightText = if (light > 0) context.getString(R.string.rt_sleep_light_short, WidgetRenderer5.formatDuration(light))
                    else "LIGHT $MISSING"
                CanvasDrawer.drawFittedText(canvas, "ModernTwentyFaces_14", lightText, 0f, height * 0.96f, row, width)
            }

            // Activity summary - steps, calories and active minutes with meters against fixed targets.
            9 -> {
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style,
                    WidgetRenderer5.formatCurrentDate(context, "EEEE \u00b7 d MMM"))
                val mainRule = WidgetRenderer5.getDefaultStrokePaint(style)
                val ruleY = height * 0.25f
                CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_15", 0f, ruleY, width, ruleY, mainRule)

                val steps = stats.steps
                val calories = stats.calories
                val active = stats.active
                val cells = listOf(
                    context.getString(R.string.rt_steps) to
                        if (steps > 0) "%,d".format(steps) else MISSING,
                    context.getString(R.string.rt_calories) to
                        if (calories > 0) calories.toString() else MISSING,
                    context.getString(R.string.rt_active_min) to
                        if (active > 0) "${active}m" else MISSING
                )
                WidgetRenderer5.drawModernLabels(canvas, width, height, style, cells, contentScale = 0.57f)

                val targets = listOf(steps / 10000f, calories / 2000f, active / 60f)
                val cell = width / 3f
                targets.forEachIndexed { targetIndex, fraction ->
                    val inset = 0.17f * cell
                    val track = RectF(targetIndex * cell + inset, height * 0.82f,
                        (targetIndex + 1) * cell - inset, height * 0.875f)
                    WidgetRenderer5.drawModernDot(canvas, track, style.dividerColor(38), track.height() / 2f)
                    val end = fraction.coerceIn(0f, 1f) * track.width() + track.left
                    if (end > track.left) {
                        WidgetRenderer5.drawModernDot(canvas, RectF(track.left, track.top, end, track.bottom),
                            if (targetIndex == 0) style.hyphenation else style.dividerColor(98), track.height() / 2f)
                    }
                }
            }

            // Sleep rail - total duration, deep share and deep/light labels on one row.
            10 -> {
                // Same sleep data as the face above, but the rail is taller with a smaller corner
                // radius, and both labels share one row with the light label right-aligned.
                val stats = WidgetRenderer5.getHealthStats(style)
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_sleep_quality))
                val value = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(30f, height * 0.235f, style), letterSpacing = -0.035f)
                val sleep = stats.sleep
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_16", WidgetRenderer5.formatDuration(sleep), 0f, height * 0.39f, value)
                val total = if (sleep < 1) 1 else sleep
                val deep = stats.deep
                // Deep is clamped to 0..total only for the rail width; the deep label still
                // formats the raw value.
                val shownDeep = deep.coerceIn(0, total)

                val track = RectF(0f, height * 0.54f, width, height * 0.73f)
                WidgetRenderer5.drawModernDot(canvas, track, style.dividerColor(40), track.height() * 0.22f)
                val deepWidth = track.width() * shownDeep / total
                if (deepWidth > 0f) {
                    val deepTrack = RectF(track.left, track.top, deepWidth + track.left, track.bottom)
                    WidgetRenderer5.drawModernDot(canvas, deepTrack, style.hyphenation, track.height() * 0.22f)
                }

                val labels = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(8f, 0.068f * height, style), style.maxLines, letterSpacing = 0.06f
                )
                val deepText = if (deep > 0) context.getString(R.string.rt_sleep_deep_short,
                    WidgetRenderer5.formatDuration(deep)) else "DEEP $MISSING"
                // The light label appears whenever any sleep is recorded, even if the remainder is
                // 0, and falls back to the placeholder only when sleep is 0 or less.
                val lightText = if (sleep > 0) {
                    val remainder = sleep - deep
                    context.getString(R.string.rt_sleep_light_short,
                        WidgetRenderer5.formatDuration(if (remainder >= 0) remainder else 0))
                } else {
                    "LIGHT $MISSING"
                }
                val rowY = height * 0.91f
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_17", deepText, 0f, rowY, labels)
                CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_18", lightText, width - labels.measureText(lightText), rowY, labels)
            }

            // World clock - four fixed cities, separated by vertical rules.
            11 -> {
                val context = style.source as Context
                WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_world_clock))
                // Cities and their zone ids are fixed, and each city gets one quarter of the
                // width.
                val cities = listOf(
                    "NYC" to "America/New_York",
                    "LON" to "Europe/London",
                    "TYO" to "Asia/Tokyo",
                    "SYD" to "Australia/Sydney"
                )
                val cellWidth = width / cities.size
                val timePaint = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(20f, 0.17f * height, style), letterSpacing = -0.035f)
                val cityPaint = WidgetRenderer5.createTextPaint(
                    style, SizeScale.scaledSize(8f, 0.065f * height, style), style.maxLines, letterSpacing = 0.08f
                )
                cities.forEachIndexed { cityIndex, (label, zone) ->
                    val position = cityIndex.toFloat()
                    // A formatter is built per city because the time zone is set on the formatter
                    // itself; all four format the same current instant from Date().
                    val format = SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone(zone)
                    val time = format.format(Date())
                    TextDrawer.drawTextStack(canvas, listOf(time to timePaint, label to cityPaint),
                        (position + 0.5f) * cellWidth, 0.57f * height, 0.045f * height, StackAlign.CENTER,
                        "ModernTwentyFaces_text_4")
                    // A rule is drawn at the left edge of every cell except the first, so three
                    // rules separate four cells.
                    if (cityIndex > 0) {
                        val x = cellWidth * position
                        CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_19", x, height * 0.32f, x, height * 0.82f,
                            WidgetRenderer5.getDefaultStrokePaint(style))
                    }
                }
            }

            // Ids 12 to 28 are drawn by the private helpers below, each taking the same canvas,
            // size and style.
            12 -> drawRainChart(canvas, width, height, style)

            13 -> drawYearProgress(canvas, width, height, style)

            14 -> drawClockTime(canvas, width, height, style)

            15 -> drawSecondsRing(canvas, width, height, style)

            16 -> drawDateHeader(canvas, width, height, style)

            17 -> drawWeekStrip(canvas, width, height, style)

            18 -> drawMonthDay(canvas, width, height, style)

            19 -> drawConditionStats(canvas, width, height, style)

            20 -> drawTemperatureHeader(canvas, width, height, style)

            21 -> drawThreeDayForecast(canvas, width, height, style)

            22 -> drawMusicPalette(canvas, width, height, style)

            23 -> drawMusicWaveform(canvas, width, height, style)

            24 -> drawMusicBars(canvas, width, height, style)

            25 -> drawMusicGradient(canvas, width, height, style)

            26 -> drawMusicTitle(canvas, width, height, style)

            27 -> drawMusicTrackTimes(canvas, width, height, style)

            28 -> drawRingDial(canvas, width, height, style)

            // Music visualizer - a 6x6 grid of pseudo-random levels lit up to the playback position, title beneath.
            else -> {
                // Lit cells use the ink color. The grid is confined to the stage above
                // style.tileHeight, and its cells use 78% of that stage, leaving the rest for the
                // title.
                val accent = WidgetRenderer4.resolveInkColor(style)
                val topY = height - style.tileHeight
                // The gap is 3.5% of the smaller of width and stage height, and five gaps separate
                // six cells in each direction.
                val gap = minOf(width, topY) * 0.035f
                val totalGap = 5 * gap
                val cells = 6f
                val cellWidth = (width - totalGap) / cells
                val cellHeight = (0.78f * topY - totalGap) / cells
                val context = style.source as Context
                // The generator is seeded from the music hash, masked to its low 32 bits so a
                // negative hash gives a non-negative seed.
                var seed = WidgetRenderer4.musicHash(context).toLong() and 0xFFFFFFFFL
                val heights = FloatArray(36)
                var levelIndex = 0
                while (levelIndex < 36) {
                    // Each step is a 64-bit multiply-add that wraps on overflow, and the next seed
                    // is that result shifted right by one. Bits from 17 up are reduced to 0..999
                    // and scaled to noise in 0..0.999, then shaped into a level from 0.22 to just
                    // under 1.0; noise 0.5 gives (0.115 + 0.55) * 0.5 + 0.22 = 0.5525.
                    val next = seed * 6364136223846793005L + 1442695040888963407L
                    val noise = ((next ushr 17) % 1000).toFloat() / 1000f
                    heights[levelIndex] = (0.23f * noise + 0.55f) * noise + 0.22f
                    levelIndex++
                    seed = next ushr 1
                }
                // Missing progress counts as nothing played, so every cell stays dim.
                val played = WidgetUtils.getMusicProgress(context) ?: 0f
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                while (index < 36) {
                    val column = index % 6
                    val row = index / 6
                    val level = heights[index]
                    // Cell i lights once progress reaches (i + 1) / 36, filling row by row from
                    // the top left. A lit cell's alpha is 153 * level + 102, from 135 at the
                    // lowest level to 255 at the highest, applied over the ink's RGB.
                    paint.color = if ((index + 1f) / 36 <= played)
                        ((153 * level + 102).toInt() shl 24) or (0xFFFFFF and accent)
                    else style.dividerColor(22)
                    // The inset shrinks lower cells: level 1 fills its cell, while level 0.22
                    // leaves about 17.6% of the cell width on each side.
                    val inset = (1f - (level * 0.45f + 0.55f)) * cellWidth / 2f
                    val top = (cellHeight + gap) * row
                    val left = (cellWidth + gap) * column
                    val radius = cellWidth * 0.22f
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_20",
                        RectF(left + inset, top + inset, left + cellWidth - inset, top + cellHeight - inset),
                        radius, radius, paint)
                    index++
                }

                // The title is ellipsized to the full width and drawn near the bottom of the
                // stage, in a layout style sized from the stage height.
                val title = WidgetRenderer4.getMusicInfo(context).first
                val titleStyle = style.buildLayoutStyle(style.bold, topY * 0.101f, style.limit)
                CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_21", TextDrawer.ellipsizeText(title, titleStyle, width),
                    0f, topY * 0.97f, titleStyle)
            }
        }
    }

    /** Hourly rain - peak chance above six bars, the highest one in the accent color. */
    private fun drawRainChart(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // Rain chances are clamped to 0..100 before use, so both the headline and the bar heights
        // stay in range.
        val rainChances = WidgetRenderer5.getHourlyForecasts(style)
            .take(6)
            .map { it.rainChance.coerceIn(0, 100) }
        val context = style.source as Context
        WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, context.getString(R.string.rt_cond_rain))
        // An empty forecast list gives a null peak, which becomes the placeholder headline.
        val peak = rainChances.maxOrNull()
        val peakValue = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(31f, 0.25f * height, style), letterSpacing = -0.035f)
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_3",
            peak?.let { "$it%" } ?: MISSING,
            0f, height * 0.37f, peakValue)

        val bottom = height * 0.9f
        val top = height * 0.51f
        val gap = width * 0.035f
        val barWidth = (width - gap * 5f) / 6f
        for (index in 0 until 6) {
            val value = rainChances.getOrNull(index)
            // Bars scale within the band from 51% to 90% of the height, with a floor of 3.5% of
            // the height so that 0% still shows a stub.
            val barHeight = maxOf(height * 0.035f, (bottom - top) * (value ?: 0) / 100f)
            val left = (barWidth + gap) * index
            // The highest bar takes the accent, and on a tie maxByOrNull picks the first such
            // index; an empty list matches no index, so no bar is accented.
            WidgetRenderer5.drawModernDot(canvas, RectF(left, bottom - barHeight, left + barWidth, bottom),
                if (index == rainChances.indices.maxByOrNull { rainChances[it] }) style.hyphenation
                else style.dividerColor(61),
                0.35f * barWidth)
        }
    }

    /** Clock - time, date and a rail for the minutes of the current hour. */
    private fun drawClockTime(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // The time text is fitted to 78% of the width before it is drawn.
        val time = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(54f, 0.42f * height, style), letterSpacing = -0.055f)
        val context = style.source as Context
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_22",
            TextDrawer.fitText(WidgetRenderer5.formatClockTime(context), time, 0.78f * width, 0.8f),
            0f, height * 0.49f, time)
        val datePaint = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(10f, 0.085f * height, style), style.maxLines, letterSpacing = 0.075f
        )
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_23",
            WidgetRenderer5.formatCurrentDate(context, "EEEE \u00b7 d MMM").uppercase(Locale.getDefault()),
            0f, height * 0.72f, datePaint)
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val track = RectF(0f, 0.86f * height, width, 0.91f * height)
        WidgetRenderer5.drawModernDot(canvas, track, style.dividerColor(37), track.height() / 2f)
        // The minute is divided by 59, so the rail is full at :59, and at :30 it covers 30 / 59,
        // just over half.
        val fill = RectF(track.left, track.top, track.width() * minute / 59f + track.left, track.bottom)
        WidgetRenderer5.drawModernDot(canvas, fill, style.hyphenation, track.height() / 2f)
    }

    /** Year progress - percentage of the year, days left and ten period cells. */
    private fun drawYearProgress(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // The percentage uses the actual length of this year, 365 or 366 days; day 100 of 365
        // gives about 27.4, shown as 27%.
        val now = Calendar.getInstance()
        val dayOfYear = now.get(Calendar.DAY_OF_YEAR)
        val dayCount = now.getActualMaximum(Calendar.DAY_OF_YEAR)
        val percent = dayOfYear * 100f / dayCount

        WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, now.get(Calendar.YEAR).toString())
        val percentPaint = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(31f, 0.245f * height, style), letterSpacing = -0.04f)
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_20", "${percent.toInt()}%", 0f,
            height * 0.39f, percentPaint)
        val remainingPaint = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(7.5f, 0.062f * height, style), style.maxLines, letterSpacing = 0.06f
        )
        // Days left excludes today, so it reaches 0 on the last day of the year.
        val remaining = dayCount - dayOfYear
        val context = style.source as Context
        // The plural resource is tried first; if that lookup throws NullPointerException, the
        // simple fallback string is used instead.
        val remainingText = try {
            context.resources.getQuantityString(R.plurals.rt_days_left_plural, remaining, remaining)
        } catch (e: NullPointerException) {
            context.getString(R.string.rt_days_left_fallback, remaining)
        }
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_21", remainingText.uppercase(Locale.getDefault()),
            0f, height * 0.52f, remainingPaint)

        val gap = width * 0.022f
        val cellWidth = (width - 9 * gap) / 10
        // Ten cells, one per tenth of the year; 27.4% fills two cells, and the last day's 100%
        // fills all ten.
        val filled = (percent / 10f).toInt().coerceIn(0, 10)
        for (index in 0 until 10) {
            val left = (cellWidth + gap) * index
            WidgetRenderer5.drawModernDot(canvas, RectF(left, height * 0.7f, left + cellWidth, height * 0.89f),
                if (index < filled) style.hyphenation else style.dividerColor(40),
                0.25f * cellWidth)
        }
    }

    /** Minute ring - an arc and two-digit readout of the current minute. */
    private fun drawSecondsRing(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // The ring is centered at 45% of the height with a radius of 30% of the smaller side. The
        // full circle is drawn faintly first, then the accent arc from twelve o'clock.
        val centerX = width / 2f
        val centerY = height * 0.45f
        val radius = minOf(width, height) * 0.3f
        val minute = Calendar.getInstance().get(Calendar.MINUTE)

        val track = WidgetRenderer5.createStrokePaint(style, 44, 4f)
        val value = WidgetRenderer5.createStrokePaint(style, 255, 4f)
        value.color = style.hyphenation
        val bounds = RectF(centerX - radius, centerY - radius, centerX + radius, radius + centerY)
        CanvasDrawer.drawArc(canvas, "ModernTwentyFaces_24", bounds, -90f, 360f, false, track)
        // Six degrees per minute, so minute 15 sweeps 90 degrees and minute 0 draws no accent arc.
        CanvasDrawer.drawArc(canvas, "ModernTwentyFaces_25", bounds, -90f, minute * 6f, false, value)

        val minuteText = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(27f, 0.22f * height, style))
        // %02d pads the minute to two digits, so 5 reads 05.
        TextDrawer.drawCenteredText(canvas, String.format("%02d", minute), centerX, centerY, minuteText,
            cacheKey = "ModernTwentyFaces_text_5")
        val labelPaint = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(7.5f, 0.062f * height, style), style.maxLines, letterSpacing = 0.1f
        )
        val context = style.source as Context
        TextDrawer.drawCenteredText(canvas, context.getString(R.string.rt_minute_caps),
            centerX, height * 0.88f, labelPaint, cacheKey = "ModernTwentyFaces_text_6")
    }

    /** Date header - large day number, weekday over month and a week-number tile. */
    private fun drawDateHeader(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // Layout from left to right: the day number, a vertical rule at 18% of the width, a
        // weekday and month stack from 24%, and a week tile over the right 17%.
        val day = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(34f, 0.42f * height, style), letterSpacing = -0.035f)
        val context = style.source as Context
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_26", WidgetRenderer5.formatCurrentDate(context, "dd"),
            0f, height * 0.64f, day)
        val divider = width * 0.18f
        CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_27", divider, height * 0.18f, divider, height * 0.82f,
            WidgetRenderer5.getDefaultStrokePaint(style))
        val weekday = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(12f, 0.15f * height, style))
        val month = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(8.5f, 0.105f * height, style), style.maxLines, letterSpacing = 0.06f
        )
        TextDrawer.drawTextStack(
            canvas,
            listOf(
                WidgetRenderer5.formatCurrentDate(context, "EEEE") to weekday,
                WidgetRenderer5.formatCurrentDate(context, "MMMM \u00b7 yyyy").uppercase(Locale.getDefault()) to month
            ), width * 0.24f, height / 2f, height * 0.02f, cacheKey = "ModernTwentyFaces_text_7"
        )

        // The week number follows the default Calendar's locale rules for the first week and first
        // weekday.
        val week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        val tile = RectF(width * 0.83f, height * 0.2f, width, height * 0.8f)
        WidgetRenderer5.drawModernDot(canvas, tile, style.dividerColor(32), tile.height() * 0.25f)
        // The week tile reuses the month paint for its label, centered on the tile.
        TextDrawer.drawCenteredText(canvas, "W$week",
            tile.centerX(), tile.centerY(), month, cacheKey = "ModernTwentyFaces_text_8")
    }

    /** Week strip - seven weekday/date cells from the configured first day, today highlighted. */
    private fun drawWeekStrip(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, WidgetRenderer5.formatCurrentDate(context, "MMMM \u00b7 yyyy"))
        // today comes from a helper calendar. start is a clone given the configured first weekday
        // and stepped back day by day until it lands on that weekday, at most six steps.
        val today = WidgetUtils.getFirstDayCalendar(context)
        val start = today.clone() as Calendar
        start.firstDayOfWeek = WidgetUtils.getFirstDayOfWeekSetting(context)
        while (start.get(Calendar.DAY_OF_WEEK) != start.firstDayOfWeek) start.add(Calendar.DAY_OF_MONTH, -1)

        val cellWidth = width / 7f
        val weekday = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(7.5f, 0.062f * height, style), style.maxLines, letterSpacing = 0.06f
        )
        val number = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(17f, 0.14f * height, style))
        for (index in 0 until 7) {
            val day = start.clone() as Calendar
            day.add(Calendar.DAY_OF_MONTH, index)
            // Year and day of year together find today even across a year boundary.
            val isToday = day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            val centerX = (index + 0.5f) * cellWidth
            val accent = style.hyphenation
            if (isToday) {
                val halfWidth = 0.34f * cellWidth
                WidgetRenderer5.drawModernDot(canvas, RectF(
                    centerX - halfWidth, height * 0.28f,
                    centerX + halfWidth, height * 0.82f
                ), accent, 0.25f * cellWidth)
            }
            val numberColor = if (isToday) WidgetTheme.contrastColor(accent) else style.limit
            // On today's pill the weekday text is translucent dark for a light accent and
            // translucent white otherwise; the other days use style.maxLines as their color.
            val weekdayColor = if (isToday) {
                if (WidgetTheme.isLightColor(accent)) 0xB3333333.toInt() else 0xB3FFFFFF.toInt()
            } else {
                style.maxLines
            }
            // The shared paints are copied per cell before recoloring, so today's colors do not
            // carry into later cells.
            val numberPaint = TextPaint(number)
            numberPaint.color = numberColor
            val weekdayPaint = TextPaint(weekday)
            weekdayPaint.color = weekdayColor
            // Weekday names come from a formatter using the default locale and are uppercased in
            // that locale.
            val weekdayName = SimpleDateFormat("EEE", Locale.getDefault()).format(day.time)
                .uppercase(Locale.getDefault())
            TextDrawer.drawTextStack(
                canvas,
                listOf(weekdayName to weekdayPaint, day.get(Calendar.DAY_OF_MONTH).toString() to numberPaint),
                centerX, height * 0.55f, 0.04f * height, StackAlign.CENTER, "ModernTwentyFaces_text_9"
            )
        }
    }

    /** Month day - month label above a dominant day number and the weekday. */
    private fun drawMonthDay(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, WidgetRenderer5.formatCurrentDate(context, "MMMM"))
        val day = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(48f, 0.39f * height, style), letterSpacing = -0.055f)
        val centerX = width / 2f
        TextDrawer.drawCenteredText(canvas, WidgetRenderer5.formatCurrentDate(context, "dd"), centerX,
            height * 0.48f, day, cacheKey = "ModernTwentyFaces_text_10")
        val weekday = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(9f, 0.075f * height, style), style.maxLines, letterSpacing = 0.08f
        )
        TextDrawer.drawCenteredText(canvas, WidgetRenderer5.formatCurrentDate(context, "EEEE").uppercase(Locale.getDefault()),
            centerX, height * 0.82f, weekday, cacheKey = "ModernTwentyFaces_text_11")
        // A short accent marker, 16% of the width wide, is centered under the weekday.
        val marker = RectF(width * 0.42f, height * 0.91f, width * 0.58f, height * 0.94f)
        WidgetRenderer5.drawModernDot(canvas, marker, style.hyphenation, 0.02f * height)
    }

    /** Conditions - temperature beside feels-like, humidity and wind columns. */
    private fun drawConditionStats(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        val hasWeather = WidgetRenderer5.hasWeatherData(context)
        val temperature = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(33f, 0.4f * height, style), letterSpacing = -0.045f)
        // The temperature falls back to the placeholder when there is no weather data, the same
        // check the three stat columns use.
        val temperatureText = if (WidgetRenderer5.hasWeatherData(context))
            TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context)) else MISSING
        CanvasDrawer.drawTextAt(canvas, "ModernTwentyFaces_28", temperatureText, 0f, height * 0.64f, temperature)
        val division = width * 0.22f
        CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_29", division, height * 0.2f, division, height * 0.8f,
            WidgetRenderer5.getDefaultStrokePaint(style))
        // With weather data, humidity is clamped to 0..100 and wind to at least 0, so an unset
        // humidity of -1 shows as 0%. Without weather data all three columns show the placeholder.
        val stats = listOf(
            context.getString(R.string.rt_feels_caps) to
                if (hasWeather) TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context))
                else MISSING,
            context.getString(R.string.rt_humidity) to
                if (hasWeather) "${context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getInt("last_humidity", -1).coerceIn(0, 100)}%" else MISSING,
            context.getString(R.string.rt_wind) to
                if (hasWeather) TempUnits.formatSpeed(context, context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                    .getInt("last_wind_kph", -1).coerceAtLeast(0)) else MISSING
        )
        // The three columns share 75% of the width, starting at 25%; with width 400 each is 100
        // wide and centered at 150, 250 and 350.
        val columnWidth = 0.75f * width / 3f
        val labelPaint = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(10f, 0.12f * height, style), style.maxLines, letterSpacing = 0.055f
        )
        val valuePaint = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(16f, 0.21f * height, style))
        stats.forEachIndexed { index, (name, reading) ->
            TextDrawer.drawTextStack(
                canvas,
                listOf(reading to valuePaint, name.uppercase(Locale.getDefault()) to labelPaint),
                (index + 0.5f) * columnWidth + 0.25f * width, height / 2f, height * 0.025f, StackAlign.CENTER,
                "ModernTwentyFaces_text_12"
            )
        }
    }

    /** Temperature header - weather icon, temperature and the condition label under a rule. */
    private fun drawTemperatureHeader(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        val hasWeather = WidgetRenderer5.hasWeatherData(context)
        val centerX = width / 2f
        // The weather icon is centered near the top at 22% of the height, above the temperature at
        // 48%.
        MinimalFaces.drawWeatherIcon(canvas, centerX, 0.22f * height,
            SizeScale.scaledSize(19f, 0.15f * height, style), style)
        val temperature = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(34f, 0.27f * height, style), letterSpacing = -0.04f)
        TextDrawer.drawCenteredText(canvas,
            if (WidgetRenderer5.hasWeatherData(context))
                TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context)) else MISSING,
            centerX, height * 0.48f, temperature, cacheKey = "ModernTwentyFaces_text_13")

        val rule = height * 0.68f
        CanvasDrawer.drawLine(canvas, "ModernTwentyFaces_30", width * 0.18f, rule, width * 0.82f, rule,
            WidgetRenderer5.getDefaultStrokePaint(style))
        val condition = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(9f, 0.075f * height, style), style.maxLines, letterSpacing = 0.055f
        )
        // Without weather data the label is the generic weather string; in both cases it is
        // uppercased and ellipsized to 80% of the width.
        val label = if (hasWeather) WeatherUtils.currentConditionLabel(context).uppercase(Locale.getDefault())
            else context.getString(R.string.rt_weather).uppercase(Locale.getDefault())
        TextDrawer.drawCenteredText(canvas,
            TextDrawer.ellipsizeText(label, condition, 0.8f * width),
            centerX, height * 0.84f, condition, cacheKey = "ModernTwentyFaces_text_14")
    }

    /** Three-day forecast - one tile per day with its name, high and low. */
    private fun drawThreeDayForecast(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
        // A blank or absent stored location falls back to the generic weather string for the
        // header.
        var location = prefs.getString("last_location", "") ?: ""
        if (location.isBlank()) {
            location = context.getString(R.string.rt_weather)
        }
        WidgetRenderer5.drawUppercaseLabel(width, height, canvas, style, location)
        // At most three days are shown; missing days still get tiles, with placeholders for the
        // name and both temperatures.
        val days = ForecastStore.loadDays(context).take(3)
        val cellWidth = width / 3f
        val day = WidgetRenderer5.createTextPaint(
            style, SizeScale.scaledSize(8f, 0.067f * height, style), style.maxLines, letterSpacing = 0.075f
        )
        val range = WidgetRenderer5.createTextPaint(style, SizeScale.scaledSize(20f, 0.16f * height, style))
        for (index in 0 until 3) {
            val centerX = (0.5f + index) * cellWidth
            val forecast = days.getOrNull(index)
            val inset = cellWidth * 0.06f
            val dayColumn = RectF(
                index * cellWidth + inset, height * 0.27f,
                (index + 1) * cellWidth - inset, height * 0.87f
            )
            // The first tile uses a stronger divider alpha, 34 against 17, to set it apart from
            // the other two.
            WidgetRenderer5.drawModernDot(canvas, dayColumn, style.dividerColor(if (index == 0) 34 else 17),
                height * 0.06f)
            TextDrawer.drawCenteredText(canvas,
                forecast?.shortName?.uppercase(Locale.getDefault()) ?: MISSING,
                centerX, height * 0.39f, day, cacheKey = "ModernTwentyFaces_text_15")
            // The high is drawn in the larger range paint, with the low beneath it in the smaller
            // day paint.
            TextDrawer.drawCenteredText(canvas,
                forecast?.let { TempUnits.formatTemperature(context, it.tempMax.toFloat()) } ?: MISSING,
                centerX, height * 0.61f, range, cacheKey = "ModernTwentyFaces_text_16")
            TextDrawer.drawCenteredText(canvas,
                forecast?.let { TempUnits.formatTemperature(context, it.tempMin.toFloat()) } ?: MISSING,
                centerX, height * 0.78f, day, cacheKey = "ModernTwentyFaces_text_17")
        }
    }

    /** Album art with a row of palette swatches and the title below. */
    private fun drawMusicPalette(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val stageHeight = height - style.tileHeight
        // The art is a centered square whose side is the smaller of the width and 62% of the stage
        // height.
        val artSize = minOf(width, 0.62f * stageHeight)
        val art = RectF((width - artSize) / 2f, 0f, (width + artSize) / 2f, artSize)
        WidgetRenderer4.drawAlbumArt(artSize * 0.14f, canvas, art, style)
        val context = style.source as Context
        var swatches = WidgetUtils.extractPaletteColors(context, 5) as List<Int>
        // The fallback alphas step by 42 from 51, giving 51, 93, 135, 177 and 219, each combined
        // with the accent's RGB.
        if (swatches.isEmpty()) {
            // No palette yet: fade the accent in five alpha steps.
            swatches = List(5) { index -> ((index * 42 + 51) shl 24) or (0xFFFFFF and style.hyphenation) }
        }
        val gap = 0.018f * width
        // The swatches always span exactly the art width, however many colors there are; five
        // swatches with art width 100 and gap 3.6 are each (100 - 14.4) / 5 = 17.12 wide.
        val swatchWidth = (art.width() - (swatches.size - 1) * gap) / swatches.size
        val swatchTop = art.bottom + 0.06f * stageHeight
        val swatchHeight = stageHeight * 0.09f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        swatches.forEachIndexed { index, color ->
            paint.color = color
            val left = (swatchWidth + gap) * index + art.left
            val radius = swatchHeight * 0.3f
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_6",
                RectF(left, swatchTop, left + swatchWidth, swatchTop + swatchHeight), radius, radius, paint)
        }
        // The title is laid out centered below the swatches with a gap of 5% of the stage height,
        // wrapping within 96% of the width.
        TextDrawer.drawTextStaticLayout(canvas, WidgetRenderer4.getMusicInfo(context).first,
            style.buildLayoutStyle(style.bold, 0.097f * stageHeight, style.limit), width / 2f,
            stageHeight * 0.05f + (swatchTop + swatchHeight), width * 0.96f, 0f, centered = true)
    }

    /** Cover beside title, artist and a 22-bar waveform filled up to the playback position. */
    private fun drawMusicWaveform(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val stageHeight = height - style.tileHeight
        var played = 0f
        // The cover is a square as tall as the stage at the left edge; text and waveform start
        // 4.5% of the width past it.
        WidgetRenderer4.drawAlbumArt(0.14f * stageHeight, canvas, RectF(0f, 0f, stageHeight, stageHeight), style)
        val left = 0.045f * width + stageHeight
        val context = style.source as Context
        val (title, artist, isPlaying) = WidgetRenderer4.getMusicInfo(context)
        val titleStyle = style.buildLayoutStyle(style.bold, 0.143f * stageHeight, style.limit)
        val artistStyle = style.buildLayoutStyle(style.regular, 0.106f * stageHeight, style.maxLines)
        val textWidth = width - left
        CanvasDrawer.drawFittedText(canvas, "DrawnFacesMusic_7", TextDrawer.ellipsizeText(title, titleStyle, textWidth),
            left, stageHeight * 0.26f, titleStyle, textWidth)
        CanvasDrawer.drawFittedText(canvas, "DrawnFacesMusic_8", TextDrawer.ellipsizeText(artist, artistStyle, textWidth),
            left, stageHeight * 0.45f, artistStyle, textWidth)
        val accent = WidgetRenderer4.resolveInkColor(style)
        // Same generator and seed as the grid face, so these 22 levels equal the first 22 levels
        // of the grid.
        var seed = WidgetRenderer4.musicHash(context).toLong() and 0xFFFFFFFFL
        val levels = FloatArray(22)
        var levelIndex = 0
        while (levelIndex < 22) {
            val next = seed * 6364136223846793005L + 1442695040888963407L
            val noise = ((next ushr 17) % 1000).toFloat() / 1000f
            levels[levelIndex] = (0.23f * noise + 0.55f) * noise + 0.22f
            levelIndex++
            seed = next ushr 1
        }
        val top = 0.58f * stageHeight
        val bottom = stageHeight * 0.97f
        val barCount = 22f
        val step = textWidth / barCount
        val barWidth = step * 0.52f
        // played stays 0 when progress is unavailable, leaving every bar in the unplayed color.
        val progress = WidgetUtils.getMusicProgress(context)
        if (progress != null) {
            played = progress
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (index in 0 until 22) {
            val position = index.toFloat()
            // Bar i counts as played once progress reaches its midpoint, (i + 0.5) / 22. Played
            // bars are solid ink while playing and ink at a partial alpha while paused.
            val isPlayed = (0.5f + position) / barCount <= played
            paint.color = if (isPlayed && isPlaying) accent
                else if (isPlayed) (0xFFFFFF and accent) or 0x8C000000.toInt()
                else style.dividerColor(33)
            // Bars grow upward from 97% of the stage height, each level times the band from 58% to
            // 97%.
            val barHeight = (bottom - top) * levels[index]
            val barLeft = position * step + left
            val radius = barWidth / 2f
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_9", RectF(barLeft, bottom - barHeight, barLeft + barWidth, bottom),
                radius, radius, paint)
        }
    }

    /** Title above a 46-bar mirrored waveform filled up to the playback position. */
    private fun drawMusicBars(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        val title = WidgetRenderer4.getMusicInfo(context).first
        // The usable width excludes style.sideInset(), and both the title and the bars stay within
        // it.
        val usableWidth = width - style.sideInset()
        val titleStyle = style.buildLayoutStyle(style.bold, 0.239f * height, style.limit)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_10", TextDrawer.ellipsizeText(title, titleStyle, usableWidth),
            0f, height * 0.28f, titleStyle)
        val accent = WidgetRenderer4.resolveInkColor(style)
        // Same seeded generator, here producing 46 levels from the same hash.
        var seed = WidgetRenderer4.musicHash(context).toLong() and 0xFFFFFFFFL
        val levels = FloatArray(46)
        var levelIndex = 0
        while (levelIndex < 46) {
            val next = seed * 6364136223846793005L + 1442695040888963407L
            val noise = ((next ushr 17) % 1000).toFloat() / 1000f
            levels[levelIndex] = (0.23f * noise + 0.55f) * noise + 0.22f
            levelIndex++
            seed = next ushr 1
        }
        val centerY = 0.72f * height
        val maxHeight = 0.3f * height
        val barCount = 46f
        val step = usableWidth / barCount
        val barWidth = 0.46f * step
        val played = WidgetUtils.getMusicProgress(context) ?: 0f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (index in 0 until 46) {
            val position = index.toFloat()
            // Bar i is lit once progress passes its midpoint, (i + 0.5) / 46; the rest take a
            // faint divider tone.
            paint.color = if ((0.5f + position) / barCount <= played) accent else style.dividerColor(31)
            // Bars are mirrored around 72% of the height, each reaching level times 30% of the
            // height both up and down.
            val barHeight = levels[index] * maxHeight
            val barLeft = position * step
            val radius = barWidth / 2f
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_11",
                RectF(barLeft, centerY - barHeight, barLeft + barWidth, barHeight + centerY), radius, radius, paint)
        }
    }

    /** Gradient card - cover, title, artist and progress over a vertical gradient of the ink color. */
    private fun drawMusicGradient(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // style.paint is cast to Int?, and a null value falls back to the resolved ink color.
        val ink = style.paint as Int? ?: WidgetRenderer4.resolveInkColor(style)
        val corner = style.edgePadding()
        val usable = height - style.tileHeight
        val background = Paint(Paint.ANTI_ALIAS_FLAG)
        // The gradient runs top to bottom from the ink to the same RGB at alpha 0xC4, clamped
        // beyond the ends.
        background.shader = LinearGradient(
            0f, 0f, 0f, height, ink, (ink and 0xFFFFFF) or 0xC4000000.toInt(),
            Shader.TileMode.CLAMP
        )
        val rtl = style.rtl
        // In RTL no card is drawn and text uses style.limit. Otherwise a weighted RGB brightness
        // over 255 above 0.55 picks near-black text: white (1.0) gets dark text, while mid-gray
        // 128 (about 0.50) gets white.
        if (!rtl) {
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_12", RectF(0f, 0f, width, height), corner, corner, background)
        }
        // Dark text on light gradients, white text otherwise.
        val foreground = if (rtl) style.limit else if (
            (Color.red(ink) * 0.299f + Color.green(ink) * 0.587f + Color.blue(ink) * 0.114f)
                / 255f > 0.55f
        ) 0xDD000000.toInt() else Color.WHITE
        // The cover is 36% of the smaller side, inset 9% of the width from the left and 10% of the
        // usable height from the top.
        val artSize = minOf(width, usable) * 0.36f
        val artLeft = width * 0.09f
        val artTop = usable * 0.1f
        WidgetRenderer4.drawAlbumArt(artSize * 0.18f, canvas, RectF(
            artLeft, artTop, artLeft + artSize, artTop + artSize
        ), style)

        val (title, artist) = WidgetRenderer4.getMusicInfo(style.source as Context)
        val titleStyle = style.buildLayoutStyle(style.bold, usable * 0.124f, foreground)
        // The artist color is the foreground RGB at a reduced alpha, so it reads as a dimmer shade
        // of the title color.
        val artistStyle = style.buildLayoutStyle(style.regular, usable * 0.092f, 0xB8000000.toInt() or (foreground and 0xFFFFFF))
        val progressY = usable * 0.93f
        val artistY = progressY - 0.075f * usable
        // The title is placed so that two of its lines end above the artist line: start from the
        // artist baseline, add the negative ascent, then subtract a 4.5% gap and two line
        // spacings.
        val twoLines = titleStyle.fontSpacing * 2
        TextDrawer.drawTextStaticLayout(canvas, title, titleStyle, artLeft,
            artistStyle.fontMetrics.ascent + artistY - 0.045f * usable - twoLines, width * 0.86f, 0f)
        val artistWidth = 0.82f * width
        CanvasDrawer.drawFittedText(canvas, "DrawnFacesMusic_13", TextDrawer.ellipsizeText(artist, artistStyle, artistWidth),
            artLeft, artistY, artistStyle, artistWidth)
        // The progress bar runs from the art's left edge to 91% of the width, in the same
        // foreground color as the text.
        WidgetRenderer4.drawMusicProgress(canvas, style, artLeft, width * 0.91f, progressY, usable * 0.04f, foreground)
    }

    /** Big title, uppercase artist and a thin progress line. */
    private fun drawMusicTitle(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val (title, artist) = WidgetRenderer4.getMusicInfo(style.source as Context)
        val usable = height - style.tileHeight
        val titleStyle = style.buildLayoutStyle(style.bold, 0.3f * usable, style.limit, letterSpacing = -0.02f)
        // The title wraps within the full width, starting at 10% of the usable height.
        TextDrawer.drawTextStaticLayout(canvas, title, titleStyle, 0f, usable * 0.1f, width, usable * 0.58f)
        val artistStyle = style.buildLayoutStyle(style.regular, 0.115f * usable, style.maxLines, letterSpacing = 0.04f)
        // The artist is uppercased with Locale.ROOT, unlike the date labels, which use the default
        // locale.
        val upperArtist = artist.uppercase(Locale.ROOT)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_14", TextDrawer.ellipsizeText(upperArtist, artistStyle, width),
            0f, usable * 0.88f, artistStyle)
        WidgetRenderer4.drawMusicProgress(canvas, style, 0f, width, usable * 0.95f, usable * 0.025f,
            WidgetRenderer4.resolveInkColor(style))
    }

    /** Cover beside title, artist, progress and elapsed/total times. */
    private fun drawMusicTrackTimes(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val usable = height - style.tileHeight
        WidgetRenderer4.drawAlbumArt(0.13f * usable, canvas, RectF(0f, 0f, usable, usable), style)
        val left = 0.05f * width + usable
        val context = style.source as Context
        val (title, artist) = WidgetRenderer4.getMusicInfo(context)
        val titleStyle = style.buildLayoutStyle(style.bold, 0.152f * usable, style.limit)
        val captionSize = 0.11f * usable
        val artistStyle = style.buildLayoutStyle(style.regular, captionSize, style.maxLines)
        val progressY = usable * 0.7f
        val artistY = progressY - 0.1f * usable
        val twoLines = titleStyle.fontSpacing * 2
        // The title uses the same two-line placement as the gradient card, with a 6% gap;
        // coerceAtLeast(0) keeps it from starting above the top edge.
        val titleY = artistStyle.fontMetrics.ascent + artistY - 0.06f * usable - twoLines
        val textWidth = width - left
        TextDrawer.drawTextStaticLayout(canvas, title, titleStyle, left, titleY.coerceAtLeast(0f),
            textWidth, 0f)

        CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_15", TextDrawer.ellipsizeText(artist, artistStyle, textWidth),
            left, artistY, artistStyle)
        WidgetRenderer4.drawMusicProgress(canvas, style, left, width, progressY, usable * 0.085f,
            WidgetRenderer4.resolveInkColor(style))
        // A null position skips the time row, leaving only the progress bar.
        val position = WidgetUtils.getMusicPosition(context)
        val small = style.buildLayoutStyle(style.regular, captionSize, style.maxLines)
        // The first value of the pair is drawn at the text start and the second right-aligned by
        // its measured width; both are cast to Long, which throws if they hold another type.
        if (position != null) {
            val start = WidgetUtils.formatDuration(position.first as Long)
            val rowY = usable * 0.95f
            CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_16", start, left, rowY, small)
            val end = WidgetUtils.formatDuration(position.second as Long)
            CanvasDrawer.drawTextAt(canvas, "DrawnFacesMusic_17", end, width - small.measureText(end), rowY, small)
        }
    }

    /** Ring dial - seven stacked level arcs, a playback ring and the cover in the middle. */
    private fun drawRingDial(
        canvas: Canvas, width: Float, height: Float, style: TextStyle
    ) {
        val stageHeight = height - style.tileHeight
        val centerX = width / 2f
        val centerY = stageHeight / 2f
        // The dial radius is half the smaller of width and stage height, so the dial fits the
        // stage above the tile area.
        val radius = minOf(width, stageHeight) / 2f
        val accent = WidgetRenderer4.resolveInkColor(style)
        val context = style.source as Context
        // Same seeded generator as the other music faces, producing seven levels, one per arc.
        var seed = WidgetRenderer4.musicHash(context).toLong() and 0xFFFFFFFFL
        val heights = FloatArray(7)
        var levelIndex = 0
        while (levelIndex < 7) {
            val next = seed * 6364136223846793005L + 1442695040888963407L
            val noise = ((next ushr 17) % 1000).toFloat() / 1000f
            heights[levelIndex] = (0.23f * noise + 0.55f) * noise + 0.22f
            levelIndex++
            seed = next ushr 1
        }
        val bars = Paint(Paint.ANTI_ALIAS_FLAG)
        bars.style = Paint.Style.STROKE
        bars.strokeCap = Paint.Cap.ROUND
        heights.forEachIndexed { index, level ->
            val position = index.toFloat()
            // The seven arcs step outward from 52% to 86.8% of the radius (0.52 + 6 * 0.058), each
            // stroked at 2.6% of the radius.
            val barRadius = (position * 0.058f + 0.52f) * radius
            bars.strokeWidth = 0.026f * radius
            // Alpha is 48 + 18 * index, capped at 204, so the seven arcs run from 48 to 156 and
            // grow stronger outward.
            val alpha = minOf(index * 18 + 48, 204)
            bars.color = (alpha shl 24) or (0xFFFFFF and accent)
            // Each arc starts 47 degrees further round from twelve o'clock and sweeps 90 plus 200
            // times its level, about 134 to 290 degrees across the level range.
            CanvasDrawer.drawArc(canvas, "DrawnFacesMusic_18",
                RectF(
                    centerX - barRadius, centerY - barRadius,
                    centerX + barRadius, barRadius + centerY
                ),
                position * 47f + -90f, level * 200f + 90f,
                false, bars
            )
        }
        val played = WidgetUtils.getMusicProgress(context)
        // The outer progress ring is skipped when progress is missing or zero. It is inset by half
        // its stroke so the stroke stays inside the dial's square.
        if (played != null && played > 0f) {
            bars.strokeWidth = 0.045f * radius
            bars.color = accent
            val halfStroke = bars.strokeWidth / 2f
            CanvasDrawer.drawArc(canvas, "DrawnFacesMusic_19",
                RectF(centerX - radius + halfStroke, centerY - radius + halfStroke,
                    centerX + radius - halfStroke, centerY + radius - halfStroke),
                -90f, played * 360f, false, bars)
        }
        // The cover's half-size is 42% of the radius, inside the innermost arc at 52%.
        val cover = radius * 0.42f
        WidgetRenderer4.drawAlbumArt(cover, canvas, RectF(
            centerX - cover, centerY - cover, centerX + cover, centerY + cover
        ), style)
    }

    private companion object {
        /**
         * Placeholder drawn wherever a reading is absent or fails its face's positivity or
         * sentinel check.
         */
        const val MISSING = "\u2014"

        /** Widget id of the in-app preview, which shows sample air values. */
        const val PREVIEW_WIDGET_ID = 2147483640
    }
}
