/*
 * Draws one of many widget faces onto a Canvas, the face chosen by the styleIndex given at
 * construction, and also pads a view to clear system bars and display cutouts. draw is a single
 * when on styleIndex: faces 2–10 and 21 are built inline, 11–20 and 22–28 go to private draw
 * methods, and every other index, including 0, 1 and anything above 28, falls through to
 * drawSteps. Every face reads the current time, SharedPreferences or system state afresh on each
 * call and builds its own Paints, so nothing is kept between draws. Most faces take their Context
 * by casting display.source. Text and shapes go through TaggedCanvas and the render helpers, each
 * call carrying a string key.
 */
package app.widget3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.BatteryManager
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.widget.bezel.DrawLambda
import app.widget.render.CanvasPainter
import app.widget.render.ClockHourMapper
import app.widget.render.RoundedShape
import app.widget.render.TextAlign
import app.widget.render.TextStyle
import app.widget.render.TickStateMapper
import app.widget.render.WidgetUpdater
import app.widget.render.baseStroke
import app.widget.render.buildArcData
import app.widget.render.createFillPaint
import app.widget.render.WeatherIconPainter.textPaintForSize as dayLabelPaint
import app.widget.render.WeatherIconPainter.dpToPx as dpUnit
import app.widget.render.drawBezelText
import app.widget.render.drawClockHand
import app.widget.render.drawDashboardBars
import app.widget.render.drawFittedBezelTextSimple
import app.widget.render.drawFittedTextDefaults
import app.widget.render.drawHand
import app.widget.render.drawRingBezels
import app.widget.render.drawRingProgress
import app.widget.render.drawRingTicks
import app.widget.render.drawTextLinesDefaults
import app.widget.render.ellipsizeText
import app.widget.render.firstDayOfWeekCalendar
import app.widget.render.formatAlarmTime
import app.widget.render.formatCalendarTime
import app.widget.render.formatIntegerGrouped
import app.widget.render.formatPercent
import app.widget.render.getBatteryPercent
import app.widget.render.getMemoryUsage
import app.widget.render.getNightAdjustedCalendar
import app.widget.render.WeatherComboRenderer.hasWeatherData
import app.widget.render.WeatherComboRenderer.isPreview
import app.widget.render.HourlyForecastUtil.hasWeatherData as isWeatherAvailable
import app.widget.render.linePaint
import app.widget.render.shrinkTextToFit
import app.widget.render.toUpperCaseLocale
import sizing.SizeScale
import app.widget.render.contrastColor
import app.widget.render.makePaint
import app.widget3.CanvasDrawer as TaggedCanvas
import app.widget3.StorageInfo.loadStorageInfo
import app.widget3.TempUnits.convertSpeed
import app.widget3.TempUnits.formatSpeed as formatWindSpeed
import app.widget3.TempUnits.formatTemperature
import app.widget3.TempUnits.speedUnit
import app.widget3.WeatherUtils.currentConditionLabel
import app.widget3.WeatherUtils.currentTemperature
import app.widget3.WidgetPrefs.formatFileSize
import app.widget3.WidgetUtils.computeSunEventHour
import app.widget3.WidgetUtils.formatDate
import app.widget3.WidgetUtils.formatTimePattern
import app.widget3.WidgetUtils.getNextAlarmInfo
import com.cyvinix.one4widgets.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * styleIndex is fixed for the life of the instance and is the only state the class holds, so one
 * instance can be redrawn at any size or time. The insets listener role is separate from drawing
 * and shares nothing with it.
 */
class WatchFaceRenderer(val styleIndex: Int) : OnApplyWindowInsetsListener, CanvasPainter {

    /**
     * Sets the root view's padding on every callback, replacing whatever padding it had before.
     * The insets are returned unchanged rather than consumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(root: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // Asking for both types in one call gives a single Insets whose sides cover whichever of
        // the bars or the cutout reaches further in.
        val bars = insetsCompat.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        root.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insetsCompat
    }

    /**
     * width and height are the drawing area in pixels, and display supplies colours, typefaces and
     * the source that most branches cast to Context. That cast throws ClassCastException if the
     * source is not a Context.
     */
    override fun draw(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        when (styleIndex) {
            // Face 2 draws one tick per day of the current month around a ring: past days strong,
            // today in display.hyphenation, future days faint. The day number and month name sit
            // in the middle.
            2 -> { // day-of-month tick ring
                val ctx = display.source as Context
                val cal = Calendar.getInstance()
                val prefs = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                val wsVal = prefs.getInt("week_start", 0)
                val dws = Calendar.getInstance().firstDayOfWeek
                // week_start 1 forces Sunday and 2 forces Monday. Any other value, including the
                // default 0, follows the locale's first day, but only Sunday is kept; every other
                // locale default becomes Monday. The same rule is repeated in faces 3 and 11 and
                // in drawWeekRow and drawMonthGrid.
                cal.firstDayOfWeek = when {
                    wsVal == 1 -> Calendar.SUNDAY
                    wsVal == 2 -> Calendar.MONDAY
                    dws == Calendar.SUNDAY -> Calendar.SUNDAY
                    else -> Calendar.MONDAY
                }
                // The number of ticks is the month's real length, from 28 to 31, so the spacing
                // between ticks changes from month to month.
                val dom = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                val side = minOf(width, height)
                val cx = width / 2f
                val cy = height / 2f
                // The ring sits at 40% of the shorter side and each tick runs inward by 5.5% of
                // it. For example, a side of 200 gives a radius of 80 and ticks from 69 to 80 px
                // out from the centre.
                val radius = side * 0.40f
                val tick = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    // The width is capped at five dpUnit(display) steps so the ticks stay thin on
                    // large widgets, and it otherwise scales with the side.
                    strokeWidth = minOf(side * 0.032f, dpUnit(display) * 5f)
                }
                repeat(dom) { i ->
                    val a = -PI.toFloat() / 2f + 2f * PI.toFloat() * i / dom
                    // i is zero-based, so tick i stands for day i + 1. Comparing that with today
                    // picks the colour: today gets display.hyphenation, earlier days
                    // getDividerColor(88) and later days getDividerColor(28).
                    tick.color = when {
                        i + 1 == cal.get(Calendar.DAY_OF_MONTH) -> display.hyphenation
                        i + 1 < cal.get(Calendar.DAY_OF_MONTH) -> display.getDividerColor(88)
                        else -> display.getDividerColor(28)
                    }
                    TaggedCanvas.drawLine(
                        canvas,
                        "BeautifulTenFaces_23",
                        cx + cos(a) * (radius - side * 0.055f),
                        cy + sin(a) * (radius - side * 0.055f),
                        cx + cos(a) * radius,
                        cy + sin(a) * radius,
                        tick
                    )
                }
                // The day number is centred slightly above the ring's middle, at cy − 4.5% of
                // side, so the month line below it has room.
                val dateP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(38f, side * 0.27f, display),
                    display.limit,
                    -0.06f
                )
                canvas.drawFittedTextDefaults(
                    cal.get(Calendar.DAY_OF_MONTH).toString(),
                    cx,
                    cy - side * 0.045f,
                    dateP,
                    key = "BeautifulTenFaces_text_15"
                )
                // The full month name is upper-cased in the default locale and ellipsized to 46%
                // of the side, so long names stay inside the ring. It is placed 16% of the side
                // below the centre.
                val monthP = dayLabelPaint(height, 8.5f, display)
                canvas.drawFittedTextDefaults(
                    SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time)
                        .uppercase(Locale.getDefault()).ellipsizeText(monthP, side * 0.46f),
                    cx, cy + side * 0.16f, monthP,
                    key = "BeautifulTenFaces_text_16"
                )
            }

            // Face 3 stacks the weekday, a large day number and "month year" text down the left
            // edge. A row of seven rounded tiles for the current week sits along the bottom, with
            // today filled.
            3 -> { // big numeral + dots
                val ctx = display.source as Context
                val cal = Calendar.getInstance()
                val prefs = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                val wsVal = prefs.getInt("week_start", 0)
                val dws = Calendar.getInstance().firstDayOfWeek
                cal.firstDayOfWeek = when {
                    wsVal == 1 -> Calendar.SUNDAY
                    wsVal == 2 -> Calendar.MONDAY
                    dws == Calendar.SUNDAY -> Calendar.SUNDAY
                    else -> Calendar.MONDAY
                }
                val weekdayP = dayLabelPaint(height, 9f, display)
                val weekdayStr =
                    SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.time)
                        .uppercase(Locale.getDefault())
                // The weekday is drawn at x = 0 with its baseline at 15% of the height, and is
                // ellipsized to 86% of the width.
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_24",
                    weekdayStr.ellipsizeText(weekdayP, width * 0.86f),
                    0f,
                    height * 0.15f,
                    weekdayP
                )

                // The day number's baseline at 58% of the height leaves the band from 75% downward
                // free for the month line and the tile row.
                val dayNumP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(58f, height * 0.48f, display), display.limit, -0.075f
                )
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_25",
                    cal.get(Calendar.DAY_OF_MONTH).toString(),
                    0f,
                    height * 0.58f,
                    dayNumP
                )

                val monthP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(12f, height * 0.10f, display), display.hyphenation
                )
                val monthStr =
                    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(cal.time)
                        .uppercase(Locale.getDefault())
                // "MMMM yyyy" is passed through shrinkTextToFit against 88% of the width rather
                // than ellipsized, so the year is not cut off.
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_26",
                    monthStr.shrinkTextToFit(monthP, width * 0.88f, 0.6f), 0f, height * 0.75f, monthP
                )

                // shortWeekdays is indexed by the Calendar.DAY_OF_WEEK constants 1–7, with slot 0
                // empty. That is why the loop indexes it directly with c.get(DAY_OF_WEEK) and
                // keeps only the first letter.
                val dows = DateFormatSymbols.getInstance().shortWeekdays
                // The loop treats the Calendar returned here as the first cell of the row. It
                // clones it for each cell before adding i days, so the returned instance itself is
                // never moved.
                val firstDow = firstDayOfWeekCalendar(ctx, cal)
                val pad = SizeScale.scaledSize(4f, width * 0.018f, display)
                // Seven cells and six gaps fill the whole width. For example, a width of 300 with
                // pad 6 gives (300 − 36) / 7 ≈ 37.7 px per cell, and cell i starts at i × 43.7.
                val cellW = (width - pad * 6f) / 7f
                val dotP = Paint(Paint.ANTI_ALIAS_FLAG)
                for (i in 0 until 7) {
                    val c = (firstDow.clone() as Calendar).apply {
                        add(Calendar.DAY_OF_YEAR, i)
                    }
                    val left = i * (cellW + pad)
                    // Comparing both day-of-year and year makes the match hold only for today,
                    // even when the row crosses a new year.
                    val isToday = c.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR) &&
                        c.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    dotP.color = if (isToday) display.hyphenation else display.getDividerColor(24)
                    TaggedCanvas.drawRoundRect(
                        canvas,
                        "BeautifulTenFaces_27",
                        RectF(
                            left,
                            height * 0.84f,
                            left + cellW,
                            height * 0.96f
                        ),
                        cellW * 0.28f, cellW * 0.28f, dotP
                    )
                    // On today's filled tile the letter uses contrastColor(display.hyphenation) so
                    // it stays readable on the fill. Other tiles use display.maxLines.
                    val labelP = display.makePaint(
                        display.boldTypeface,
                        SizeScale.scaledSize(6f, height * 0.047f, display),
                        if (isToday) contrastColor(display.hyphenation) else display.maxLines
                    )
                    canvas.drawFittedTextDefaults(
                        dows[c.get(Calendar.DAY_OF_WEEK)].take(1).uppercase(Locale.getDefault()),
                        left + cellW / 2,
                        height * 0.9f, labelP,
                        key = "BeautifulTenFaces_text_17"
                    )
                }
            }

            // Face 4 shows the two strings from buildArcData on two rounded cards covering the
            // left 66%. A weekday/date column and a minute progress bar with a caption sit to the
            // right, starting at 73% of the width.
            4 -> { // two big cards, bar, bottom info
                val cal = Calendar.getInstance()
                val ctx = display.source as Context
                val (leftText, rightText) = buildArcData(ctx, cal)

                val gap = SizeScale.scaledSize(11f, width * 0.032f, display)
                // The two cards and one gap share 66% of the width. For example, a width of 400
                // with a gap of 12 gives cardW = (264 − 12) / 2 = 126, so the cards span 0–126 and
                // 138–264, and the column starts at 292.
                val cardW = (width * 0.66f - gap) / 2f
                val cardTop = height * 0.10f
                val cardBot = height * 0.70f

                val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The second card (i == 1) is filled with display.hyphenation and carries white
                // text. The first card uses getDividerColor(24) with display.limit text. Each
                // card's string is fitted at the card's centre.
                listOf(leftText, rightText).forEachIndexed { i, label ->
                    val left = i * (cardW + gap)
                    cardPaint.color = if (i == 1) display.hyphenation else display.getDividerColor(24)
                    TaggedCanvas.drawRoundRect(
                        canvas,
                        "BeautifulTenFaces_1",
                        RectF(left, cardTop, left + cardW, cardBot),
                        SizeScale.scaledSize(20f, height * 0.13f, display),
                        SizeScale.scaledSize(20f, height * 0.13f, display),
                        cardPaint
                    )
                    val numP = display.makePaint(
                        display.boldTypeface,
                        SizeScale.scaledSize(54f, height * 0.39f, display),
                        if (i == 1) Color.WHITE else display.limit,
                        -0.055f
                    )
                    canvas.drawFittedTextDefaults(
                        label, left + cardW / 2f, (cardTop + cardBot) / 2f, numP,
                        key = "BeautifulTenFaces_text_1"
                    )
                }

                val colX = width * 0.73f
                val weekdayStr = formatDate(ctx, cal.time, "EEEE").uppercase(Locale.getDefault())
                val dateStr = formatDate(ctx, cal.time, "d MMM").uppercase(Locale.getDefault())
                // The weekday uses a bold paint shrunk to the column width. The "d MMM" date below
                // it is ellipsized to the same width, which is whatever remains right of colX.
                val weekdayP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(16f, height * 0.13f, display),
                    display.limit
                )
                val dateP = dayLabelPaint(height, 9f, display)
                val colW = width - colX
                canvas.drawTextLinesDefaults(
                    listOf(
                        weekdayStr.shrinkTextToFit(weekdayP, colW, 0.62f) to weekdayP,
                        dateStr.ellipsizeText(dateP, colW) to dateP
                    ),
                    colX, height * 0.40f, height * 0.035f,
                    key = "BeautifulTenFaces_text_2"
                )

                // minute bar
                val frac = cal.get(Calendar.MINUTE) / 59f
                // The fill fraction is minute / 59, so minute 0 leaves the bar empty and minute 59
                // fills it. For example, minute 30 gives about 0.508, which on a 100 px bar fills
                // about 51 px.
                val barRect = RectF(
                    colX, height * 0.73f,
                    width, height * 0.81f
                )
                // cardPaint is reused by recolouring it. The full-width track is drawn first and
                // the fill second, so the fill lands on top. At minute 0 the fill rectangle has
                // zero width.
                cardPaint.color = display.getDividerColor(32)
                TaggedCanvas.drawRoundRect(
                    canvas,
                    "BeautifulTenFaces_2",
                    barRect, barRect.height() / 2, barRect.height() / 2,
                    cardPaint
                )
                cardPaint.color = display.hyphenation
                TaggedCanvas.drawRoundRect(
                    canvas,
                    "BeautifulTenFaces_3",
                    RectF(
                        barRect.left,
                        barRect.top,
                        barRect.width() * frac + barRect.left,
                        barRect.bottom
                    ),
                    barRect.height() / 2, barRect.height() / 2, cardPaint
                )

                // The caption sits at 96% of the height under the bar, aligned at colX like the
                // text column above.
                val minLabelP = dayLabelPaint(height, 7f, display)
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_4",
                    ctx.getString(R.string.rt_minute_caps),
                    colX,
                    height * 0.96f,
                    minLabelP
                )
            }

            // Face 5 is an analogue dial of 60 dashes with hour and minute hands, a centre dot,
            // and the digital time below the centre.
            5 -> { // dashes clock + hands
                val cal = Calendar.getInstance()
                val side = minOf(width, height)
                val cx = width / 2f
                val cy = height / 2f
                val ctx = display.source as Context
                val tickP = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                }
                repeat(60) { i ->
                    val a = i * 2f * 3.1415927f / 60f - 1.5707964f
                    // Every fifth dash is a major mark: longer (7.5% vs 3.5% of side inward from
                    // the 44% rim) and thicker. Stroke width and colour are reset on each pass
                    // because the one Paint is shared by all 60 dashes.
                    val major = i % 5 == 0
                    val rOuter = side * 0.44f
                    val rInner = rOuter - (if (major) 0.075f else 0.035f) * side
                    tickP.strokeWidth = SizeScale.densitySize(
                        ctx.resources.displayMetrics.density,
                        display.lineSpacing,
                        if (major) 3f else 1.5f,
                        if (major) side * 0.018f else side * 0.009f
                    )
                    // The dash at the current minute takes display.hyphenation even when it is a
                    // major mark, because that case is checked first.
                    tickP.color = when {
                        i == cal.get(Calendar.MINUTE) -> display.hyphenation
                        major -> display.getDividerColor(112)
                        else -> display.getDividerColor(44)
                    }
                    TaggedCanvas.drawLine(
                        canvas,
                        "BeautifulTenFaces_5",
                        cx + cos(a) * rInner, cy + sin(a) * rInner,
                        cx + cos(a) * rOuter, cy + sin(a) * rOuter, tickP
                    )
                }
                // The hour hand's position is HOUR (0–11) plus the minute fraction, out of 12. For
                // example, 3:30 gives 3.5 of 12. The minute hand uses the whole minute out of 60,
                // so it moves once per minute.
                drawClockHand(
                    tickP,
                    side,
                    display,
                    canvas,
                    cx,
                    cy,
                    cal.get(Calendar.MINUTE) / 60f + cal.get(Calendar.HOUR).toFloat(),
                    12f,
                    0.23f,
                    0.026f,
                    display.limit
                )
                drawClockHand(
                    tickP,
                    side,
                    display,
                    canvas,
                    cx,
                    cy,
                    cal.get(Calendar.MINUTE).toFloat(),
                    60f,
                    0.33f,
                    0.017f,
                    display.hyphenation
                )
                // The dot is drawn after both hands so it covers the point where they meet.
                TaggedCanvas.drawCircle(
                    canvas,
                    "BeautifulTenFaces_7",
                    cx,
                    cy,
                    side * 0.035f,
                    Paint(Paint.ANTI_ALIAS_FLAG).apply { color = display.hyphenation }
                )

                val timeP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.densitySize(ctx.resources.displayMetrics.density, display.lineSpacing, 11f, side * 0.078f),
                    display.limit,
                    -0.035f
                )
                // The pattern comes from formatTimePattern with "HH:mm" passed in, and is
                // formatted in the default locale.
                val timeStr = SimpleDateFormat(
                    formatTimePattern(ctx, "HH:mm"), Locale.getDefault()
                ).format(cal.time)
                canvas.drawFittedTextDefaults(
                    timeStr, cx, cy + side * 0.17f, timeP,
                    key = "BeautifulTenFaces_text_3"
                )
            }

            // Face 6 draws the two buildArcData strings side by side at 20% and 45% of the width.
            // A vertical divider at 61% separates them from a weekday and full-date column.
            6 -> { // split time with date column
                val cal = Calendar.getInstance()
                val ctx = display.source as Context
                val (hhStr, ddStr) = buildArcData(ctx, cal)

                val hhP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(44f, height * 0.49f, display),
                    display.limit,
                    -0.055f
                )
                canvas.drawFittedTextDefaults(
                    hhStr, width * 0.20f, height * 0.46f, hhP,
                    key = "BeautifulTenFaces_text_4"
                )
                // hhP is recoloured only after the first string is drawn, so the first string
                // keeps display.limit and the second takes display.hyphenation. Moving this line
                // up would turn both strings the same colour.
                hhP.color = display.hyphenation
                canvas.drawFittedTextDefaults(
                    ddStr, width * 0.45f, height * 0.46f, hhP,
                    key = "BeautifulTenFaces_text_5"
                )

                val divP = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = display.getDividerColor(48)
                    // The divider's thickness follows the height but is capped at three dpUnit
                    // steps.
                    strokeWidth = minOf(height * 0.025f, dpUnit(display) * 3f)
                }
                TaggedCanvas.drawLine(
                    canvas,
                    "BeautifulTenFaces_8",
                    width * 0.61f,
                    height * 0.17f,
                    width * 0.61f,
                    height * 0.83f,
                    divP
                )

                val dateP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(15f, height * 0.17f, display),
                    display.limit
                )
                val labelP = dayLabelPaint(height, 8f, display)
                val dayStr =
                    formatDate(ctx, cal.time, "EEE").uppercase(
                        Locale.getDefault()
                    )
                val dateStr =
                    formatDate(ctx, cal.time, "d MMM yyyy").uppercase(
                        Locale.getDefault()
                    )

                // Both date lines start at 66% of the width and are fitted to 33%, so they end
                // about 1% short of the right edge.
                canvas.drawTextLinesDefaults(
                    listOf(
                        dayStr.shrinkTextToFit(dateP, width * 0.33f, 0.65f) to dateP,
                        dateStr.ellipsizeText(labelP, width * 0.33f) to labelP
                    ),
                    width * 0.66f, height * 0.50f, height * 0.035f,
                    key = "BeautifulTenFaces_text_6"
                )
            }

            // Face 7 shows a ring of 24 short arcs, one per hour, filled up to the current hour,
            // with the time and a short date inside.
            7 -> { // 24-hour radial + center time
                val cal = Calendar.getInstance()
                val side = minOf(width, height)
                val cx = width / 2f
                val cy = height / 2f
                val hr = cal.get(Calendar.HOUR_OF_DAY)
                val dotP = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth = minOf(side * 0.045f, dpUnit(display) * 7f)
                }
                val o = RectF(
                    cx - side * 0.39f,
                    cy - side * 0.39f,
                    cx + side * 0.39f,
                    cy + side * 0.39f
                )
                // Each hour owns a 15° slot. Its arc starts 2° into the slot and sweeps 10°,
                // leaving 5° between arcs before the round caps. Angles start at −90°, the top, so
                // hour 0 sits at the top. For example, hour 14 starts at 14 × 15 − 90 + 2 = 122°.
                for (i in 0 until 24) {
                    // The first branch matches only i == hr, which gets display.hyphenation.
                    // Earlier hours use getDividerColor(88) and later hours getDividerColor(28).
                    dotP.color = when {
                        i <= hr && i == hr -> display.hyphenation
                        i <= hr -> display.getDividerColor(88)
                        else -> display.getDividerColor(28)
                    }
                    TaggedCanvas.drawArc(canvas, "BeautifulTenFaces_9", o, i * 15f - 90f + 2f, 10f, false, dotP)
                }
                val timeP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(31f, side * 0.20f, display),
                    display.limit,
                    -0.05f
                )
                val ctx = display.source as Context
                canvas.drawFittedTextDefaults(
                    SimpleDateFormat(
                        formatTimePattern(ctx, "HH:mm"), Locale.getDefault()
                    ).format(cal.time),
                    cx, cy - side * 0.04f, timeP,
                    key = "BeautifulTenFaces_text_7"
                )
                val subP = dayLabelPaint(height, 8f, display)
                // The middle dot joins the short weekday and the date. The line is ellipsized to
                // 56% of the side to stay inside the ring.
                canvas.drawFittedTextDefaults(
                    formatDate(ctx, cal.time, "EEE \u00b7 d MMM")
                        .uppercase(Locale.getDefault()).ellipsizeText(subP, side * 0.56f),
                    cx, cy + side * 0.15f, subP,
                    key = "BeautifulTenFaces_text_8"
                )
            }

            // Face 8 draws a 148° arc on the right half with a marker placed by time of day. The
            // current temperature, condition and city go down the left side, with a sun or moon
            // caption under the arc.
            8 -> { // arc progress for day/time + sun marker
                val cal = Calendar.getInstance()
                val ctx = display.source as Context
                val hasWeather = isWeatherAvailable(ctx)
                val hr = cal.get(Calendar.HOUR_OF_DAY)
                // Night covers 20:00 through 05:59. It decides the extra disc on the marker and
                // which caption string is shown.
                val isNight = hr < 6 || hr >= 20
                val arcP = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth =
                        minOf(height * 0.035f, dpUnit(display) * 5f)
                    color = display.getDividerColor(40)
                }
                val oval = RectF(
                    width * 0.46f,
                    height * 0.11f,
                    width * 0.98f,
                    height * 0.98f
                )
                TaggedCanvas.drawArc(canvas, "BeautifulTenFaces_10", oval, 196f, 148f, false, arcP)
                // The day fraction runs from midnight. For example, 18:00 gives 18 / 24 = 0.75, so
                // the marker angle is 196 + 0.75 × 148 = 307°. The clamp keeps the marker on the
                // drawn arc.
                val frac = ((cal.get(Calendar.MINUTE) / 60f + hr) / 24f).coerceIn(0f, 1f)
                val markerAngle = Math.toRadians((frac * 148f + 196f).toDouble())
                // The marker point is taken from the oval's half-width and half-height with cos
                // and sin of that angle, then the same Paint is switched to FILL and the accent
                // colour for the disc.
                val mx = oval.centerX() + oval.width() * cos(markerAngle).toFloat() / 2f
                val my = oval.centerY() + oval.height() * sin(markerAngle).toFloat() / 2f
                arcP.style = Paint.Style.FILL
                arcP.color = display.hyphenation
                TaggedCanvas.drawCircle(
                    canvas,
                    "BeautifulTenFaces_11",
                    mx,
                    my,
                    SizeScale.scaledSize(10f, height * 0.065f, display),
                    arcP
                )
                // At night a second, slightly smaller disc is drawn offset up and to the right of
                // the marker. Its colour is one of two fixed values picked by display.rtl.
                if (isNight) {
                    arcP.color =
                        if (display.rtl) 0xFF111116.toInt() else 0xFFF4F2F8.toInt()
                    TaggedCanvas.drawCircle(
                        canvas,
                        "BeautifulTenFaces_12",
                        mx + height * 0.025f,
                        my - height * 0.018f,
                        SizeScale.scaledSize(8f, height * 0.055f, display),
                        arcP
                    )
                }

                // Without weather data the temperature becomes an em dash, and the condition line
                // below shows the needs-location string instead.
                val tempStr = if (hasWeather) formatTemperature(ctx, currentTemperature(ctx)) else "\u2014"
                val tempP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(52f, height * 0.37f, display),
                    display.limit,
                    -0.055f
                )
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_13",
                    tempStr.shrinkTextToFit(tempP, width * 0.39f, 0.68f),
                    0f, height * 0.46f, tempP
                )
                val condP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(13f, height * 0.105f, display), display.hyphenation
                )
                val condStr = if (hasWeather) {
                    currentConditionLabel(ctx)
                } else {
                    ctx.getString(R.string.weather_needs_location)
                }
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_14",
                    condStr.shrinkTextToFit(condP, width * 0.42f, 0.6f),
                    0f, height * 0.68f, condP
                )
                val cityP = dayLabelPaint(height, 8.5f, display)
                // The stored location is read only when weather data exists, and the ?: turns a
                // null result into an empty line.
                val city = if (hasWeather) {
                    ctx.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                        .getString("last_location", "") ?: ""
                } else {
                    ""
                }
                TaggedCanvas.drawText(
                    canvas,
                    "BeautifulTenFaces_15",
                    city.uppercase(Locale.getDefault()).ellipsizeText(cityP, width * 0.42f),
                    0f, height * 0.86f, cityP
                )
                val dlP = dayLabelPaint(height, 7.5f, display)
                // The caption is centred under the oval and switches between the moon and sun
                // strings using the same isNight test as the disc.
                canvas.drawFittedTextDefaults(
                    ctx.getString(if (isNight) R.string.rt_moon_window_caps else R.string.rt_sun_window_caps),
                    oval.centerX(), height * 0.90f, dlP,
                    key = "BeautifulTenFaces_text_9"
                )
            }

            // Face 9 places three forecast cards at −90°, 30° and 150° around the centre, 120°
            // apart with the first at the top, and puts a disc with the current temperature in the
            // middle.
            9 -> { // three forecast cards + current temperature
                val ctx = display.source as Context
                // take(3) allows fewer than three days. Missing days come back as null from
                // getOrNull, and their card shows em dashes for both name and temperature.
                val days = WidgetUpdater.loadForecastDays(ctx).take(3)
                val side = minOf(width, height)
                val cx = width / 2f
                val cy = height / 2f
                val cardP = Paint(Paint.ANTI_ALIAS_FLAG)
                val angles = floatArrayOf(-90f, 30f, 150f)
                angles.forEachIndexed { i, a ->
                    val rad = Math.toRadians(a.toDouble())
                    // Card centres sit at 27% of the side from the centre. For example, side 200
                    // centred at (100, 100) puts card 0 at (100, 46), card 1 at about (146.8, 127)
                    // and card 2 at about (53.2, 127). Each card is 52 × 40.
                    val cents = cos(rad).toFloat() * side * 0.27f + cx
                    val cyY = sin(rad).toFloat() * side * 0.27f + cy
                    val rc = RectF(
                        cents - side * 0.13f,
                        cyY - side * 0.10f,
                        cents + side * 0.13f,
                        cyY + side * 0.10f
                    )
                    // Only the top card is filled with display.hyphenation and uses white text.
                    // The other two use getDividerColor(34) with display.maxLines and
                    // display.limit text.
                    cardP.color = if (i == 0) display.hyphenation else display.getDividerColor(34)
                    TaggedCanvas.drawRoundRect(
                        canvas,
                        "BeautifulTenFaces_16",
                        rc,
                        side * 0.08f,
                        side * 0.08f,
                        cardP
                    )
                    val dayOfWeek = days.getOrNull(i)
                    val dayNameP = display.makePaint(
                        display.boldTypeface,
                        SizeScale.scaledSize(7f, side * 0.047f, display),
                        if (i == 0) Color.WHITE else display.maxLines,
                        0.04f
                    )
                    val tempP = display.makePaint(
                        display.boldTypeface,
                        SizeScale.scaledSize(10f, side * 0.068f, display),
                        if (i == 0) Color.WHITE else display.limit
                    )
                    // The day name is cut to three letters before upper-casing. The temperature
                    // shown is each day's tempMax, converted to Float for formatTemperature.
                    val dayName = dayOfWeek?.shortName?.take(3)?.uppercase(Locale.getDefault()) ?: "\u2014"
                    val temp = dayOfWeek?.let { formatTemperature(ctx, it.tempMax.toFloat()) } ?: "\u2014"
                    canvas.drawTextLinesDefaults(
                        listOf(
                            dayName to dayNameP,
                            temp.shrinkTextToFit(
                                tempP,
                                rc.width() * 0.84f,
                                0.66f
                            ) to tempP
                        ), rc.centerX(), rc.centerY(), side * 0.012f, TextAlign.CENTER,
                        key = "BeautifulTenFaces_text_10"
                    )
                }
                // The centre disc (radius 14.5% of side) is drawn after the cards. Its temperature
                // text is shrunk to 24% of the side so it stays inside the disc.
                cardP.color = display.getDividerColor(24)
                TaggedCanvas.drawCircle(
                    canvas,
                    "BeautifulTenFaces_17",
                    cx,
                    cy,
                    side * 0.145f,
                    cardP
                )
                val tempStr = if (isWeatherAvailable(ctx)) {
                    formatTemperature(ctx, currentTemperature(ctx))
                } else {
                    "\u2014"
                }
                val timeP = display.makePaint(
                    display.boldTypeface,
                    SizeScale.scaledSize(17f, side * 0.115f, display),
                    display.limit,
                    -0.04f
                )
                canvas.drawFittedTextDefaults(
                    tempStr.shrinkTextToFit(timeP, side * 0.24f, 0.72f), cx, cy, timeP,
                    key = "BeautifulTenFaces_text_11"
                )
            }

            // Face 10 shows temperature, humidity and wind as three equal columns, each a value
            // above a label. Any missing weather value shows an em dash.
            10 -> { // weather triple metrics
                val ctx = display.source as Context
                val hasW = isWeatherAvailable(ctx)
                val hasTemp = ctx.getString(R.string.rt_temp_caps) to
                    if (hasW) {
                        formatTemperature(ctx, currentTemperature(ctx))
                    } else {
                        "\u2014"
                    }
                // Humidity defaults to −1 when unset and is clamped into 0..100 before "%" is
                // added. For example, a stored 105 shows as "100%".
                val hum = ctx.getString(R.string.rt_humidity) to
                    if (!hasW) "\u2014" else "${
                        ctx.getSharedPreferences(
                            "one4widgets_prefs",
                            Context.MODE_PRIVATE
                        ).getInt("last_humidity", -1).coerceIn(0, 100)
                    }%"
                val wind = ctx.getString(R.string.rt_wind) to
                    if (!hasW) "\u2014" else {
                        // Stored wind defaults to −1 and is raised to at least 0 before
                        // formatWindSpeed turns it into text.
                        val kph = ctx.getSharedPreferences(
                            "one4widgets_prefs",
                            Context.MODE_PRIVATE,
                        ).getInt("last_wind_kph", -1).coerceAtLeast(0)
                        formatWindSpeed(ctx, kph)
                    }

                val rows = listOf(
                    hasTemp, hum, wind
                )
                val gap = SizeScale.scaledSize(9f, width * 0.025f, display)
                // Three columns share the width with two gaps. For example, width 300 and gap 9
                // give colW = 94, with column 1 starting at 103 and a 1 px divider at 98.5–99.5 in
                // the middle of the gap. No divider is drawn before column 0.
                val colW = (width - gap * 2f) / 3f
                val divP = Paint(Paint.ANTI_ALIAS_FLAG)
                for ((i, v) in rows.withIndex()) {
                    val (label, value) = v
                    val colL = (colW + gap) * i
                    if (i > 0) {
                        divP.color = display.getDividerColor(29)
                        TaggedCanvas.drawRectCoords(
                            canvas,
                            "BeautifulTenFaces_18",
                            colL - gap / 2f,
                            height * 0.18f,
                            colL - gap / 2f + 1f,
                            height * 0.82f,
                            divP
                        )
                    }
                    // Only the first column's value uses display.hyphenation. Value and label are
                    // both shrunk to 90% of the column and centred on it.
                    val valP = display.makePaint(
                        display.boldTypeface,
                        SizeScale.scaledSize(26f, height * 0.28f, display),
                        if (i == 0) display.hyphenation else display.limit,
                        -0.035f
                    )
                    val lblP = dayLabelPaint(height, 8f, display)
                    canvas.drawTextLinesDefaults(
                        listOf(
                            value.shrinkTextToFit(
                                valP,
                                colW * 0.9f,
                                0.60f
                            ) to valP,
                            label.uppercase(Locale.getDefault())
                                .shrinkTextToFit(lblP, colW * 0.9f, 0.45f) to lblP
                        ),
                        colW / 2f + colL, height / 2f, height * 0.045f, TextAlign.CENTER,
                        key = "BeautifulTenFaces_text_12"
                    )
                }
            }

            11 -> drawCalendarDate(canvas, width, height, display)
            12 -> drawWeatherClock(canvas, width, height, display)
            13 -> drawStorage(canvas, width, height, display)
            14 -> drawWeekRow(canvas, width, height, display)
            15 -> drawMonthGrid(canvas, width, height, display)
            16 -> drawAlarm(canvas, width, height, display)
            17 -> drawDaylight(canvas, width, height, display)
            18 -> drawHumidity(canvas, width, height, display)
            19 -> drawWind(canvas, width, height, display)
            20 -> drawMemory(canvas, width, height, display)
            // Face 21 feeds three (label, text, fraction) triples to drawDashboardBars, with each
            // fraction being its percent / 100. For example, 73% battery becomes 0.73. In preview,
            // storage is fixed at 64 rather than read from disk.
            21 -> { // battery, storage and RAM bars
                val batt = getBatteryPercent(display)
                val preview = isPreview(display)
                val ctx = display.source as Context
                val storage = if (preview) 64 else loadStorageInfo(ctx).usedPercent()
                val ram = getMemoryUsage(display).first
                drawDashboardBars(
                    canvas, width, height, display,
                    listOf(
                        Triple(
                            ctx.getString(
                                R.string.rt_battery
                            ),
                            "${batt}%",
                            batt / 100f
                        ),
                        Triple(
                            ctx.getString(R.string.rt_storage),
                            "${storage}%",
                            storage / 100f
                        ),
                        Triple(
                            ctx.getString(R.string.rt_ram), "${ram}%",
                            ram / 100f
                        ),
                    )
                )
            }

            22 -> drawActivity(canvas, width, height, display)
            23 -> drawTimeRing(canvas, width, height, display)
            24 -> drawAnalogClock(canvas, width, height, display)
            25 -> drawDigitalClock(canvas, width, height, display)
            26 -> drawDateDay(canvas, width, height, display)
            27 -> drawWeekOfYear(canvas, width, height, display)
            28 -> drawBattery(canvas, width, height, display)
            else -> drawSteps(canvas, width, height, display)
        }
    }

    /**
     * Draws the month name, a large day number and the year in the left 32%. To the right is a
     * week of seven pill tiles starting at firstDayOfWeekCalendar, with today filled and each tile
     * showing a weekday letter over its date.
     */
    private fun drawCalendarDate(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val ctx = display.source as Context
        val cal = Calendar.getInstance()
        val prefs = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val ws = prefs.getInt("week_start", 0)
        val dws = Calendar.getInstance().firstDayOfWeek
        cal.firstDayOfWeek = when {
            ws == 1 -> Calendar.SUNDAY
            ws == 2 -> Calendar.MONDAY
            dws == Calendar.SUNDAY -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        }
        val firstDow = firstDayOfWeekCalendar(ctx, cal)
        val monthPaint = dayLabelPaint(height, 8.5f, display)
        val monthText = SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time)
            .uppercase(Locale.getDefault())
        // The month is ellipsized to 90% of the 27% left column, which is 24.3% of the width.
        TaggedCanvas.drawText(
            canvas,
            "BeautifulTenFaces_19",
            monthText.ellipsizeText(
                monthPaint,
                width * 0.27f * 0.9f
            ),
            0f, height * 0.19f, monthPaint
        )

        val datePaint = display.makePaint(
            display.boldTypeface,
            SizeScale.scaledSize(54f, height * 0.40f, display),
            display.limit,
            -0.055f
        )
        TaggedCanvas.drawText(
            canvas,
            "BeautifulTenFaces_20",
            cal.get(Calendar.DAY_OF_MONTH).toString(),
            0f, height * 0.61f, datePaint
        )

        val yearPaint = dayLabelPaint(height, 8f, display)
        TaggedCanvas.drawText(
            canvas,
            "BeautifulTenFaces_21",
            cal.get(Calendar.YEAR).toString(),
            0f,
            height * 0.84f,
            yearPaint
        )

        val rowW = width * 0.32f
        val dotStroke = SizeScale.scaledSize(5f, width * 0.012f, display)
        // The tiles fill the width left of rowW, with dotStroke used as the gap between them. For
        // example, width 400 and dotStroke 5 give (400 − 128 − 30) / 7 ≈ 34.6 px per tile.
        val tileW = (width - rowW - dotStroke * 6f) / 7f
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 7) {
            val day = (firstDow.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, i) }
            val left = rowW + i * (tileW + dotStroke)
            val isToday = day.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
            // Even-indexed tiles run from 12% to 88% of the height and odd ones from 21% to 79%.
            // Odd tiles also use a fainter divider colour, so the row alternates in height and
            // shade.
            val top = height * if (i % 2 == 0) 0.12f else 0.21f
            val bottom = height * if (i % 2 == 0) 0.88f else 0.79f
            dotPaint.color = if (isToday) display.hyphenation else display.getDividerColor(
                if (i % 2 == 0) 34 else 22
            )
            TaggedCanvas.drawRoundRect(
                canvas,
                "BeautifulTenFaces_22",
                RectF(left, top, left + tileW, bottom), tileW / 2, tileW / 2, dotPaint
            )

            // Both text paints switch to contrastColor(display.hyphenation) on today's tile,
            // because that tile is filled with display.hyphenation.
            val labelPaint = display.makePaint(
                display.boldTypeface,
                SizeScale.scaledSize(7f, height * 0.055f, display),
                if (isToday) contrastColor(display.hyphenation) else display.maxLines
            )
            val datePaint2 = display.makePaint(
                display.boldTypeface,
                SizeScale.scaledSize(
                    11f,
                    height * 0.09f,
                    display
                ),
                if (isToday) contrastColor(display.hyphenation) else display.limit
            )
            val labelText = formatDate(ctx, day.time, "EEE").take(1).uppercase(Locale.getDefault())
            // The weekday letter is centred at 34% down the tile and the date at 66%, measured
            // from each tile's own top, so staggered tiles keep their text in place.
            canvas.drawFittedTextDefaults(
                labelText,
                left + tileW / 2,
                (bottom - top) * 0.34f + top,
                labelPaint,
                key = "BeautifulTenFaces_text_13"
            )
            canvas.drawFittedTextDefaults(
                day.get(Calendar.DAY_OF_MONTH).toString(),
                left + tileW / 2,
                (bottom - top) * 0.66f + top,
                datePaint2,
                key = "BeautifulTenFaces_text_14"
            )
        }
    }

    /**
     * The left half holds the time and date, a divider sits at 50%, and the right half holds
     * temperature, condition and city. In preview, fixed values replace stored weather.
     */
    private fun drawWeatherClock(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        // Time and date are both formatted from this one calendar, so they always describe the
        // same moment.
        val calendar = getNightAdjustedCalendar(display)
        val time = formatCalendarTime(display, calendar)
        drawFittedBezelTextSimple(
            canvas,
            "weather_clock_time",
            time,
            RectF(width * 0.10f, height * 0.27f, width * 0.46f, height * 0.61f),
            display,
        )
        val context = display.source as Context
        drawBezelText(
            canvas,
            "weather_clock_date",
            formatDate(context, calendar.time, "EEE, MMM d"),
            RectF(width * 0.10f, height * 0.66f, width * 0.46f, height * 0.78f),
            display,
            12f,
        )

        TaggedCanvas.drawLine(
            canvas,
            "Bezel_weather_clock_divider",
            width * 0.50f,
            height * 0.25f,
            width * 0.50f,
            height * 0.76f,
            linePaint(display.getDividerColor(48), baseStroke(display))
        )

        val weatherOn = hasWeatherData(display)
        // In preview the temperature is fixed at 21. It is still shown only when hasWeatherData is
        // true; otherwise an em dash appears.
        val temperature = if (isPreview(display)) 21f else currentTemperature(context)
        drawFittedBezelTextSimple(
            canvas,
            "weather_clock_temp",
            if (weatherOn) formatTemperature(context, temperature) else "\u2014",
            RectF(width * 0.60f, height * 0.25f, width * 0.86f, height * 0.54f),
            display,
            display.hyphenation,
        )
        // Preview is checked first, so the preview condition string wins even when weather data is
        // absent.
        val condition = when {
            isPreview(display) -> context.getString(R.string.rt_cond_partly_cloudy)
            weatherOn -> currentConditionLabel(context)
            else -> context.getString(R.string.weather_needs_location)
        }
        drawBezelText(
            canvas,
            "weather_clock_condition",
            condition,
            RectF(width * 0.59f, height * 0.58f, width * 0.88f, height * 0.69f),
            display,
            11f,
        )

        val city = when {
            isPreview(display) -> "Novi Sad"
            else -> context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "") ?: ""
        }
        drawBezelText(
            canvas,
            "weather_clock_city",
            city,
            RectF(width * 0.59f, height * 0.71f, width * 0.88f, height * 0.80f),
            display,
            10f,
        )
    }

    /**
     * Draws a 60-tick bezel that TickStateMapper styles from the current minute, with the time
     * fitted in the middle.
     */
    private fun drawTimeRing(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val calendar = getNightAdjustedCalendar(display)
        val minute = calendar.get(Calendar.MINUTE)
        val side = rect.shortSide
        // The stroke is at least 1.5 × baseStroke, so small widgets keep visible ticks. Above that
        // it grows at 2.1% of the short side.
        val tickStroke = maxOf(baseStroke(display) * 1.5f, side * 0.021f)
        drawRingBezels(
            canvas,
            rect,
            60,
            TickStateMapper(
                side * 0.07f,
                tickStroke,
                minute,
                0,
                display,
            )
        )
        val time = formatCalendarTime(display, calendar)
        drawFittedBezelTextSimple(
            canvas,
            "time",
            time,
            RectF(width * 0.12f, height * 0.30f, width * 0.88f, height * 0.70f),
            display,
        )
    }

    /**
     * Shows storage as a 60-tick ring filled by the used percent, with the label, "used%" and a
     * free-space line. In preview it uses 64% and 82,000,000,000 bytes free.
     */
    private fun drawStorage(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val preview = isPreview(display)
        val context = display.source as Context
        val (used, free) = if (preview) {
            64 to 82_000_000_000L
        } else {
            val info = loadStorageInfo(context)
            info.usedPercent() to info.availableBytes()
        }

        // The percent is mapped onto 60 ticks and rounded. For example, 64% gives 38.4, which
        // rounds to 38 ticks.
        drawRingTicks(canvas, rect, display, (used * 60 / 100f).roundToInt())
        drawBezelText(
            canvas,
            "label",
            context.getString(R.string.rt_storage),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.32f),
            display,
            11f,
            bold = true,
            alpha = 0.12f,
        )
        drawFittedBezelTextSimple(
            canvas,
            "used",
            "$used%",
            RectF(width * 0.20f, height * 0.35f, width * 0.80f, height * 0.62f),
            display,
        )
        // The free-space string resource takes the formatFileSize result as its format argument.
        drawBezelText(
            canvas,
            "free",
            context.getString(R.string.rt_free_space, formatFileSize(context, free)),
            RectF(width * 0.20f, height * 0.66f, width * 0.80f, height * 0.77f),
            display,
            11f,
        )
    }

    /**
     * Draws the current week as seven columns, each a two-letter weekday over a date number. The
     * day matching the calendar gets a filled rounded highlight.
     */
    private fun drawWeekRow(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val calendar = getNightAdjustedCalendar(display)
        val context = display.source as Context
        val favoriteStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
            .getInt("week_start", 0)
        val todayFirstDay = Calendar.getInstance().firstDayOfWeek
        calendar.firstDayOfWeek = when {
            favoriteStart == 1 -> Calendar.SUNDAY
            favoriteStart == 2 -> Calendar.MONDAY
            todayFirstDay == Calendar.SUNDAY -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        }
        // Step back to the first day of the current week.
        val start = calendar.clone() as Calendar
        // The step back is (DAY_OF_WEEK − firstDayOfWeek + 7) % 7. The +7 keeps the value
        // non-negative, because Kotlin's % keeps the sign of the left side. For example, with a
        // Monday start, Thursday gives (5 − 2 + 7) % 7 = 3 days back, and Sunday gives (1 − 2 + 7)
        // % 7 = 6.
        start.add(
            Calendar.DAY_OF_MONTH,
            -(start.get(Calendar.DAY_OF_WEEK) - start.firstDayOfWeek + 7) % 7
        )
        // The seven cells cover 82% of the width, starting at 9%, which leaves equal margins on
        // both sides.
        val cellWidth = width * 0.82f / 7f
        for (index in 0 until 7) {
            val day = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, index) }
            val left = width * 0.09f + index * cellWidth
            val right = left + cellWidth
            // start lies 0–6 days before calendar, so exactly one of the seven cells matches it
            // and is highlighted. Year is compared as well as day-of-year.
            val isSelected = day.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                day.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            if (isSelected) {
                TaggedCanvas.drawRoundRect(
                    canvas,
                    "Bezel_week_selected",
                    RectF(
                        left + cellWidth * 0.12f,
                        height * 0.22f,
                        right - cellWidth * 0.12f,
                        height * 0.79f,
                    ),
                    cellWidth * 0.18f,
                    cellWidth * 0.18f,
                    createFillPaint(display.hyphenation),
                )
            }
            val textColor = if (isSelected) {
                // Text on the highlight is black when display.hyphenation is light and white
                // otherwise. For example, pure yellow has a luminance of about 0.93 and gets
                // black, while pure blue has about 0.07 and gets white.
                if (ColorUtils.calculateLuminance(display.hyphenation) > 0.42) Color.BLACK else Color.WHITE
            } else {
                display.limit
            }
            // Weekday names are cut to two characters. Unselected names use display.maxLines while
            // their numbers use display.limit.
            drawBezelText(
                canvas,
                "week_name_$index",
                formatDate(context, day.time, "EEE").toUpperCaseLocale().take(2),
                RectF(left, height * 0.24f, right, height * 0.40f),
                display,
                9f,
                forcedColor = if (isSelected) textColor else display.maxLines,
            )
            drawFittedBezelTextSimple(
                canvas,
                "week_date_$index",
                day.get(Calendar.DAY_OF_MONTH).toString(),
                RectF(left + cellWidth * 0.12f, height * 0.46f, right - cellWidth * 0.12f, height * 0.72f),
                display,
                textColor,
            )
        }
    }

    /**
     * The left panel holds the stand-alone month name ("LLLL"), today's number and the weekday. A
     * divider sits at 39%, and the current month's day grid fills from 44% of the width.
     */
    private fun drawMonthGrid(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val calendar = getNightAdjustedCalendar(display)
        val context = display.source as Context
        val favoriteStart = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
            .getInt("week_start", 0)
        val todayFirstDay = Calendar.getInstance().firstDayOfWeek
        calendar.firstDayOfWeek = when {
            favoriteStart == 1 -> Calendar.SUNDAY
            favoriteStart == 2 -> Calendar.MONDAY
            todayFirstDay == Calendar.SUNDAY -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        }
        drawBezelText(
            canvas,
            "month_name",
            formatDate(context, calendar.time, "LLLL").toUpperCaseLocale(),
            RectF(width * 0.11f, height * 0.21f, width * 0.35f, height * 0.32f),
            display,
            11f,
            bold = true,
        )
        drawFittedBezelTextSimple(
            canvas,
            "month_today",
            calendar.get(Calendar.DAY_OF_MONTH).toString(),
            RectF(width * 0.13f, height * 0.38f, width * 0.33f, height * 0.67f),
            display,
            display.hyphenation,
        )
        drawBezelText(
            canvas,
            "month_weekday",
            formatDate(context, calendar.time, "EEEE"),
            RectF(width * 0.10f, height * 0.71f, width * 0.36f, height * 0.81f),
            display,
            10f,
        )

        TaggedCanvas.drawLine(
            canvas,
            "Bezel_month_divider",
            width * 0.39f,
            height * 0.22f,
            width * 0.39f,
            height * 0.78f,
            linePaint(display.getDividerColor(48), baseStroke(display))
        )

        val first = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // offset is the column of the 1st and rows is the ceiling of (offset + days) / 7. For
        // example, a 31-day month whose 1st is a Saturday, with a Monday start, gives offset (7 −
        // 2 + 7) % 7 = 5 and rows (5 + 31 + 6) / 7 = 6.
        val offset = (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7
        val daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val rows = (offset + daysInMonth + 6) / 7
        val cellW = width * 0.45f / 7f
        // The grid is always 51% of the height tall, so a month needing only four or five rows
        // gets taller cells than a six-row month.
        val cellH = height * 0.51f / rows
        for (index in 0 until 7) {
            // Stepping back offset days from the 1st lands on the week's first day. The seven
            // headers therefore read off the weekdays in column order, each cut to one letter.
            val day = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, index - offset) }
            val left = index * cellW + width * 0.44f
            drawBezelText(
                canvas,
                "month_header_$index",
                formatDate(context, day.time, "EEE").toUpperCaseLocale().take(1),
                RectF(left, height * 0.17f, left + cellW, height * 0.26f),
                display,
                9f,
            )
        }
        for (dayIndex in 1..daysInMonth) {
            // A day's slot gives its column as slot % 7 and its row as slot / 7. For example,
            // offset 5 and day 10 give slot 14, which is column 0, row 2.
            val slot = dayIndex + offset - 1
            val left = (slot % 7) * cellW + width * 0.44f
            val top = (slot / 7) * cellH + height * 0.29f
            // Only the day of the month is compared. That is enough because the grid always shows
            // the calendar's own month.
            val isSelected = dayIndex == calendar.get(Calendar.DAY_OF_MONTH)
            if (isSelected) {
                TaggedCanvas.drawRoundRect(
                    canvas,
                    "Bezel_month_selected",
                    RectF(
                        cellW * 0.06f + left,
                        top,
                        cellW * 0.94f + left,
                        cellH * 0.85f + top,
                    ),
                    cellH * 0.30f,
                    cellH * 0.30f,
                    createFillPaint(display.hyphenation),
                )
            }
            drawBezelText(
                canvas,
                "month_day_$dayIndex",
                dayIndex.toString(),
                RectF(left, top, left + cellW, cellH * 0.85f + top),
                display,
                10f,
                bold = isSelected,
                forcedColor = if (isSelected) {
                    if (ColorUtils.calculateLuminance(display.hyphenation) > 0.42) Color.BLACK else Color.WHITE
                } else {
                    display.limit
                },
            )
        }
    }

    /**
     * Shows a header, the next alarm in display.hyphenation, and the current time below it.
     */
    private fun drawAlarm(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val calendar = getNightAdjustedCalendar(display)
        val context = display.source as Context
        drawBezelText(
            canvas,
            "alarm_header",
            context.getString(R.string.rt_alarm_next),
            RectF(width * 0.20f, height * 0.21f, width * 0.80f, height * 0.31f),
            display,
            10f,
            bold = true,
        )
        val nextAlarm = when {
            // Preview shows 07:30 on a clone of today's calendar, formatted exactly like the
            // clock. Outside preview, a null from getNextAlarmInfo shows an em dash.
            isPreview(display) -> {
                val alarmTime = calendar.clone() as Calendar
                alarmTime.set(Calendar.HOUR_OF_DAY, 7)
                alarmTime.set(Calendar.MINUTE, 30)
                formatCalendarTime(display, alarmTime)
            }
            else -> getNextAlarmInfo(context)?.displayTime ?: "\u2014"
        }
        drawFittedBezelTextSimple(
            canvas,
            "alarm_value",
            nextAlarm,
            RectF(width * 0.19f, height * 0.38f, width * 0.81f, height * 0.61f),
            display,
            display.hyphenation,
        )
        drawBezelText(
            canvas,
            "alarm_clock",
            formatCalendarTime(display, calendar),
            RectF(width * 0.25f, height * 0.68f, width * 0.75f, height * 0.78f),
            display,
            13f,
        )
    }

    /**
     * Computes sunrise and sunset from the stored coordinates and shows the length of daylight
     * plus both event times, split by a divider at 52%.
     */
    private fun drawDaylight(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val calendar = getNightAdjustedCalendar(display)
        val context = display.source as Context
        val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
        val latitude = prefs.getFloat("latitude", 0f).toDouble()
        val longitude = prefs.getFloat("longitude", 0f).toDouble()
        // Preview uses fixed minutes since midnight. Coordinates that are both exactly 0 (the read
        // defaults) count as no location. Sunset is computed only when sunrise succeeded, and
        // either one failing gives null.
        val sun = when {
            isPreview(display) -> 412 to 1121
            latitude == 0.0 && longitude == 0.0 -> null
            else -> {
                val sunrise = computeSunEventHour(calendar, longitude, latitude, true)
                val sunset = if (sunrise != null) computeSunEventHour(calendar, longitude, latitude, false) else null
                if (sunrise != null && sunset != null) {
                    (sunrise * 60).toInt() to (sunset * 60).toInt()
                } else {
                    null
                }
            }
        }
        // Adding 1440 before the modulo keeps the length in 0..1439 when sunset's number is below
        // sunrise's. For example, the preview pair gives (1121 − 412 + 1440) % 1440 = 709, shown
        // as "11:49". Equal values give "0:00".
        val durationMinutes = sun?.let { (it.second - it.first + 1440) % 1440 }
        drawBezelText(
            canvas,
            "daylight_label",
            context.getString(R.string.rt_daylight),
            RectF(width * 0.10f, height * 0.21f, width * 0.48f, height * 0.33f),
            display,
            11f,
            bold = true,
        )
        drawFittedBezelTextSimple(
            canvas,
            "daylight_length",
            durationMinutes?.let { String.format("%d:%02d", it / 60, it % 60) } ?: "\u2014",
            RectF(width * 0.12f, height * 0.41f, width * 0.46f, height * 0.70f),
            display,
            display.hyphenation,
        )

        TaggedCanvas.drawLine(
            canvas,
            "Bezel_daylight_divider",
            width * 0.52f,
            height * 0.25f,
            width * 0.52f,
            height * 0.76f,
            linePaint(display.getDividerColor(48), baseStroke(display))
        )
        drawBezelText(
            canvas,
            "daylight_rise_label",
            context.getString(R.string.rt_sunrise),
            RectF(width * 0.58f, height * 0.22f, width * 0.88f, height * 0.32f),
            display,
            10f,
        )
        // Both times are passed to formatAlarmTime as nullable minutes, so a missing sun pair goes
        // through the same call as a real one.
        drawFittedBezelTextSimple(
            canvas,
            "daylight_rise",
            formatAlarmTime(display, calendar, sun?.first),
            RectF(width * 0.60f, height * 0.35f, width * 0.86f, height * 0.49f),
            display,
        )
        drawBezelText(
            canvas,
            "daylight_set_label",
            context.getString(R.string.rt_sunset),
            RectF(width * 0.58f, height * 0.57f, width * 0.88f, height * 0.67f),
            display,
            10f,
        )
        drawFittedBezelTextSimple(
            canvas,
            "daylight_set",
            formatAlarmTime(display, calendar, sun?.second),
            RectF(width * 0.60f, height * 0.69f, width * 0.86f, height * 0.83f),
            display,
        )
    }

    /**
     * Shows humidity as a 60-tick ring plus a percent and the city. A stored −1 or anything
     * outside 0..100 counts as unavailable, which gives zero ticks and an em dash.
     */
    private fun drawHumidity(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val preview = isPreview(display)
        val context = display.source as Context
        val raw = if (preview) 54 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            .getInt("last_humidity", -1)
        val available = hasWeatherData(display) && raw in 0..100
        drawRingTicks(
            canvas,
            RoundedShape(width, height, display),
            display,
            if (available) (raw * 0.6f).roundToInt() else 0,
        )
        drawBezelText(
            canvas,
            "humidity_label",
            context.getString(R.string.rt_humidity),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.33f),
            display,
            11f,
            bold = true,
        )
        drawFittedBezelTextSimple(
            canvas,
            "humidity_value",
            if (available) (raw / 100.0).formatPercent() else "\u2014",
            RectF(width * 0.19f, height * 0.38f, width * 0.81f, height * 0.64f),
            display,
        )
        drawBezelText(
            canvas,
            "humidity_city",
            if (isPreview(display)) "Novi Sad" else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "") ?: "",
            RectF(width * 0.20f, height * 0.70f, width * 0.80f, height * 0.79f),
            display,
            10f,
        )
    }

    /**
     * Draws a 36-segment bezel, a direction triangle, the converted wind speed and its unit.
     * Stored wind and direction default to −1 when unset.
     */
    private fun drawWind(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        drawRingBezels(
            canvas,
            rect,
            36,
            DrawLambda(display, 23, rect)
        )
        val preview = isPreview(display)
        val context = display.source as Context
        val wind = if (preview) 11 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            .getInt("last_wind_kph", -1)
        val direction = if (isPreview(display)) 225 else context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            .getInt("last_wind_deg", -1)
        val available = hasWeatherData(display) && wind >= 0

        drawBezelText(
            canvas,
            "wind_label",
            context.getString(R.string.rt_wind),
            RectF(width * 0.20f, height * 0.19f, width * 0.80f, height * 0.29f),
            display,
            11f,
            bold = true,
        )
        // The pointer is drawn only when speed data exists and the direction is within 0..360.
        // Subtracting 90° makes 0° point up and 90° point right.
        if (available && direction in 0..360) {
            val angle = Math.toRadians(direction.toDouble() - 90)
            val centerX = width * 0.50f
            val centerY = height * 0.40f
            val arrowRadius = rect.shortSide * 0.10f
            val cosine = cos(angle).toFloat()
            val sine = sin(angle).toFloat()
            // The tip sits one radius out along the direction. The two base corners sit 0.6 radius
            // behind the centre and 0.55 radius to either side, measured along the perpendicular
            // (−sine, cosine).
            val arrow = Path().apply {
                moveTo(centerX + cosine * arrowRadius, centerY + sine * arrowRadius)
                lineTo(centerX - cosine * arrowRadius * 0.60f - sine * arrowRadius * 0.55f, centerY - sine * arrowRadius * 0.60f + cosine * arrowRadius * 0.55f)
                lineTo(centerX - cosine * arrowRadius * 0.60f + sine * arrowRadius * 0.55f, centerY - sine * arrowRadius * 0.60f - cosine * arrowRadius * 0.55f)
                close()
            }
            TaggedCanvas.drawPath(canvas, "Bezel_wind_pointer", arrow, createFillPaint(display.hyphenation))
        }
        // The speed text comes from convertSpeed on the stored kph value. The unit line below
        // comes from speedUnit, so the two agree.
        drawFittedBezelTextSimple(
            canvas,
            "wind_value",
            if (available) convertSpeed(context, wind).toString() else "\u2014",
            RectF(width * 0.24f, height * 0.55f, width * 0.76f, height * 0.74f),
            display,
        )
        drawBezelText(
            canvas,
            "wind_units",
            speedUnit(context),
            RectF(width * 0.20f, height * 0.77f, width * 0.80f, height * 0.85f),
            display,
            10f,
        )
    }

    /**
     * getMemoryUsage yields the used percent and a total. The percent drives the ring (for
     * example, 70% gives 42 ticks) and the total is shown through formatFileSize.
     */
    private fun drawMemory(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val (ram, total) = getMemoryUsage(display)
        drawRingTicks(
            canvas,
            RoundedShape(width, height, display),
            display,
            (ram * 0.6f).roundToInt()
        )
        val context = display.source as Context
        drawBezelText(
            canvas,
            "memory_label",
            context.getString(R.string.rt_ram),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.32f),
            display,
            12f,
            bold = true,
        )
        drawFittedBezelTextSimple(
            canvas,
            "memory_used",
            "$ram%",
            RectF(width * 0.20f, height * 0.38f, width * 0.80f, height * 0.64f),
            display,
        )
        drawBezelText(
            canvas,
            "memory_total",
            formatFileSize(context, total),
            RectF(width * 0.20f, height * 0.70f, width * 0.80f, height * 0.79f),
            display,
            11f,
        )
    }

    /**
     * Shows steps, calories and active minutes as dashboard bars, each measured against its stored
     * goal. Preview uses fixed numbers for the three values but still reads the goals.
     */
    private fun drawActivity(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val context = display.source as Context
        val health = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
        val steps = if (isPreview(display)) 8500 else context.getSharedPreferences("steps", Context.MODE_PRIVATE)
            .getInt("step_count", 0)
        // Calories take the larger of two stored keys, so whichever key was filled is shown.
        val calories = if (isPreview(display)) 1650 else maxOf(
            health.getInt("calories_burned", 0),
            health.getInt("calories", 0)
        )
        val activeMinutes = if (isPreview(display)) 52 else health.getInt("active_minutes", 0)
        // Goals are held to at least 1 so the divisions never divide by zero. Fractions are not
        // capped; for example, 12,000 steps against 10,000 gives 1.2.
        val stepGoal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
            .getInt("daily_goal_steps", 10_000).coerceAtLeast(1)
        val stepMetric = Triple(
            context.getString(R.string.rt_steps),
            steps.formatIntegerGrouped(),
            steps.toFloat() / stepGoal
        )
        val calorieGoal = health.getInt("daily_goal_calories", 2000).coerceAtLeast(1)
        val calorieMetric = Triple(
            context.getString(R.string.rt_calories),
            calories.formatIntegerGrouped(),
            calories.toFloat() / calorieGoal
        )
        val activeGoal = health.getInt("active_goal_minutes", 60).coerceAtLeast(1)
        drawDashboardBars(
            canvas, width, height, display,
            listOf(
                stepMetric,
                calorieMetric,
                Triple(
                    context.getString(R.string.rt_active_min),
                    activeMinutes.toString(),
                    activeMinutes.toFloat() / activeGoal
                ),
            )
        )
    }

    /**
     * Draws a 60-mark dial styled by ClockHourMapper, a date line, hour and minute hands, and a
     * centre pin drawn last so it covers the hands' roots.
     */
    private fun drawAnalogClock(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val side = rect.shortSide
        val tickStroke = maxOf(baseStroke(display) * 1.3f, side * 0.018f)
        drawRingBezels(canvas, rect, 60, ClockHourMapper(side * 0.065f, tickStroke, display))
        val calendar = getNightAdjustedCalendar(display)
        // The date here is formatted from a new Date(), while the hands use the calendar from
        // getNightAdjustedCalendar.
        drawBezelText(
            canvas,
            "date",
            formatDate(display.source as Context, Date(), "EEE d").toUpperCaseLocale(),
            RectF(width * 0.30f, height * 0.64f, width * 0.70f, height * 0.74f),
            display,
            11f,
            bold = true,
        )
        val minute = calendar.get(Calendar.MINUTE).toFloat()
        val hour = calendar.get(Calendar.HOUR).toFloat()
        // Hands are given in degrees: the hour hand gets (minute / 60 + hour) × 30 and the minute
        // hand minute × 6. For example, 3:30 gives 105° and 180°.
        drawHand(rect, canvas, (minute / 60f + hour) * 30f, 0.52f, side * 0.05f, side * 0.055f, display.limit, "hour_hand")
        drawHand(rect, canvas, minute * 6f, 0.8f, side * 0.07f, side * 0.035f, display.limit, "minute_hand")
        TaggedCanvas.drawCircle(
            canvas,
            "Bezel_pin",
            rect.centerX,
            rect.centerY,
            side * 0.045f,
            createFillPaint(display.hyphenation)
        )
    }

    /**
     * Shows a 60-step ring progressed to the current minute, with the time and the full weekday
     * and date below it.
     */
    private fun drawDigitalClock(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val calendar = getNightAdjustedCalendar(display)
        drawRingProgress(canvas, rect, display, 60, calendar.get(Calendar.MINUTE), true)
        drawFittedBezelTextSimple(
            canvas,
            "time",
            formatCalendarTime(display, calendar),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.62f),
            display,
        )
        drawBezelText(
            canvas,
            "date",
            formatDate(display.source as Context, calendar.time, "EEEE, MMMM d"),
            RectF(width * 0.16f, height * 0.66f, width * 0.84f, height * 0.79f),
            display,
            14f,
        )
    }

    private fun drawDateDay(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val today = Calendar.getInstance()
        // The ring's step count is the month's length, and its index is zero-based. For example,
        // the 15th of a 30-day month passes 14.
        drawRingProgress(
            canvas,
            rect,
            display,
            today.getActualMaximum(Calendar.DAY_OF_MONTH),
            today.get(Calendar.DAY_OF_MONTH) - 1,
            false
        )
        val context = display.source as Context
        drawBezelText(
            canvas,
            "weekday",
            formatDate(context, Date(), "EEEE").toUpperCaseLocale(),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.32f),
            display,
            11f,
            bold = true,
            alpha = 0.08f,
        )
        drawFittedBezelTextSimple(
            canvas,
            "day",
            today.get(Calendar.DAY_OF_MONTH).toString(),
            RectF(width * 0.22f, height * 0.35f, width * 0.78f, height * 0.65f),
            display,
        )
        drawBezelText(
            canvas,
            "month",
            formatDate(context, Date(), "LLLL").toUpperCaseLocale(),
            RectF(width * 0.20f, height * 0.68f, width * 0.80f, height * 0.78f),
            display,
            11f,
            alpha = 0.08f,
        )
    }

    /**
     * Shows a 52-step ring for how far the year has run, the week number, and the year's percent
     * with the year itself.
     */
    private fun drawWeekOfYear(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val today = Calendar.getInstance()
        val dayOfYear = today.get(Calendar.DAY_OF_YEAR)
        val daysInYear = today.getActualMaximum(Calendar.DAY_OF_YEAR)
        drawRingProgress(
            canvas,
            rect,
            display,
            52,
            ((dayOfYear - 1) * 52 / daysInYear).coerceIn(0, 51),
            false
        )
        drawBezelText(
            canvas,
            "week_label",
            (display.source as Context).getString(R.string.rt_week_caps),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.32f),
            display,
            11f,
            bold = true,
            alpha = 0.12f,
        )
        drawFittedBezelTextSimple(
            canvas,
            "week",
            today.get(Calendar.WEEK_OF_YEAR).toString(),
            RectF(width * 0.22f, height * 0.35f, width * 0.78f, height * 0.65f),
            display,
        )
        drawBezelText(
            canvas,
            "year",
            (dayOfYear.toDouble() / daysInYear).formatPercent() + " \u00b7 " + today.get(Calendar.YEAR),
            RectF(width * 0.20f, height * 0.68f, width * 0.80f, height * 0.78f),
            display,
            11f,
        )
    }

    /**
     * Shows steps against the stored daily goal as a 60-tick ring, the grouped count and a
     * percent. Steps are held to at least 0 and the goal to at least 1.
     */
    private fun drawSteps(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val preview = isPreview(display)
        val context = display.source as Context
        val steps = if (preview) 8460 else context.getSharedPreferences("steps", Context.MODE_PRIVATE)
            .getInt("step_count", 0).coerceAtLeast(0)
        val goal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
            .getInt("daily_goal_steps", 10_000).coerceAtLeast(1)
        val progress = steps.toDouble() / goal
        // The ring is capped at 60 ticks by minOf, but the percent line below uses the uncapped
        // progress. For example, 12,000 of 10,000 fills the ring and reads as 1.2 before
        // formatPercent.
        drawRingTicks(canvas, rect, display, (minOf(1.0, progress) * 60).roundToInt())
        drawBezelText(
            canvas,
            "label",
            context.getString(R.string.rt_steps),
            RectF(width * 0.20f, height * 0.22f, width * 0.80f, height * 0.32f),
            display,
            11f,
            bold = true,
            alpha = 0.12f,
        )
        drawFittedBezelTextSimple(
            canvas,
            "steps",
            steps.formatIntegerGrouped(),
            RectF(width * 0.18f, height * 0.36f, width * 0.82f, height * 0.62f),
            display,
        )
        drawBezelText(
            canvas,
            "percent",
            progress.formatPercent(),
            RectF(width * 0.20f, height * 0.66f, width * 0.80f, height * 0.77f),
            display,
            13f,
            bold = true,
            forcedColor = display.hyphenation,
        )
    }

    /**
     * Shows the battery as a 60-tick ring, its percent, and a status line that says charging when
     * the battery is charging or full.
     */
    private fun drawBattery(canvas: Canvas, width: Float, height: Float, display: TextStyle) {
        val rect = RoundedShape(width, height, display)
        val percent = getBatteryPercent(display)
        // For example, 85% gives 85 × 60 / 100 = 51 ticks.
        drawRingTicks(
            canvas,
            rect,
            display,
            (percent * 60 / 100f).roundToInt()
        )
        drawFittedBezelTextSimple(
            canvas,
            "percent",
            "$percent%",
            RectF(width * 0.20f, height * 0.30f, width * 0.80f, height * 0.62f),
            display,
        )
        val context = display.source as Context
        val statusLabel = when {
            isPreview(display) -> R.string.rt_battery
            else -> {
                // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
                // battery intent without keeping a registration. runCatching turns any exception
                // into null, and a null or unknown status falls back to the plain battery label.
                val status = runCatching {
                    context.applicationContext.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                }.getOrNull()
                if (
                    status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
                ) {
                    R.string.rt_charging
                } else {
                    R.string.rt_battery
                }
            }
        }
        drawBezelText(
            canvas,
            "status",
            context.getString(statusLabel),
            RectF(width * 0.20f, height * 0.66f, width * 0.80f, height * 0.77f),
            display,
            12f,
        )
    }
}
