/*
 * Paints one of thirty widget faces directly onto an Android Canvas, choosing the face from the
 * integer variant given at construction. draw is the only entry point: it passes the canvas size
 * and a TextStyle to one private painter. Each painter reads its own data from the Context held in
 * style.source, such as shared preferences, the sticky battery broadcast, or the weather, stock,
 * alarm and photo helpers. It then places every element as a fraction of width, height or the
 * shorter side. Nothing is kept between calls, so each draw reflects the data at that moment.
 * Several faces substitute fixed sample data when style.widgetId equals PREVIEW_ID, and several
 * stop early at a FaceParts empty state when their required setting is missing.
 */
package app.widget.render

import app.widget3.AlarmInfo
import app.widget3.AlbumArtCache
import app.widget3.CanvasDrawer
import app.widget3.LocationHelper
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetHelper
import app.widget3.WidgetPrefs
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
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils

import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.ForecastDay
import com.cyvinix.one4widgets.data.StockQuote
import com.cyvinix.one4widgets.data.WeatherApi

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import sizing.SizeScale
import app.widget.render.CountdownLabelFactory as CountdownInfo

/**
 * The only per-object state is variant, so one instance always draws the same face. Any value
 * outside 0..28, including negatives, falls through to renderAlbum.
 */
class WidgetFaces(val variant: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        when (variant) {
            0 -> drawWeatherSummaryTile(canvas, width, height, style)
            1 -> drawStepBars(canvas, width, height, style)
            2 -> drawBatteryGrid(canvas, width, height, style)
            3 -> drawClockWithCards(canvas, width, height, style)
            4 -> drawClockPill(canvas, width, height, style)
            5 -> drawDashboard(canvas, width, height, style)
            6 -> drawFlipClock(canvas, width, height, style)
            7 -> drawAlarmTile(canvas, width, height, style)
            8 -> drawWeatherTile(canvas, width, height, style)
            9 -> drawBatteryTile(canvas, width, height, style)
            10 -> drawTemperatureChart(canvas, width, height, style)
            11 -> drawHealthTile(canvas, width, height, style)
            12 -> drawMoonPhaseTile(canvas, width, height, style)
            13 -> drawCountdownTile(canvas, width, height, style)
            14 -> drawSavingsTile(canvas, width, height, style)
            15 -> drawCurrencyTile(canvas, width, height, style)
            16 -> drawBillTile(canvas, width, height, style)
            17 -> drawPortfolioTile(canvas, width, height, style)
            18 -> drawNotesTile(canvas, width, height, style)
            19 -> drawWeatherBackground(canvas, width, height, style)
            20 -> drawPhotoCircle(canvas, width, height, style)
            21 -> drawPhotoPair(canvas, width, height, style)
            22 -> drawPhotoGrid(canvas, width, height, style)
            23 -> drawStockTile(canvas, width, height, style)
            24 -> drawStockSummary(canvas, width, height, style)
            25 -> drawCountdownDetail(canvas, width, height, style)
            26 -> drawCountdownValue(canvas, width, height, style)
            27 -> drawTodoTile(canvas, width, height, style)
            28 -> drawQuoteTile(canvas, width, height, style)
            else -> renderAlbum(canvas, width, height, style)
        }
    }

    /**
     * Splits the tile into two parts. The left 43% holds the current temperature, the condition
     * and the location. The right side holds three stacked rounded cards, one for each of the
     * first three DailyForecasts entries. Text in the left column is fitted to 90% of that
     * column's width.
     */
    private fun drawWeatherSummaryTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val temperature = WeatherUtils.currentTemperature(ctx)
        // Weather counts as present only when the location name is non-blank and WeatherApi
        // accepts the temperature as plausible. Otherwise the big number becomes a dash and the
        // condition line becomes the needs-location message.
        val hasWeather = !WeatherUtils.locationName(ctx).isBlank() && WeatherApi.isPlausibleTemperature(temperature)
        val leftWidth = width * 0.43f
        val tempText = if (hasWeather) TempUnits.formatTemperature(ctx, temperature) else "—"
        // The size is the smaller of 36% of the tile height and 48 times FaceParts.scale(style),
        // so very tall tiles stop growing at the scaled cap.
        val tempPaint = style.makePaint(style.boldTypeface(), min(height * 0.36f, FaceParts.scale(style) * 48f), style.limit, -0.05f)
        val textWidth = 0.9f * leftWidth
        CanvasDrawer.drawText(canvas, "NextFiveFaces_11", TextBlocks.fitText(tempText, tempPaint, textWidth, 0.65f), 0f, height * 0.43f, tempPaint)
        val conditionPaint = style.makePaint(style.boldTypeface(), min(0.11f * height, FaceParts.scale(style) * 14f), style.hyphenation)
        val condition = if (hasWeather) WeatherUtils.currentConditionLabel(ctx) else ctx.getString(R.string.weather_needs_location)
        CanvasDrawer.drawText(canvas, "NextFiveFaces_12", TextBlocks.fitText(condition, conditionPaint, textWidth, 0.62f), 0f, height * 0.66f, conditionPaint)
        val locationPaint = FaceParts.capsPaint(height, 10f, style)
        // The location is uppercased even when weather is missing. A blank name draws nothing
        // visible.
        val location = WeatherUtils.locationName(ctx).uppercase(Locale.getDefault())
        CanvasDrawer.drawText(canvas, "NextFiveFaces_13", TextBlocks.ellipsize(location, locationPaint, textWidth), 0f, height * 0.84f, locationPaint)

        // three-day outlook cards on the right
        val days = DailyForecasts.load(ctx).take(3)
        val textOffset = 0.035f * height
        val gap = min(textOffset, FaceParts.scale(style) * 5f)
        // Three rows share the height with two gaps between them. For example, with height 200,
        // textOffset is 7. If gap ends up 5, rowHeight is (200 − 10) / 3 ≈ 63.3, and the rows
        // start at 0, 68.3 and 136.7, so the last row ends exactly at the bottom.
        val rowHeight = (height - gap * 2f) / 3f
        val cardLeft = leftWidth + width * 0.05f
        val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 3) {
            val top = i * (rowHeight + gap)
            val card = RectF(cardLeft, top, width, top + rowHeight)
            // The first card gets a stronger divider tone (36) than the other two (21), which sets
            // it apart from the later days.
            cardPaint.color = style.getDividerColor(if (i == 0) 36 else 21)
            val cardWidth = width - cardLeft
            CanvasDrawer.drawRoundRect(canvas, "NextFiveFaces_14", card, min(rowHeight, cardWidth) * 0.18f, min(rowHeight, cardWidth) * 0.18f, cardPaint)
            // When the load returns fewer than three days, getOrNull yields null. The card is
            // still drawn, and the name and range fall back to dashes.
            val day = days.getOrNull(i)
            val dayName = day?.shortName?.uppercase(Locale.getDefault()) ?: "—"
            val dayPaint = FaceParts.capsPaint(height, 9.5f, style)
            val dayText = TextBlocks.ellipsize(dayName, dayPaint, card.width() * 0.43f)
            val inset = width * 0.025f
            CanvasDrawer.drawText(canvas, "NextFiveFaces_15", dayText, card.left + inset, card.centerY() - 0.015f * height, dayPaint)
            val range = day?.let { TempUnits.formatTemperature(ctx, it.tempMin.toFloat()) + "/" + TempUnits.formatTemperature(ctx, it.tempMax.toFloat()) } ?: "—"
            val rangePaint = style.makePaint(style.boldTypeface(), min(0.105f * height, FaceParts.scale(style) * 13f), style.limit)
            val rangeText = TextBlocks.fitText(range, rangePaint, card.width() * 0.46f, 0.66f)
            // The range is right-aligned by measuring the fitted text and subtracting its width
            // from the card's right edge minus the inset.
            CanvasDrawer.drawText(canvas, "NextFiveFaces_16", rangeText, card.right - inset - rangePaint.measureText(rangeText), card.centerY() + textOffset, rangePaint)
        }
    }

    /**
     * Shows today's step count on the left and eight bars of rising height on the right. As many
     * bars are lit as the progress toward the stored daily goal covers.
     */
    private fun drawStepBars(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        // Negative stored counts are clamped to zero. The goal comes from a different preferences
        // file and defaults to 10,000.
        val steps = ctx.getSharedPreferences("steps", Context.MODE_PRIVATE).getInt("step_count", 0).coerceAtLeast(0)
        val goal = ctx.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_steps", 10000)
        val stepsFloat = steps.toFloat()
        // coerceAtLeast(1) keeps a zero or negative goal from dividing by zero. The ratio is
        // clamped so that counts above the goal fill every bar.
        val progress = (stepsFloat / goal.coerceAtLeast(1)).coerceIn(0f, 1f)
        // From 1,000 upward the count is shown in thousands with one decimal in the default
        // locale. For example, 4300 becomes "4.3k" and 999 stays "999".
        val stepsText = if (steps >= 1000) String.format(Locale.getDefault(), "%.1fk", stepsFloat / 1000f) else steps.toString()
        val numberPaint = style.makePaint(style.boldTypeface(), min(0.39f * height, FaceParts.scale(style) * 34f), style.limit, -0.045f)
        CanvasDrawer.drawText(canvas, "NextFiveFaces_17", TextBlocks.fitText(stepsText, numberPaint, width * 0.36f, 0.68f), 0f, height * 0.51f, numberPaint)
        val labelPaint = FaceParts.capsPaint(height, 10f, style)
        CanvasDrawer.drawText(canvas, "NextFiveFaces_18", ctx.getString(R.string.rt_steps), 0f, height * 0.78f, labelPaint)
        val barsLeft = width * 0.43f
        val gap = min(0.014f * width, FaceParts.scale(style) * 5f)
        val barCount = 8f
        // The bar area runs from 43% of the width to the right edge: eight bars plus seven gaps
        // fill it exactly.
        val barWidth = (width - barsLeft - 7 * gap) / barCount
        // ceil lights a bar as soon as any part of its share is reached. For example, 4300 of
        // 10,000 steps gives 0.43 × 8 = 3.44, which rounds up to 4 lit bars, while 0 steps lights
        // none.
        val filled = ceil(progress * barCount).toInt()
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // bars grow taller from left to right
        for (i in 0 until 8) {
            val index = i.toFloat()
            // Heights grow by 7.5% of the tile per bar, from 0.22 × height for the first bar to
            // 0.745 × height for the eighth. All bars share the bottom at 0.86 × height, so the
            // tallest reaches up to 0.115 × height.
            val barHeight = (index * 0.075f + 0.22f) * height
            val left = (barWidth + gap) * index + barsLeft
            val bottom = 0.86f * height
            val bar = RectF(left, bottom - barHeight, left + barWidth, bottom)
            barPaint.color = if (i < filled) style.hyphenation else style.getDividerColor(32)
            val radius = barWidth * 0.32f
            CanvasDrawer.drawRoundRect(canvas, "NextFiveFaces_19", bar, radius, radius, barPaint)
        }
    }

    /**
     * Draws the battery charge as a 5 × 4 grid of cells, each worth five percent, in the top 58%
     * of the tile. The percentage and a caption are centred below the grid.
     */
    private fun drawBatteryGrid(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        var intent: Intent? = null
        // registerReceiver with a null receiver returns the last sticky ACTION_BATTERY_CHANGED
        // intent without registering anything. Any exception leaves intent null, and the face then
        // shows 0%.
        try {
            intent = ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
        }
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Integer maths truncates the result. For example, level 45 of scale 50 gives 90. A
        // missing or invalid reading gives 0, and the clamp keeps the value within 0..100.
        val percent = (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100)
        val gap = min(min(width, height) * 0.035f, FaceParts.scale(style) * 6f)
        val columnGaps = 4f
        // Five columns share the width with four gaps. The top 58% of the height is split into
        // four rows with three gaps, the divisor here being the value named columnGaps.
        val cellWidth = (width - gap * columnGaps) / 5
        val cellHeight = (0.58f * height - gap * 3) / columnGaps
        // Each cell covers five percent, rounded up. For example, 37% gives ceil(7.4) = 8 lit
        // cells, and 100% lights all 20.
        val filled = ceil(percent / 5f).toInt()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // cells fill from the bottom row upwards, five percent each
        for (i in 0 until 20) {
            val row = i / 5
            val col = i % 5
            val left = col * (cellWidth + gap)
            val top = row * (cellHeight + gap)
            val cell = RectF(left, top, left + cellWidth, top + cellHeight)
            // The row is flipped, so counting starts on the bottom row: row 3 holds indices 0–4,
            // and row 0 holds indices 15–19. With 8 lit cells, the whole bottom row and the first
            // three cells of the row above it are lit.
            paint.color = if ((3 - row) * 5 + col < filled) style.hyphenation else style.getDividerColor(28)
            CanvasDrawer.drawRoundRect(canvas, "NextFiveFaces_20", cell, min(cellWidth, cellHeight) * 0.28f, min(cellWidth, cellHeight) * 0.28f, paint)
        }
        val percentPaint = style.makePaint(style.boldTypeface(), min(0.22f * height, FaceParts.scale(style) * 31f), style.limit, -0.04f)
        val centerX = width / 2f
        TextBlocks.drawTextLines(canvas, "$percent%", centerX, height * 0.79f, percentPaint, id = "NextFiveFaces_text_1")
        TextBlocks.drawTextLines(canvas, ctx.getString(R.string.rt_battery_caps), centerX, height * 0.95f, FaceParts.capsPaint(height, 9.5f, style), id = "NextFiveFaces_text_2")
    }

    /**
     * Builds a clock face from top to bottom: the time, the date, a divider, three stat cards
     * (weather, battery, steps), and a "today" row whose bar shows how much of the day has passed.
     */
    private fun drawClockWithCards(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val weather = WidgetRenderer5.weatherSummary(style)
        val battery = WidgetRenderer5.batteryState(style)
        val health = WidgetRenderer5.healthState(style)
        val timePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(52f, 0.2f * height, style), 0, -0.05f, 4)
        val ctx = style.source as Context
        val time = WidgetRenderer5.currentClockText(ctx)
        val textWidth = 0.7f * width
        CanvasDrawer.drawText(canvas, "NextTenClock_text_1", TextBlocks.fitText(time, timePaint, textWidth, 0.6f), 0f, height * 0.19f, timePaint)
        val datePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(12f, height * 0.05f, style), style.maxLines, 0.06f, 8)
        WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_2", WidgetRenderer5.caps(WidgetRenderer5.formatWithPattern(ctx, "EEE, MMM d")), 0f, height * 0.275f, datePaint, textWidth)
        val dividerY = height * 0.32f
        WidgetRenderer5.drawDivider(canvas, "NextTenClock_6", style, dividerY, width, dividerY)

        val cardTop = 0.37f * height
        val cardHeight = height * 0.31f
        val gap = SizeScale.scaledSize(10f, 0.03f * width, style)
        // Three equal cards separated by two gaps span the full width.
        val cardWidth = (width - gap * 2f) / 3f
        val radius = SizeScale.scaledSize(14f, 0.22f * cardHeight, style)
        val padding = SizeScale.scaledSize(10f, cardWidth * 0.08f, style)
        val innerWidth = cardWidth - padding * 2f
        // A StatCard carries either a subtitle line or a progress fraction. Weather passes its
        // condition as the subtitle, while battery and steps pass null for the subtitle and a
        // fraction instead.
        val weatherCard = StatCard(ctx.getString(R.string.rt_weather), weather.temperature, weather.condition, null)
        val batteryLabel = ctx.getString(if (battery.charging) R.string.rt_charging_caps else R.string.rt_battery_caps)
        val level = battery.level
        val batteryCard = StatCard(batteryLabel, "$level%", null, level / 100f)
        val steps = health.steps
        // "%,d" groups the digits in the default locale. Zero or negative counts show a dash, and
        // the bar fraction is measured against a fixed 10,000 steps.
        val stepsText = if (steps > 0) String.format("%,d", steps) else "—"
        val stepsCard = StatCard(ctx.getString(R.string.rt_steps), stepsText, null, (steps / 10000f).coerceIn(0f, 1f))
        for ((i, card) in listOf(weatherCard, batteryCard, stepsCard).withIndex()) {
            val left = (cardWidth + gap) * i
            val right = left + cardWidth
            WidgetRenderer5.drawCard(canvas, "NextTenClock_7", RectF(left, cardTop, right, cardTop + cardHeight), style.getDividerColor(20), radius)
            val smallSize = height * 0.045f
            val labelPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(10f, smallSize, style), style.maxLines, 0.06f, 8)
            val textLeft = left + padding
            WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_3", WidgetRenderer5.caps(card.label), textLeft, 0.26f * cardHeight + cardTop, labelPaint, innerWidth)
            val valuePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(20f, height * 0.08f, style), 0, -0.02f, 4)
            WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_4", card.value, textLeft, cardHeight * 0.6f + cardTop, valuePaint, innerWidth)
            val subtitle = card.subtitle
            // A subtitle takes precedence over progress: a card that has both shows only the text,
            // and a card with neither shows only its label and value.
            if (subtitle != null) {
                val subtitlePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(10f, smallSize, style), style.maxLines, 0f, 24)
                WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_5", subtitle, textLeft, 0.84f * cardHeight + cardTop, subtitlePaint, innerWidth)
            } else {
                val progress = card.progress
                if (progress != null) {
                    val barHeight = SizeScale.scaledSize(5f, 0.07f * cardHeight, style)
                    val barBottom = cardHeight * 0.8f + cardTop
                    WidgetRenderer5.drawProgress(canvas, "NextTenClock_8", "NextTenClock_9", style, RectF(textLeft, barBottom - barHeight, right - padding, barBottom), progress)
                }
            }
        }

        // share of the day that has passed
        val now = Calendar.getInstance()
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60
        // The fraction counts minutes since local midnight out of 1440. For example, 18:00 gives
        // 1080 / 1440 = 0.75, shown as "75%" because toInt truncates.
        val dayFraction = (now.get(Calendar.MINUTE) + minutes) / 1440f
        val todaySize = height * 0.045f
        val todayPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(11f, todaySize, style), style.maxLines, 0.08f, 8)
        val todayLabel = WidgetRenderer5.caps(ctx.getString(R.string.rt_today))
        val rowY = height * 0.8f
        WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_6", todayLabel, 0f, rowY, todayPaint, width * 0.5f)
        WidgetRenderer5.drawTextFittedEnd(canvas, "NextTenClock_text_7", "${(100 * dayFraction).toInt()}%", width, rowY, todayPaint, width * 0.4f)
        val barHeight = SizeScale.scaledSize(8f, todaySize, style)
        val barBottom = 0.9f * height
        WidgetRenderer5.drawProgress(canvas, "NextTenClock_10", "NextTenClock_11", style, RectF(0f, barBottom - barHeight, width, barBottom), dayFraction)
    }

    /**
     * Draws a single pill-shaped bar with the time at the left, five battery dots at the right
     * and, if there is room between them, a short date in the middle.
     */
    private fun drawClockPill(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val battery = WidgetRenderer5.batteryState(style)
        val bounds = RectF(0f, 0f, width, height)
        val centerY = height / 2f
        // Passing half the height as the corner radius makes both ends fully round.
        WidgetRenderer5.drawCard(canvas, "NextTenClock_12", bounds, style.getDividerColor(20), centerY)
        val timePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(26f, 0.52f * height, style), 0, -0.04f, 4)
        val ctx = style.source as Context
        val time = TextBlocks.fitText(WidgetRenderer5.currentClockText(ctx), timePaint, 0.34f * width, 0.6f)
        // The same inset of 0.42 × height is used on the right for the dots, so the time and the
        // dots sit at mirrored distances from the pill's ends.
        val timeLeft = height * 0.42f
        TextBlocks.drawFittedText(canvas, listOf(time to timePaint), timeLeft, centerY, id = "NextTenClock_text_8")
        val timeRight = timePaint.measureText(time) + timeLeft
        val dotRadius = SizeScale.scaledSize(4f, 0.09f * height, style)
        val dotStep = 1.4f * dotRadius + dotRadius * 2f
        // The last dot's centre is firstDotX + 4 × dotStep = width − timeLeft − dotRadius, so its
        // right edge lands exactly timeLeft from the edge. dotStep is one diameter plus 1.4 radii
        // of spacing.
        val firstDotX = width - timeLeft - dotRadius - 4f * dotStep
        // one lit dot per 20 % of battery
        val litDots = ((battery.level + 10) / 20).coerceIn(0, 5)
        for (i in 0 until 5) {
            val dotX = i * dotStep + firstDotX
            CanvasDrawer.drawCircle(canvas, "NextTenClock_13", dotX, centerY, dotRadius, WidgetRenderer5.fillPaint(if (i < litDots) style.hyphenation else style.getDividerColor(48)))
        }
        val margin = 0.25f * height
        val dateLeft = timeRight + margin
        val dateRight = firstDotX - dotRadius - margin
        val dateWidth = min(dateRight - dateLeft, width * 0.3f)
        // The date is drawn only when the free span, capped at 30% of the width, is wider than 0.8
        // × height. Narrow pills skip it rather than squeezing it. The date is centred between the
        // end of the time and the first dot.
        if (dateWidth > 0.8f * height) {
            val datePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(12f, height * 0.3f, style), style.maxLines, 0.05f, 8)
            TextBlocks.drawTextLines(canvas, TextBlocks.fitText(WidgetRenderer5.caps(WidgetRenderer5.formatWithPattern(ctx, "EEE d")), datePaint, dateWidth, 0.6f), (dateLeft + dateRight) / 2f, centerY, datePaint, id = "NextTenClock_text_9")
        }
    }

    /**
     * Stacks several bands separated by dividers: time and date, a weather row, a 2 × 2 health
     * grid, and two bottom stats for battery and elapsed share of the day. The bands sit at fixed
     * fractions of the height.
     */
    private fun drawDashboard(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val weather = WidgetRenderer5.weatherSummary(style)
        val battery = WidgetRenderer5.batteryState(style)
        val health = WidgetRenderer5.healthState(style)
        val captionSize = SizeScale.scaledSize(10f, height * 0.04f, style)
        val timePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(46f, 0.16f * height, style), 0, -0.05f, 4)
        val ctx = style.source as Context
        val time = TextBlocks.fitText(WidgetRenderer5.currentClockText(ctx), timePaint, 0.58f * width, 0.6f)
        val headerY = height * 0.15f
        CanvasDrawer.drawText(canvas, "NextTenClock_text_10", time, 0f, headerY, timePaint)
        val smallSize = 0.045f * height
        val datePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(12f, smallSize, style), style.maxLines, 0.06f, 8)
        val freeWidth = width - timePaint.measureText(time)
        val spacing = width * 0.04f
        val dateRoom = freeWidth - spacing
        val minWidth = 0.3f * width
        // The date gets whatever width the time leaves, minus a 4% spacing, but never less than
        // 30% of the width. On narrow tiles it can therefore overlap the time rather than vanish.
        val dateWidth = if (dateRoom < minWidth) minWidth else dateRoom
        WidgetRenderer5.drawTextFittedEnd(canvas, "NextTenClock_text_11", WidgetRenderer5.caps(WidgetRenderer5.formatWithPattern(ctx, "EEE, MMM d")), width, headerY, datePaint, dateWidth)
        val firstDivider = height * 0.215f
        WidgetRenderer5.drawDivider(canvas, "NextTenClock_14", style, firstDivider, width, firstDivider)

        // weather row: temperature, condition, feels-like
        val weatherY = height * 0.36f
        val tempPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(30f, 0.11f * height, style), 0, -0.04f, 4)
        val tempText = TextBlocks.fitText(weather.temperature, tempPaint, minWidth, 0.6f)
        CanvasDrawer.drawText(canvas, "NextTenClock_text_12", tempText, 0f, weatherY, tempPaint)
        val feelsPaint = WidgetRenderer5.createLabelPaint(style, captionSize, style.maxLines, 0.06f, 8)
        // Without weather the feels-like slot shows a dash. It is right-aligned, and its measured
        // left edge (feelsX) bounds the condition text.
        val feels = if (weather.available) ctx.getString(R.string.rt_feels_short, weather.feelsLike) else "—"
        val feelsText = TextBlocks.fitText(feels, feelsPaint, width * 0.32f, 0.6f)
        val feelsX = width - feelsPaint.measureText(feelsText)
        CanvasDrawer.drawText(canvas, "NextTenClock_text_14", feelsText, feelsX, weatherY, feelsPaint)
        val conditionPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(12f, smallSize, style), style.maxLines, 0f, 24)
        val tempWidth = tempPaint.measureText(tempText)
        // The condition fills the gap between the temperature and the feels-like text. The padding
        // on each side is the smaller of 4% of the width and 10 density units.
        val conditionLeft = min(spacing, WidgetRenderer5.getDensityScaleF(style) * 10f) + tempWidth
        val conditionWidth = feelsX - min(spacing, WidgetRenderer5.getDensityScaleF(style) * 10f) - conditionLeft
        // When the temperature and feels-like texts leave no positive width, the condition is
        // skipped entirely.
        if (conditionWidth > 0f) {
            WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_13", weather.condition, conditionLeft, weatherY, conditionPaint, conditionWidth)
        }
        val secondDivider = height * 0.415f
        WidgetRenderer5.drawDivider(canvas, "NextTenClock_16", style, secondDivider, width, secondDivider)

        // 2x2 health grid
        val gridTop = height * 0.44f
        val gap = SizeScale.scaledSize(6f, 0.02f * width, style)
        val cellWidth = (width - gap) / 2f
        // The grid occupies the band from 0.44 × height to 0.78 × height, holding two rows and one
        // gap.
        val cellHeight = (height * 0.78f - gridTop - gap) / 2f
        val radius = SizeScale.scaledSize(12f, 0.25f * cellHeight, style)
        val padding = SizeScale.scaledSize(10f, 0.08f * cellWidth, style)
        val steps = health.steps
        val stepsText = if (steps > 0) String.format("%,d", steps) else "—"
        val stepsStat = stepsText to ctx.getString(R.string.rt_steps)
        val calories = health.calories
        val caloriesStat = (if (calories > 0) calories.toString() else "—") to ctx.getString(R.string.rt_kcal)
        val active = health.activeMinutes
        val activeStat = (if (active > 0) "${active}m" else "—") to ctx.getString(R.string.rt_active)
        val heartRate = health.heartRate
        val heartStat = (if (heartRate > 0) heartRate.toString() else "—") to ctx.getString(R.string.rt_bpm_caps)
        // Cells are filled row by row: index 0 is top-left (steps), 1 is top-right (kcal), 2 is
        // bottom-left (active) and 3 is bottom-right (heart rate). Every non-positive value shows
        // a dash.
        for ((i, stat) in listOf(stepsStat, caloriesStat, activeStat, heartStat).withIndex()) {
            val (value, label) = stat
            val col = i % 2
            val row = i / 2
            val left = (cellWidth + gap) * col
            val top = (cellHeight + gap) * row + gridTop
            val cell = RectF(left, top, left + cellWidth, top + cellHeight)
            WidgetRenderer5.drawCard(canvas, "NextTenClock_15", cell, style.getDividerColor(20), radius)
            val valueSize = SizeScale.scaledSize(16f, 0.4f * cellHeight, style)
            val innerWidth = cellWidth - padding * 2f
            val valuePaint = WidgetRenderer5.createLabelPaint(style, valueSize, 0, -0.02f, 4)
            val labelPaint = WidgetRenderer5.createLabelPaint(style, captionSize, style.maxLines, 0.06f, 8)
            val valueText = TextBlocks.fitText(value, valuePaint, innerWidth, 0.6f)
            val labelText = TextBlocks.fitText(WidgetRenderer5.caps(label), labelPaint, innerWidth, 0.6f)
            val valueMetrics = valuePaint.fontMetrics
            val valueHeight = valueMetrics.descent - valueMetrics.ascent
            val labelMetrics = labelPaint.fontMetrics
            val labelHeight = labelMetrics.descent - labelMetrics.ascent
            val lineGap = SizeScale.scaledSize(2f, cellHeight * 0.04f, style)
            // value and label are centred together in the cell
            val blockTop = cell.centerY() - (valueHeight + lineGap + labelHeight) / 2f
            // The font ascent is negative, so blockTop − ascent puts the baseline exactly one
            // ascent below the block's top edge. The label's baseline follows after the value
            // height and the line gap.
            CanvasDrawer.drawText(canvas, "NextTenClock_text_15", valueText, cell.left + padding, blockTop - valuePaint.fontMetrics.ascent, valuePaint)
            CanvasDrawer.drawText(canvas, "NextTenClock_text_22", labelText, cell.left + padding, blockTop + valueHeight + lineGap - labelPaint.fontMetrics.ascent, labelPaint)
        }
        val thirdDivider = height * 0.805f
        WidgetRenderer5.drawDivider(canvas, "NextTenClock_21", style, thirdDivider, width, thirdDivider)

        val statTop = height * 0.83f
        val halfWidth = width / 2f
        val level = battery.level
        val batteryLabel = ctx.getString(if (battery.charging) R.string.rt_charging_caps else R.string.rt_battery_caps)
        // The two stats are centred at one quarter and three quarters of the width, each given
        // half the width.
        WidgetRenderer5.drawStat(canvas, style, halfWidth * 0.5f, statTop, height, halfWidth, level / 100f, "$level%", WidgetRenderer5.caps(batteryLabel),
            "NextTenClock_17", "NextTenClock_18", "NextTenClock_text_16", "NextTenClock_text_17")
        val now = Calendar.getInstance()
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60
        val dayFraction = (now.get(Calendar.MINUTE) + minutes) / 1440f
        val dayPercent = "${(100 * dayFraction).toInt()}%"
        WidgetRenderer5.drawStat(canvas, style, halfWidth * 1.5f, statTop, height, halfWidth, dayFraction, dayPercent, WidgetRenderer5.caps(ctx.getString(R.string.rt_today)),
            "NextTenClock_19", "NextTenClock_20", "NextTenClock_text_18", "NextTenClock_text_19")
    }

    /**
     * Shows the time as four flip cards with a darker lower half and a hinge line, a colon of two
     * dots between the hour and minute pairs, and the full date below.
     */
    private fun drawFlipClock(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        // The 12-hour pattern drops AM/PM, so only the four digits are shown.
        val pattern = if (WidgetUtils.is24HourFormat(ctx)) "HHmm" else "hhmm"
        val formatted = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
        // takeLast and padStart together guarantee exactly four characters, so digits[0..3] can
        // always be indexed. Shorter output is padded with leading spaces.
        val digits = formatted.takeLast(4).padStart(4)
        val top = 0.05f * height
        val cardHeight = height * 0.66f
        // The row needs 4 cards, 3 gaps of 0.1 card and a colon gap of 0.36 card, which is 4.66
        // card widths. Dividing by 4.66 makes the row fill the width when the width is not
        // capped.
        var cardWidth = width / 4.66f
        // Cards are capped at 82% of their height so wide tiles don't produce squat cards. For
        // example, with width 466 and height 200, cardWidth is 100, which is below the cap of 0.82
        // × 132 ≈ 108.
        val maxCardWidth = 0.82f * cardHeight
        if (cardWidth > maxCardWidth) {
            cardWidth = maxCardWidth
        }
        val gap = cardWidth * 0.1f
        val colonGap = 0.36f * cardWidth
        // Whatever width the capped row leaves is split evenly on both sides. In the example, 3 ×
        // 10 + 4 × 100 + 36 = 466, so startX is 0.
        val startX = (width - (gap * 3f + cardWidth * 4f + colonGap)) / 2f
        val radius = SizeScale.scaledSize(10f, cardWidth * 0.14f, style)
        val digitPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(64f, cardHeight * 0.78f, style), 0, -0.03f, 4)
        val shadeColor = style.getDividerColor(16)
        val hingePaint = WidgetRenderer5.strokePaint(style.getDividerColor(64), WidgetRenderer5.getDensityScaleF(style) * 1f)
        for (i in 0 until 4) {
            // Cards 2 and 3 (indices 2 and 3) are pushed right by colonGap to open the space for
            // the colon.
            val left = (cardWidth + gap) * i + startX + (if (i >= 2) colonGap else 0f)
            val card = RectF(left, top, left + cardWidth, top + cardHeight)
            WidgetRenderer5.drawCard(canvas, "NextTenClock_23", card, style.getDividerColor(26), radius)
            val centerY = card.centerY()
            // darker lower half of the flip card
            val lowerHalf = Path()
            // Path.addRoundRect takes the corner radii in the order top-left, top-right,
            // bottom-right, bottom-left. The top corners are zero and the bottom ones match the
            // card, so the shade follows the card's rounded bottom.
            lowerHalf.addRoundRect(RectF(card.left, centerY, card.right, card.bottom),
                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius), Path.Direction.CW)
            CanvasDrawer.drawPath(canvas, "NextTenClock_24", lowerHalf, WidgetRenderer5.fillPaint(shadeColor))
            TextBlocks.drawCenteredFitted(canvas, digits[i].toString(), card.centerX(), centerY, digitPaint, 0.86f * cardWidth, 0.92f * cardHeight, "NextTenClock_text_20")
            // The hinge is drawn after the digit so the line crosses over the glyph.
            CanvasDrawer.drawLine(canvas, "NextTenClock_25", card.left, centerY, card.right, centerY, hingePaint)
        }
        // The colon sits colonGap / 2 past the right edge of the second card.
        val colonX = colonGap / 2f + (cardWidth * 2f + startX + gap)
        val dotRadius = SizeScale.scaledSize(4f, cardWidth * 0.06f, style)
        val dotColor = style.maxLines
        CanvasDrawer.drawCircle(canvas, "NextTenClock_26", colonX, 0.38f * cardHeight + top, dotRadius, WidgetRenderer5.fillPaint(dotColor))
        CanvasDrawer.drawCircle(canvas, "NextTenClock_27", colonX, cardHeight * 0.62f + top, dotRadius, WidgetRenderer5.fillPaint(dotColor))
        val datePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(11f, height * 0.1f, style), style.maxLines, 0.14f, 8)
        TextBlocks.drawTextLines(canvas, TextBlocks.ellipsize(WidgetRenderer5.caps(WidgetRenderer5.formatWithPattern(ctx, "EEEE · d MMMM")), datePaint, width),
            width / 2f, height * 0.88f, datePaint, id = "NextTenClock_text_21")
    }

    /**
     * Draws a disc filling the area above style.tileHeight. It has five thin grooves, a centre
     * label showing cached album art or a plain accent disc, a spindle dot, and, when music
     * progress is available, an arc around the rim.
     */
    private fun renderAlbum(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val artHeight = height - style.tileHeight
        val cx = width / 2f
        val cy = artHeight / 2f
        val r = min(width, artHeight) / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dark = style.includePad
        // The disc and spindle tones depend on style.includePad (51 and 89 when it is true, 230
        // and 255 otherwise).
        paint.color = style.getDividerColor(if (dark) 51 else 230)
        CanvasDrawer.drawCircle(canvas, "DrawnFacesPersonal_12", cx, cy, r, paint)
        // grooves
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r * 0.012f
        paint.color = 0x1AFFFFFF
        for (i in 1 until 6) {
            // The five grooves sit at 0.59 r, 0.68 r, 0.77 r, 0.86 r and 0.95 r, all outside the
            // label, which has radius 0.42 r.
            CanvasDrawer.drawCircle(canvas, "DrawnFacesPersonal_13", cx, cy, (i * 0.09f + 0.5f) * r, paint)
        }
        // The same Paint is reused for the label and the spindle, so it has to be set back to FILL
        // after the groove strokes.
        paint.style = Paint.Style.FILL

        val labelR = r * 0.42f
        // The art is requested at the label's pixel diameter, never below 64.
        val labelPx = (2 * labelR).toInt().coerceAtLeast(64)
        val ctx = style.source as Context
        val cover = AlbumArtCache.loadArt(ctx, labelPx)
        val accent = style.hyphenation
        if (cover != null) {
            val dst = RectF(cx - labelR, cy - labelR, cx + labelR, cy + labelR)
            val clip = Path()
            clip.addCircle(cx, cy, labelR, Path.Direction.CW)
            PhotoDrawing.drawCoverBitmap(canvas, cover, dst, clip, labelR)
        } else {
            paint.color = accent
            CanvasDrawer.drawCircle(canvas, "DrawnFacesPersonal_14", cx, cy, labelR, paint)
        }
        paint.color = style.getDividerColor(if (dark) 89 else 255)
        CanvasDrawer.drawCircle(canvas, "DrawnFacesPersonal_15", cx, cy, r * 0.06f, paint)

        // progress ring while music is playing
        val progressValue = WidgetUtils.getMusicProgress(ctx)
        // The ring appears only when WidgetUtils.getMusicProgress returns a value. It starts at
        // the top (−90°), runs clockwise, and is clamped to one full turn.
        if (progressValue != null) {
            val progress = progressValue.toFloat()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = r * 0.055f
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = accent
            val sw = paint.strokeWidth / 2f
            // Insetting the oval by half the stroke width keeps the whole stroke inside the disc's
            // radius.
            val rect = RectF(cx - r + sw, cy - r + sw, cx + r - sw, cy + r - sw)
            CanvasDrawer.drawArc(canvas, "DrawnFacesPersonal_16", rect, -90f, progress.coerceIn(0f, 1f) * 360f, false, paint)
        }
    }

    /**
     * Draws a ring gauge of the battery percentage, with the number inside, a lightning bolt below
     * it while charging, and a status line near the bottom. The status gives an estimate of time
     * to full or time remaining.
     */
    private fun drawBatteryTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val preview = style.widgetId == PREVIEW_ID
        val ctx0 = style.source as Context
        // A preview shows a fixed 82%. Otherwise the sticky battery intent is read first, and the
        // BatteryManager capacity property is used only when the intent has no usable level or
        // scale.
        val battery = if (preview) 82 else {
            var intent: Intent? = null
            try {
                intent = ctx0.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            } catch (e: Exception) {
            }
            val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            if (level >= 0 && scale > 0) {
                (level * 100 / scale).coerceIn(0, 100)
            } else {
                val manager = ctx0.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)?.coerceIn(0, 100) ?: 0
            }
        }
        // A second sticky lookup reads the charging status. FULL counts as charging, so a full
        // battery on the charger still shows the bolt. Previews never show it.
        val charging = if (!preview) {
            var intent: Intent? = null
            try {
                intent = ctx0.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            } catch (e: Exception) {
            }
            val st = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            st == BatteryManager.BATTERY_STATUS_CHARGING || st == BatteryManager.BATTERY_STATUS_FULL
        } else false

        val cx = width / 2f
        val cy = height * 0.44f
        // The ring's radius is 34% of the shorter side, and the stroke is 24% of that radius.
        val size = min(width, height) * 0.34f
        val ring = size * 0.24f
        val rect = RectF(cx - size, cy - size, cx + size, cy + size)
        val bg = WidgetPaints.dividerPaint(style, 32)
        bg.strokeWidth = ring
        val fg = Paint(bg)
        val accent = style.hyphenation
        fg.color = accent
        CanvasDrawer.drawArc(canvas, "NextTenData_7", rect, -90f, 360f, false, bg)
        // At 0% only the background track is drawn.
        if (battery > 0) {
            CanvasDrawer.drawArc(canvas, "NextTenData_8", rect, -90f, battery * 360f / 100f, false, fg)
        }

        // percentage inside ring
        val inset = (size - ring / 2f) * 2f
        val text = WidgetPaints.textPaint(SizeScale.scaledSize(28f, 0.21f * height, style), -0.04f, 0, 4, style)
        val boltH = 0.3f * inset
        // While charging, the number moves up by 10% of the inner diameter to make room for the
        // bolt below it.
        val numberY = if (charging) cy - 0.1f * inset else cy
        TextBlocks.drawTextLines(canvas, "$battery%", cx, numberY, text, inset * 0.82f, id = "NextTenData_text_8")
        if (charging) {
            // lightning bolt under the percentage
            val by = inset * 0.17f + numberY
            // The bolt box is 0.58 times as wide as it is tall, centred under the number. The six
            // path points below are fractions of that box.
            val halfBw = boltH * 0.58f / 2f
            val bl = RectF(cx - halfBw, by, halfBw + cx, boltH + by)
            val bp = Path()
            val bw = bl.width()
            val bh = bl.height()
            bp.moveTo(bw * 0.58f + bl.left, bl.top)
            bp.lineTo(0.06f * bw + bl.left, bl.top + 0.58f * bh)
            bp.lineTo(0.44f * bw + bl.left, bl.top + 0.58f * bh)
            bp.lineTo(0.36f * bw + bl.left, bl.bottom)
            bp.lineTo(0.94f * bw + bl.left, bl.top + bh * 0.4f)
            bp.lineTo(bw * 0.56f + bl.left, bl.top + bh * 0.4f)
            bp.close()
            CanvasDrawer.drawPath(canvas, "NextTenData_2", bp, WidgetPaints.fillPaint(accent))
        }

        val status = if (preview) {
            ctx0.getString(R.string.rt_approx_left, WidgetPaints.formatDuration(400))
        } else if (charging) {
            var etaMin = -1
            // computeChargeTimeRemaining exists from Android P onward and returns milliseconds.
            // Any failure or non-positive result falls back to the plain "charging" text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val manager = ctx0.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                if (manager != null) {
                    var remainingMs = -1L
                    try {
                        remainingMs = manager.computeChargeTimeRemaining()
                    } catch (e: Exception) {
                    }
                    // Durations under a minute are rounded up to one minute. For example, 30 000
                    // ms gives 0, which is lifted to 1.
                    etaMin = if (remainingMs > 0L) (remainingMs / 60000L).toInt().coerceAtLeast(1) else -1
                }
            }
            etaMin.takeIf { it > 0 }?.let { ctx0.getString(R.string.rt_full_in, WidgetPaints.formatDuration(it)) }
                ?: ctx0.getString(R.string.rt_charging)
        } else {
            var minutes = -1L
            val manager = ctx0.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            if (manager != null) {
                try {
                    val charge = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                    val current = abs(manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE))
                    if (charge > 0L && current > 0L) {
                        // The charge counter is in microampere-hours and the average current in
                        // microamperes, so their ratio is hours and × 60 turns it into minutes.
                        // For example, 3 000 000 / 450 000 × 60 = 400 minutes. abs takes the
                        // current's magnitude whatever its sign.
                        val estimate = (charge.toDouble() / current * 60).toLong()
                        // Only estimates from 1 minute to 48 hours are accepted. Anything else
                        // leaves minutes at −1, and the status shows a dash.
                        if (estimate in 1L..2880L) {
                            minutes = estimate
                        }
                    }
                } catch (e: Exception) {
                }
            }
            minutes.takeIf { it > 0L }?.let {
                ctx0.getString(R.string.rt_approx_left, WidgetPaints.formatDuration(it.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()))
            } ?: "—"
        }
        val statusPaint = WidgetPaints.textPaint(SizeScale.scaledSize(10.5f, 0.078f * height, style), 0.03f, style.maxLines, 8, style)
        TextBlocks.drawTextLines(canvas, TextBlocks.fitText(status, statusPaint, width, 0.6f), cx, height * 0.9f, statusPaint, id = "NextTenData_text_9")
    }

    /** Next 12 hourly temperatures as a smooth line chart. */
    private fun drawTemperatureChart(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        // Draws the current temperature on the left, the high and low of up to the next 12 hourly
        // values on the right, and between them a smoothed filled line chart with a marker at the
        // forecast hour nearest now.
        val hours = WidgetPaints.hourlyForecast(style).take(12)
        val temps = hours.map { it.temp.toFloat() }

        val big = WidgetPaints.textPaint(SizeScale.scaledSize(30f, 0.46f * height, style), -0.045f, 0, 4, style)
        val current = WidgetPaints.currentTemp(style)
        val centerY = height / 2f
        TextBlocks.drawFittedText(canvas, listOf(current to big), 0f, centerY, id = "NextTenData_text_10")
        val bigW = 0.045f * width + big.measureText(current)

        val label = WidgetPaints.textPaint(SizeScale.scaledSize(10.5f, 0.17f * height, style), 0.04f, style.maxLines, 8, style)
        val ctx = style.source as Context
        // The high and low come from the same hours as the chart. An empty forecast shows dashes,
        // and the current temperature is still drawn.
        val high = temps.maxOrNull()?.let { TempUnits.formatTemperature(ctx, it) } ?: "—"
        val highLine = ctx.getString(R.string.rt_high_short, high)
        val low = temps.minOrNull()?.let { TempUnits.formatTemperature(ctx, it) } ?: "—"
        val lowLine = ctx.getString(R.string.rt_low_short, low)
        TextBlocks.drawFittedText(canvas, listOf(highLine to label, lowLine to label), width, centerY, 0.05f * height, TextAlign.END, "NextTenData_text_11")

        val left = bigW
        val graphRight = width - (width * 0.035f + max(label.measureText(highLine), label.measureText(lowLine)))
        val minRight = 0.2f * width + left
        // The chart spans from just past the big temperature to just before the wider of the two
        // high/low labels, but is kept at least 20% of the width wide even if that overlaps the
        // labels.
        val right = if (graphRight < minRight) minRight else graphRight
        val top = height * 0.15f
        val bottom = height * 0.85f
        val lineWidth = SizeScale.scaledSize(2f, 0.035f * height, style)
        CanvasDrawer.drawLine(canvas, "NextTenData_9", left, bottom, right, bottom, WidgetPaints.dividerPaint(style, 50))

        // With fewer than two values there is no line to draw, so only the baseline remains. The
        // guard also protects the division by temps.size − 1 below.
        if (temps.size < 2) return
        val minTemp = temps.minOf { it }
        val maxTemp = temps.maxOf { it }
        val range = (maxTemp - minTemp).takeIf { it > 0f } ?: 1f
        // Points are evenly spaced. For example, 12 values over 220 px put a point every 20 px.
        val xs = temps.indices.map { (right - left) * it / (temps.size - 1) + left }
        // Higher temperatures sit higher up. For example, with values from 10 to 20, top 15 and
        // bottom 85, a value of 15 lands at 85 − 5 × 70 / 10 = 50. A flat series is drawn along
        // the middle.
        val ys = temps.map { t -> if (maxTemp == minTemp) (top + bottom) / 2f else bottom - (t - minTemp) * (bottom - top) / range }

        // smooth curve through the points (Catmull–Rom → cubic Bézier)
        val lastIndex = xs.size - 1
        val line = Path()
        line.moveTo(xs[0], ys[0])
        for (i in 0 until lastIndex) {
            // At the ends, the missing neighbour is replaced by the end point itself, so the first
            // and last segments still get valid control points.
            val p0 = (i - 1).coerceAtLeast(0)
            val p3 = (i + 2).coerceAtMost(lastIndex)
            // Each control point lies one sixth of the way along the line joining the neighbouring
            // points, which is the usual uniform Catmull–Rom to Bézier conversion. The curve
            // passes through every data point.
            val c1x = (xs[i + 1] - xs[p0]) / 6f + xs[i]
            val c1y = (ys[i + 1] - ys[p0]) / 6f + ys[i]
            val c2x = xs[i + 1] - (xs[p3] - xs[i]) / 6f
            val c2y = ys[i + 1] - (ys[p3] - ys[i]) / 6f
            line.cubicTo(c1x, c1y, c2x, c2y, xs[i + 1], ys[i + 1])
        }

        // The fill copies the line and closes it down to the baseline, so the tinted area sits
        // under the curve. It is drawn before the stroke so the stroke stays on top.
        val fill = Path(line)
        fill.lineTo(xs.last(), bottom)
        fill.lineTo(xs.first(), bottom)
        fill.close()
        CanvasDrawer.drawPath(canvas, "NextTenData_10", fill, WidgetPaints.fillPaint(style.getDividerColor(20)))

        val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
        val accent = style.hyphenation
        stroke.color = accent
        stroke.style = Paint.Style.STROKE
        stroke.strokeWidth = lineWidth
        stroke.strokeCap = Paint.Cap.ROUND
        stroke.strokeJoin = Paint.Join.ROUND
        CanvasDrawer.drawPath(canvas, "NextTenData_11", line, stroke)

        // current-hour marker (nearest forecast hour to now)
        val nowMs = System.currentTimeMillis()
        // Forecast epochs are in seconds, so they are scaled to milliseconds before comparison.
        // The index is always valid, because temps is mapped one-to-one from hours and holds at
        // least two entries at this point.
        val nearest = hours.indices.minByOrNull { abs(hours[it].epoch * 1000L - nowMs) } ?: 0
        val r = SizeScale.scaledSize(3.5f, 0.06f * height, style)
        // A larger halo in the divider tone is drawn first, then a dot in the accent colour half
        // its size on top.
        CanvasDrawer.drawCircle(canvas, "NextTenData_12", xs[nearest], ys[nearest], r * 2f, WidgetPaints.fillPaint(style.getDividerColor(48)))
        CanvasDrawer.drawCircle(canvas, "NextTenData_13", xs[nearest], ys[nearest], r, WidgetPaints.fillPaint(accent))
    }

    /**
     * Shows six health metrics in a 3 × 2 grid of rounded cells: steps, kcal, active, bpm, sleep
     * and distance. The steps cell also has a bar toward 10,000 steps.
     */
    private fun drawHealthTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val preview = style.widgetId == PREVIEW_ID
        val ctx = style.source as Context
        // A preview uses fixed sample values. Otherwise, steps and calories take the larger of two
        // stored keys each, and negative values for active minutes, heart rate and sleep are
        // clamped to zero.
        val health = if (preview) HealthData(8460, 486, 52, 72, 432) else {
            val hp = ctx.getSharedPreferences("health_data", Context.MODE_PRIVATE)
            val sp = ctx.getSharedPreferences("steps", Context.MODE_PRIVATE)
            val slp = ctx.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
            HealthData(
                max(hp.getInt("steps", 0), sp.getInt("step_count", 0)),
                max(hp.getInt("calories_burned", 0), hp.getInt("calories", 0)),
                hp.getInt("active_minutes", 0).coerceAtLeast(0),
                hp.getInt("heart_rate", 0).coerceAtLeast(0),
                slp.getInt("total_minutes", 0).coerceAtLeast(0)
            )
        }
        val steps = health.steps
        val stepsFloat = steps.toFloat()
        // Distance assumes 0.75 m per step. For example, 8460 steps is 6.345 km, shown as "6.3",
        // or as "3.9" in miles when TempUnits reports Fahrenheit. Zero steps shows a dash.
        val km = 0.00075f * stepsFloat
        val dist = if (steps > 0) String.format(Locale.getDefault(), "%.1f", if (TempUnits.usesFahrenheit(ctx)) km * 0.621371f else km) else "—"
        val cal = health.calories
        val active = health.active
        val heart = health.heart
        val metrics = listOf(
            Triple(ctx.getString(R.string.rt_steps), if (steps > 0) String.format("%,d", steps) else "—", true),
            Triple(ctx.getString(R.string.rt_kcal), if (cal > 0) String.format("%,d", cal) else "—", false),
            Triple(ctx.getString(R.string.rt_active), if (active > 0) active.toString() else "—", false),
            Triple(ctx.getString(R.string.rt_bpm), if (heart > 0) heart.toString() else "—", false),
            Triple(ctx.getString(R.string.rt_sleep_caps), WidgetPaints.formatDuration(health.sleep), false),
            Triple(if (TempUnits.usesFahrenheit(ctx)) "mi" else "km", dist, false)
        )
        val margin = min(width, height) * 0.045f
        val cols = 3
        val cellW = (width - margin * 2f) / 3f
        // Three columns share the width with two margins, and two rows share the height with one
        // margin, so the cells touch the outer edges.
        val cellH = (height - margin) / 2f
        // The corner radius follows the cell height but is capped by style.edgePadding, with a
        // floor of 2 density units so small tiles stay rounded.
        var radius = min(cellH * 0.18f, style.edgePadding * 0.6f)
        val minRadius = WidgetPaints.densityUnit(style) * 2f
        if (radius < minRadius) {
            radius = minRadius
        }
        val inner = cellW * 0.1f
        for ((i, metric) in metrics.withIndex()) {
            val (labelText, value, wide) = metric
            val col = i % cols
            val row = i / cols
            val left = (cellW + margin) * col
            val top = (cellH + margin) * row
            val cell = RectF(left, top, left + cellW, top + cellH)
            WidgetPaints.drawPill(canvas, cell, style.getDividerColor(18), radius)

            val textWidth = cellW - inner * 2f
            val num = WidgetPaints.textPaint(SizeScale.scaledSize(19f, 0.34f * cellH, style), -0.02f, 0, 4, style)
            val cap = WidgetPaints.textPaint(SizeScale.scaledSize(10f, 0.075f * height, style), 0.07f, style.maxLines, 8, style)
            val valueLine = TextBlocks.fitText(value, num, textWidth, 0.6f)
            val labelLine = TextBlocks.fitText(labelText.uppercase(Locale.getDefault()), cap, textWidth, 0.6f)
            val lineGap = 0.05f * cellH
            // the steps cell is shifted up to leave room for its goal bar
            TextBlocks.drawFittedText(canvas, listOf(valueLine to num, labelLine to cap), cell.left + inner,
                cell.centerY() - (if (wide) 0.04f * cellH else 0f), lineGap, id = "NextTenData_text_12")

            if (wide) {
                val trackH = SizeScale.scaledSize(2f, lineGap, style)
                val ty = cell.bottom - 0.14f * cellH
                val half = trackH / 2f
                val tl = RectF(cell.left + inner, ty - half, cell.right - inner, ty + half)
                WidgetPaints.drawPill(canvas, tl, style.getDividerColor(32), half)
                // The bar fills toward a fixed 10,000 steps. Its width never drops below the track
                // height, so a small count still shows a round dot.
                val frac = (stepsFloat / 10000f).coerceIn(0f, 1f)
                if (frac > 0f) {
                    WidgetPaints.drawPill(canvas, RectF(tl.left, tl.top, max(tl.width() * frac, trackH) + tl.left, tl.bottom), style.hyphenation, half)
                }
            }
        }
    }

    /**
     * Shows a rendered moon-phase image on the left and, beside it, the illumination percentage,
     * the phase name and a caption counting down to the next full moon.
     */
    private fun drawMoonPhaseTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val phase = WidgetUtils.getMoonAge(System.currentTimeMillis())
        // The phase is treated as a 0..1 fraction of the cycle. For example, 0.25 gives (1 −
        // cos(π/2)) / 2 = 50% and 0.5 gives 100%.
        val illum = ((1.0 - cos(2.0 * PI * phase)) / 2.0 * 100.0).roundToInt().coerceIn(0, 100)
        // Adding 1.0 before the modulo keeps the result non-negative. For example, phase 0.25
        // gives 0.25 × 29.53 ≈ 7.4 days and phase 0.6 gives 0.9 × 29.53 ≈ 26.6 days, both scaled
        // by the mean synodic month.
        val daysToFull = (0.5 - phase + 1.0) % 1.0 * 29.530588853
        // Any phase within ±0.03 of 0.5 counts as full and shows the "full today" caption instead
        // of a countdown.
        val isFull = phase in 0.47..0.53

        val moonSize = min(height * 0.6f, 0.38f * width)
        val moonPx = moonSize.roundToInt()
        // The bitmap is rendered at no less than 16 px even when the tile is tiny.
        val moonBitmap = WidgetUtils.renderMoonPhaseIcon(phase, if (moonPx < 16) 16 else moonPx)
        val centerY = height / 2f
        val halfMoon = moonSize / 2f
        val moonRect = RectF(0f, centerY - halfMoon, moonSize, centerY + halfMoon)
        CanvasDrawer.drawBitmapInRect(canvas, "NextTenData_14", moonBitmap, moonRect, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

        val textLeft = 0.06f * width + moonSize
        // The text column gets the space right of the moon but never less than 30% of the width.
        var textWidth = width - textLeft
        val minTextWidth = 0.3f * width
        if (textWidth < minTextWidth) {
            textWidth = minTextWidth
        }
        val pct = WidgetPaints.textPaint(SizeScale.scaledSize(23f, 0.19f * height, style), -0.04f, 0, 4, style)
        val secondary = style.maxLines
        val phaseName = WidgetPaints.textPaint(SizeScale.scaledSize(10.5f, 0.085f * height, style), 0.02f, secondary, 8, style)
        val daysText = WidgetPaints.textPaint(SizeScale.scaledSize(9f, 0.068f * height, style), 0.03f, secondary, 8, style)
        val ctx = style.source as Context
        val caption = if (isFull) {
            ctx.getString(R.string.rt_moon_full) + " " + ctx.getString(R.string.rt_today).lowercase(Locale.getDefault())
        } else {
            // The count is rounded and never below 1, so a phase just outside the full window
            // still reads as at least one day.
            val days = daysToFull.roundToInt().coerceAtLeast(1)
            val fullInText = { ctx.resources.getQuantityString(R.plurals.moon_full_in, days, days) }
            // If looking up the plural resource throws NullPointerException, the face switches to
            // the paired one/other fallback strings.
            try {
                fullInText()
            } catch (e: NullPointerException) {
                ctx.getString(if (days == 1) R.string.moon_full_in_fallback_one else R.string.moon_full_in_fallback_other, days)
            }
        }
        TextBlocks.drawFittedText(canvas, listOf(
            TextBlocks.fitText("$illum%", pct, textWidth, 0.6f) to pct,
            TextBlocks.fitText(WidgetUtils.getMoonPhaseName(ctx, phase), phaseName, textWidth, 0.6f) to phaseName,
            TextBlocks.fitText(caption, daysText, textWidth, 0.6f) to daysText
        ), textLeft, centerY, height * 0.03f, id = "NextTenData_text_13")
    }

    /**
     * Draws a countdown to the date stored for this widget: a header with the event name, a large
     * "days left" or "ago" headline, the target date with an urgency pill, and a progress strip
     * with the percentage elapsed and days passed.
     */
    private fun drawCountdownTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val prefs = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val widgetId = style.widgetId
        val targetMillis = prefs.getLong("date_$widgetId", 0L)
        val side = min(width, height)
        // A missing or non-positive target date shows the empty state and nothing else.
        if (targetMillis <= 0L) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_counter_empty))
            return
        }
        val eventName = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString("event_$widgetId", "") ?: ""
        FaceParts.drawHeader(0.11f * side, side, canvas, style, eventName.ifBlank { ctx.getString(R.string.rt_counter) })

        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val todayMs = cal.timeInMillis
        // The date is a local midnight, so the span is whole days give or take the hour of a clock
        // change, which rounding takes out. 0 is "today".
        val daysLeft = ((targetMillis - todayMs) / 86_400_000.0).roundToInt()
        val setOn = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getLong("dateset_$widgetId", 0L).takeIf { it > 0L }
        val startMs = setOn ?: todayMs
        // Here the span is truncated rather than rounded, and at least 1. For example, if the date
        // was set 30 days before the target and 12 days remain, total is 30, passed is 18 and the
        // label reads 60%. Without a stored set-on date, the span starts today.
        val total = ((targetMillis - startMs) / 86_400_000L).toInt().coerceAtLeast(1)
        // Clamping keeps past events at a full bar and avoids negative values when the target
        // moved earlier.
        val passed = (total - daysLeft).coerceIn(0, total)

        // hero days number
        val numPaint = style.makePaint(style.boldTypeface(), 0.25f * side, style.limit)
        val headline = when {
            daysLeft > 0 -> ctx.getString(R.string.rt_counter_left, FaceParts.daysText(style, daysLeft))
            daysLeft == 0 -> ctx.getString(R.string.rt_today_is_the_day)
            else -> ctx.getString(R.string.rt_counter_ago, FaceParts.daysText(style, -daysLeft))
        }
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_4", TextBlocks.ellipsize(headline, numPaint, width), 0f, side * 0.42f, numPaint)

        // "to <date>" + urgency pill on one row
        val dateText = ctx.getString(R.string.rt_counter_to, WidgetUtils.formatDate(ctx, Date(targetMillis), "d MMM"))
        val mid = style.makePaint(style.regularTypeface(), side * 0.075f, style.maxLines)
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_5", dateText, 0f, side * 0.56f, mid)
        // The urgency pill is shown only for today or future dates: 3 days or fewer, up to 14
        // days, and beyond that.
        if (daysLeft >= 0) {
            val tag = ctx.getString(
                if (daysLeft <= 3) R.string.rt_counter_very_soon
                else if (daysLeft <= 14) R.string.rt_counter_soon
                else R.string.rt_counter_a_while
            )
            val pp = style.makePaint(style.boldTypeface(), side * 0.065f, style.hyphenation, 0.06f)
            val tw = pp.measureText(tag)
            val pillTop = 0.06f * side
            // The pill is right-aligned. Its width is the tag's measured width plus 0.055 × side
            // of padding on each side, and its height is 0.15 × side.
            val pill = RectF(width - tw - side * 0.055f * 2f, pillTop, width, 0.15f * side + pillTop)
            val pr = pill.height() / 2f
            val pillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            pillPaint.color = 0x22ffffff and style.hyphenation
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesOwn_6", pill, pr, pr, pillPaint)
            TextBlocks.drawTextLines(canvas, tag, pill.centerX(), pill.centerY(), pp, id = "DrawnFacesOwn_text_2")
        }

        // progress strip
        val barTop = height - 0.3f * side
        val track = RectF(0f, barTop, width, 0.055f * side + barTop)
        val passedF = passed.toFloat()
        val totalF = total.toFloat()
        FaceParts.drawProgressBar(passedF / totalF, canvas, track, style)
        val pct = style.makePaint(style.regularTypeface(), side * 0.07f, style.maxLines)
        val label = (passedF * 100f / totalF).roundToLong().toString() + "%"
        val footerY = height - side * 0.05f
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_7", label, 0f, footerY, pct)
        val spent = ctx.getString(R.string.rt_counter_passed, FaceParts.daysText(style, passed))
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_8", spent, width - pct.measureText(spent), footerY, pct)
    }

    /**
     * Draws a ring filled to the ratio of the two stored goal values, with a title above and the
     * two amounts inside.
     */
    private fun drawSavingsTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val widgetId = style.widgetId
        val saved = WidgetPrefs.getGoalTarget(ctx, widgetId)
        val goal = WidgetPrefs.getGoalCurrent(ctx, widgetId)
        val side = min(width, height)
        // This also ensures the division for the arc below is never by zero or by a negative
        // value.
        if (saved <= 0f) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_savings_empty))
            return
        }

        val cx = width / 2f
        val cy = height * 0.54f
        val ring = side * 0.36f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ring * 0.15f
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = style.getDividerColor(31)
        val rect = RectF(cx - ring, cy - ring, cx + ring, cy + ring)
        CanvasDrawer.drawArc(canvas, "DrawnFacesOwn_9", rect, -90f, 360f, false, paint)
        paint.color = style.hyphenation
        // The sweep is goal / saved, clamped to one turn. For example, 250 over 1000 is 0.25,
        // which gives 90° starting from the top.
        CanvasDrawer.drawArc(canvas, "DrawnFacesOwn_10", rect, -90f, (goal / saved).coerceIn(0f, 1f) * 360f, false, paint)

        val title = WidgetPrefs.getLabel(ctx, widgetId).ifBlank { ctx.getString(R.string.rt_savings) }
        val t1 = style.makePaint(style.regularTypeface(), 0.075f * side, style.maxLines, 0.14f)
        TextBlocks.drawTextLines(canvas, TextBlocks.ellipsize(title.uppercase(Locale.getDefault()), t1, width * 0.9f), cx, side * 0.1f, t1, id = "DrawnFacesOwn_text_3")
        val big = style.makePaint(style.boldTypeface(), 0.52f * ring, style.limit)
        val textWidth = ring * 1.6f
        TextBlocks.drawTextLines(canvas, TextBlocks.ellipsize(FaceParts.formatAmount(goal), big, textWidth), cx, cy - 0.12f * ring, big, id = "DrawnFacesOwn_text_4")
        val sub = style.makePaint(style.regularTypeface(), 0.24f * ring, style.maxLines)
        val ofText = ctx.getString(R.string.rt_savings_of, FaceParts.formatAmount(saved))
        TextBlocks.drawTextLines(canvas, TextBlocks.ellipsize(ofText, sub, textWidth), cx, ring * 0.36f + cy, sub, id = "DrawnFacesOwn_text_5")
    }

    /**
     * Converts a stored amount from a base currency into up to three target currencies, one row
     * each, using cached rates. A last-updated time appears at the top right when a fetch time is
     * recorded.
     */
    private fun drawCurrencyTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val widgetId = style.widgetId
        val home = WidgetPrefs.getMoneyBase(ctx, widgetId)
        val amount = WidgetPrefs.getMoneyAmount(ctx, widgetId)
        // Non-string entries are dropped and at most three targets are kept. An empty base or an
        // empty list shows the empty state.
        val others = WidgetPrefs.getMoneyTargets(ctx, widgetId).filterIsInstance<String>().take(3)
        val side = min(width, height)
        if (home.isEmpty() || others.isEmpty()) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_money_empty))
            return
        }

        @Suppress("UNCHECKED_CAST")
        var rates: Map<String, Double> = WidgetUtils.loadCurrencyRates(ctx, home) as Map<String, Double>
        // The hard-coded rates are used only for the preview. A real widget with no cached rates
        // shows "--" in every row.
        if (rates.isEmpty()) {
            rates = if (widgetId == PREVIEW_ID) {
                mapOf("EUR" to 0.9231, "USD" to 1.0847, "GBP" to 0.7912, "CHF" to 0.945, "RSD" to 117.21, "JPY" to 156.4)
            } else {
                emptyMap()
            }
        }

        val headSize = side * 0.19f
        val head = style.makePaint(style.boldTypeface(), headSize, style.limit)
        val headText = FaceParts.formatAmount(amount) + " " + home
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_11", TextBlocks.ellipsize(headText, head, width), 0f, headSize, head)
        val ts = ctx.getSharedPreferences("currency_data", Context.MODE_PRIVATE).getLong("fetched_at", 0L)
        // A fetch time of zero or less means no update time is shown.
        val stamp = if (ts <= 0L) "" else {
            val pattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
            ctx.getString(R.string.rt_money_updated, SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ts)))
        }
        if (stamp.isNotEmpty()) {
            val s2 = style.makePaint(style.regularTypeface(), side * 0.062f, style.maxLines)
            CanvasDrawer.drawText(canvas, "DrawnFacesOwn_12", stamp, width - s2.measureText(stamp), side * 0.1f, s2)
        }

        val rowTop = side * 0.3f
        // The rows share the height below 30% of the side equally. The text sizes are capped by
        // the side, so one or two rows don't produce oversized text.
        val rowH = (height - rowTop) / others.size
        val num = style.makePaint(style.boldTypeface(), min(0.42f * rowH, 0.13f * side), style.limit)
        val sub = style.makePaint(style.regularTypeface(), min(0.26f * rowH, 0.075f * side), style.maxLines)
        for ((i, code) in others.withIndex()) {
            val top = i * rowH + rowTop
            val rate = rates[code]
            val value = if (rate == null) "--" else FaceParts.formatAmount(rate.toFloat() * amount) + " " + code
            val baseline = 0.45f * rowH + top
            CanvasDrawer.drawText(canvas, "DrawnFacesOwn_13", value, 0f, baseline, num)
            if (rate != null) {
                // Locale.US keeps the decimal point the same everywhere. For example, "1 EUR =
                // 1.0847".
                val rateLabel = "1 " + home + " = " + String.format(Locale.US, "%.4f", rate)
                CanvasDrawer.drawText(canvas, "DrawnFacesOwn_14", rateLabel, width - sub.measureText(rateLabel), baseline, sub)
            }
            // Separators go between rows, so the last row has none.
            if (i < others.size - 1) {
                val sepY = 0.92f * rowH + top
                val sep = Paint()
                sep.color = style.getDividerColor(20)
                sep.strokeWidth = 1f
                CanvasDrawer.drawLine(canvas, "DrawnFacesOwn_15", 0f, sepY, width, sepY, sep)
            }
        }
    }

    /**
     * Shows the days until a bill due on a fixed day of the month, its amount if one is stored,
     * the due date, and how far through the month the due date is.
     */
    private fun drawBillTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val widgetId = style.widgetId
        val day = WidgetPrefs.getBillDay(ctx, widgetId)
        val side = min(width, height)
        if (day <= 0) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_bill_empty))
            return
        }

        val name = WidgetPrefs.getBillName(ctx, widgetId).ifBlank { ctx.getString(R.string.rt_bill) }
        FaceParts.drawHeader(0.11f * side, side, canvas, style, name)

        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val todayMs = cal.timeInMillis
        // next due date: this month, or next month once the day has passed
        if (cal.get(Calendar.DAY_OF_MONTH) > day) {
            cal.add(Calendar.MONTH, 1)
        }
        // Short months clamp the day. For example, a due day of 31 checked on 30 April becomes 30
        // April, which is 0 days away.
        cal.set(Calendar.DAY_OF_MONTH, min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        val dueMs = cal.timeInMillis
        // Rounding absorbs the hour gained or lost when a clock change falls between today and the
        // due date.
        val daysLeft = ((dueMs - todayMs) / 86_400_000.0).roundToInt()

        // hero countdown
        val hero = style.makePaint(style.boldTypeface(), 0.25f * side, style.limit)
        val headline = if (daysLeft == 0) {
            ctx.getString(R.string.rt_bill_today)
        } else {
            ctx.getString(R.string.rt_bill_in, ctx.resources.getQuantityString(R.plurals.rt_days_count, daysLeft, daysLeft))
        }
        val heroY = 0.42f * side
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_16", TextBlocks.ellipsize(headline, hero, 0.62f * width), 0f, heroY, hero)

        // amount due, if known
        val amount = WidgetPrefs.getBillAmount(ctx, widgetId)
        if (amount > 0f) {
            val a = style.makePaint(style.boldTypeface(), 0.17f * side, style.hyphenation)
            // Whole amounts are formatted directly. Otherwise the cents are rounded to two digits
            // and attached to the whole part. For example, 12.5 gives formatAmount(12.0) plus
            // ".50".
            val value = if (amount == amount.toLong().toFloat()) {
                FaceParts.formatAmount(amount)
            } else {
                val cents = (abs(amount) % 1f * 100).roundToLong().coerceIn(0L, 99L)
                String.format(Locale.US, "%s.%02d", FaceParts.formatAmount(amount - amount % 1f), cents)
            }
            CanvasDrawer.drawText(canvas, "DrawnFacesOwn_17", value, width - a.measureText(value), heroY, a)
        }

        val date = style.makePaint(style.regularTypeface(), side * 0.075f, style.maxLines)
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_18", WidgetUtils.formatDate(ctx, Date(dueMs), "d MMM"), 0f, side * 0.56f, date)

        // how far into the billing month we are
        val monthLen = cal.getActualMaximum(Calendar.DAY_OF_MONTH).toFloat()
        val stripTop = height - 0.3f * side
        val strip = RectF(0f, stripTop, width, 0.055f * side + stripTop)
        // For example, in a 31-day due month with 10 days left, the strip fills 21 / 31 ≈ 0.68.
        FaceParts.drawProgressBar(((monthLen - daysLeft) / monthLen).coerceIn(0f, 1f), canvas, strip, style)
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_19", ctx.getString(R.string.rt_bill_monthly), 0f, height - 0.05f * side, date)
    }

    /**
     * Shows the value of a stored share count at the latest cached quote, the profit or loss
     * against a stored cost per share, and a sparkline of recent closes.
     */
    private fun drawPortfolioTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val widgetId = style.widgetId
        val shares = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("shares_$widgetId", 0f)
        val side = min(width, height)
        if (shares <= 0f) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_portfolio_empty))
            return
        }

        val ticker = WidgetUtils.getStockSymbol(ctx, widgetId)
        var quote = WidgetUtils.loadStockQuote(ctx, ticker)
        if (quote == null && widgetId == PREVIEW_ID) {
            // The sample quote is used only for the preview when no quote is cached.
            quote = StockQuote(ticker, 214.3f, 1.24f, listOf(196f, 199f, 197f, 204f, 209f, 206f, 211f, 214.3f))
        }
        val headerSize = 0.11f * side
        // The header is drawn before checking the quote, so the waiting state still shows the
        // ticker and share count.
        FaceParts.drawHeader(headerSize, side, canvas, style, ticker + " · " + FaceParts.formatAmount(shares))
        if (quote == null) {
            FaceParts.drawEmptyState(width, height, canvas, style, ctx.getString(R.string.rt_portfolio_waiting))
            return
        }

        val value = quote.price * shares
        // A cost of zero or less skips the profit line.
        val buyIn = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("cost_$widgetId", 0f) * shares
        val hero = style.makePaint(style.boldTypeface(), side * 0.26f, style.limit)
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_20", TextBlocks.ellipsize(FaceParts.formatAmount(value), hero, 0.6f * width), 0f, 0.44f * side, hero)
        if (buyIn > 0f) {
            val profit = value - buyIn
            val up = profit >= 0f
            val pl = style.makePaint(style.boldTypeface(), headerSize, if (up) 0xFF34C759.toInt() else 0xFFFF3B30.toInt())
            CanvasDrawer.drawText(canvas, "DrawnFacesOwn_21",
                String.format(Locale.US, "%s%s (%+.1f%%)", if (up) "+" else "-", FaceParts.formatAmount(abs(profit)), profit / buyIn * 100f),
                0f, side * 0.62f, pl)
        }
        // sparkline
        val w = (0.36f * width).toInt()
        val h = (0.42f * height).toInt()
        // The chart needs more than 8 px each way and at least two closes. It is placed at the
        // bottom right with a margin of 0.06 × side, and its colour flag follows the day's change,
        // not the profit.
        if (w > 8 && h > 8 && quote.closes.size >= 2) {
            CanvasDrawer.drawBitmapAt(canvas, "DrawnFacesOwn_image_1", WidgetUtils.renderStockChart(quote.closes, w, h, quote.changePct >= 0f),
                width - w, height - h - side * 0.06f, null)
        }
    }

    /**
     * Draws a sticky-note card whose bottom-right corner is cut off, with the cut filled by a
     * folded flap, plus a title and up to four lines of this widget's note, or a placeholder when
     * the note is blank.
     */
    private fun drawNotesTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val note = ctx.getSharedPreferences("notes_data", Context.MODE_PRIVATE).getString("note_" + style.widgetId, "") ?: ""
        // sticky-note card with a folded bottom-right corner
        val fold = min(width, height) * 0.16f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dark = style.includePad
        paint.color = style.getDividerColor(if (dark) 26 else 15)
        val corner = min(width, height) * 0.07f
        val cornerSize = corner * 2f
        val card = Path()
        // The outline runs clockwise from the top-left. Three corners are rounded arcs, and the
        // bottom-right corner is replaced by a straight diagonal from (width, foldTop) to
        // (foldLeft, height).
        card.moveTo(corner, 0f)
        card.lineTo(width - corner, 0f)
        card.arcTo(RectF(width - cornerSize, 0f, width, cornerSize), -90f, 90f)
        val foldTop = height - fold
        card.lineTo(width, foldTop)
        val foldLeft = width - fold
        card.lineTo(foldLeft, height)
        card.lineTo(corner, height)
        card.arcTo(RectF(0f, height - cornerSize, cornerSize, height), 90f, 90f)
        card.lineTo(0f, corner)
        card.arcTo(RectF(0f, 0f, cornerSize, cornerSize), 180f, 90f)
        card.close()
        CanvasDrawer.drawPath(canvas, "DrawnFacesPersonal_4", card, paint)
        paint.color = style.getDividerColor(if (dark) 51 else 36)
        val flap = Path()
        // The flap is the triangle inside the cut corner, drawn in a stronger tone so it reads as
        // the folded-over paper.
        flap.moveTo(width, foldTop)
        flap.lineTo(foldLeft, height)
        flap.lineTo(foldLeft, foldTop)
        flap.close()
        CanvasDrawer.drawPath(canvas, "DrawnFacesPersonal_5", flap, paint)

        val inset = min(width, height) * 0.11f
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_6", ctx.getString(R.string.note_title).uppercase(Locale.getDefault()),
            inset, 0.06f * height + inset, style.makePaint(style.regularTypeface(), 0.075f * height, style.hyphenation, 0.14f))

        // body (max 4 lines)
        val body = style.makePaint(style.boldTypeface(), height * 0.115f, style.limit)
        // The outer save and translate shift the text by the inset. The inner pair further down
        // adds the top offset. Each restore undoes one save in reverse order.
        canvas.save()
        canvas.translate(inset, 0f)
        val text = note.ifBlank { ctx.getString(R.string.notes_placeholder) }
        val textWidth = width - inset * 2f
        val textTop = 0.15f * height + inset
        val prepared = CanvasDrawer.prepareText(canvas, "PersonalFaces_paragraph", text, body)
        val truncateAt = TextUtils.TruncateAt.END
        val paragraphPaint = prepared.paint
        // Pre-trimming to roughly four widths of text keeps the layout small. The StaticLayout
        // below still enforces the four-line limit with an end ellipsis.
        val clipped = TextUtils.ellipsize(text, paragraphPaint, 4 * textWidth, truncateAt).toString()
        val layoutWidth = textWidth.toInt()
        // The layout width is at least 1 px, so a tiny tile still gets a positive width.
        val layout = StaticLayout.Builder.obtain(clipped, 0, clipped.length, paragraphPaint, if (layoutWidth < 1) 1 else layoutWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(4)
            .setEllipsize(truncateAt)
            .setIncludePad(false)
            .build()
        canvas.save()
        canvas.translate(0f, textTop)
        layout.draw(canvas)
        canvas.restore()
        canvas.restore()
    }

    /**
     * Shows one row with the ticker on the left and, on the right, the price followed by the day's
     * change in green or red. A placeholder replaces both when no quote is cached.
     */
    private fun drawStockTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val widgetId = style.widgetId
        val ctx = style.source as Context
        val ticker = WidgetUtils.getStockSymbol(ctx, widgetId)
        val quote = WidgetUtils.loadStockQuote(ctx, ticker)
        val symbol = style.makePaint(style.boldTypeface(), 0.34f * height, style.limit)
        val baseline = height * 0.62f
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_32", ticker, 0f, baseline, symbol)
        if (quote == null) {
            val p = style.makePaint(style.regularTypeface(), 0.26f * height, style.maxLines)
            val ph = ctx.getString(R.string.value_placeholder)
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_33", ph, width - p.measureText(ph), baseline, p)
            return
        }
        val up = quote.changePct >= 0f
        val pct = style.makePaint(style.boldTypeface(), 0.26f * height, if (up) 0xFF30D158.toInt() else 0xFFE0393E.toInt())
        // The sign comes from changePct and the number is printed with abs, so zero counts as
        // "+0.00%".
        val pctText = String.format(Locale.US, "%s%.2f%%", if (up) "+" else "-", abs(quote.changePct))
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_34", pctText, width - pct.measureText(pctText), baseline, pct)
        val price = style.makePaint(style.regularTypeface(), 0.3f * height, style.maxLines)
        val px = String.format(Locale.US, "%.2f", quote.price)
        // The price is right-aligned against the percentage, 3% of the width to its left.
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_35", px, width - pct.measureText(pctText) - price.measureText(px) - 0.03f * width, baseline, price)
    }

    /**
     * Fills the tile with this widget's photo, clipped to rounded corners, or with a placeholder.
     * Over it goes a dark gradient on the lower part, then either a needs-location message or the
     * temperature with condition and location.
     */
    private fun drawWeatherBackground(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val radius = style.edgePadding
        val photo = WidgetHelper.loadPhoto(ctx, style.widgetId, 0, width.toInt(), height.toInt(), 900)
        val bounds = RectF(0f, 0f, width, height)
        val clip = Path()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        if (photo == null) {
            // Unless FaceParts.patternPlaceholders is set, an add-photo placeholder is drawn and
            // nothing else: no shade and no weather text.
            if (!FaceParts.patternPlaceholders) {
                PhotoDrawing.drawAddPlaceholder(radius, canvas, bounds, style)
                return
            }
            canvas.save()
            canvas.clipPath(clip)
            PhotoDrawing.drawGradientBackground(canvas, bounds, 0)
            canvas.restore()
        } else {
            PhotoDrawing.drawCoverBitmap(canvas, photo, bounds, clip, radius)
            // The bitmap is recycled right after drawing and must not be used again in this call.
            photo.recycle()
        }
        canvas.save()
        canvas.clipPath(clip)
        // darken the lower part so the text stays readable
        val shade = Paint(Paint.ANTI_ALIAS_FLAG)
        val shadeTop = height * 0.42f
        // The gradient runs from colour 0 at 42% of the height to a dark value at the bottom. The
        // clip set just above keeps it inside the rounded corners.
        shade.shader = LinearGradient(0f, shadeTop, 0f, height, 0, 0xB8000000.toInt(), Shader.TileMode.CLAMP)
        CanvasDrawer.drawRectCoords(canvas, "DrawnFacesPersonal_27", 0f, shadeTop, width, height, shade)
        shade.shader = null
        if (WidgetRegistry.needsLocation(ctx)) {
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_28", ctx.getString(R.string.weather_needs_location), 0.06f * width, 0.88f * height,
                style.makePaint(style.regularTypeface(), height * 0.09f, 0xCCFFFFFF.toInt()))
        } else {
            val temp = TempUnits.formatTemperature(ctx, WeatherUtils.currentTemperature(ctx))
            val tempPaint = style.makePaint(style.boldTypeface(), height * 0.3f, -1, -0.03f)
            val left = width * 0.06f
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_29", temp, left, height * 0.86f, tempPaint)
            val infoPaint = style.makePaint(style.regularTypeface(), height * 0.095f, 0xCCFFFFFF.toInt())
            val location = WeatherUtils.locationName(ctx)
            val condition = WeatherUtils.currentConditionLabel(ctx)
            // Condition and location share a column that starts 3% of the width past the measured
            // temperature. Both are ellipsized to the width left before the right margin.
            val infoLeft = 0.03f * width + (tempPaint.measureText(temp) + left)
            val infoWidth = width - infoLeft - left
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_30", TextBlocks.ellipsize(condition, infoPaint, infoWidth), infoLeft, height * 0.76f, infoPaint)
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_31", TextBlocks.ellipsize(location, infoPaint, infoWidth), infoLeft, height * 0.88f, infoPaint)
        }
        canvas.restore()
    }

    /**
     * Draws the first photo slot as a circle centred in the tile with a diameter equal to the
     * shorter side. A card for slot 0 stands in when no photo loads.
     */
    private fun drawPhotoCircle(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val radius = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val size = (2 * radius).toInt()
        val photo = WidgetHelper.loadPhoto(style.source as Context, style.widgetId, 0, size, size, 512)
        if (photo == null) {
            PhotoDrawing.drawCard(radius, 0, canvas, RectF(cx - radius, cy - radius, cx + radius, cy + radius), style)
        } else {
            val bounds = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
            val clip = Path()
            clip.addCircle(cx, cy, radius, Path.Direction.CW)
            PhotoDrawing.drawCoverBitmap(canvas, photo, bounds, clip, radius)
            photo.recycle()
        }
    }

    /**
     * Two side-by-side photo slots (0 and 1) with a 2% gap. An empty slot draws its own card, so
     * one photo can appear next to a placeholder.
     */
    private fun drawPhotoPair(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val gap = 0.02f * width
        val cellWidth = (width - gap) / 2f
        val radius = min(cellWidth, height) * 0.09f
        for (i in 0 until 2) {
            val left = (cellWidth + gap) * i
            val cell = RectF(left, 0f, left + cellWidth, height)
            val photo = WidgetHelper.loadPhoto(style.source as Context, style.widgetId, i, cellWidth.toInt(), height.toInt(), 512)
            if (photo == null) {
                PhotoDrawing.drawCard(radius, i, canvas, cell, style)
            } else {
                PhotoDrawing.drawCoverBitmap(canvas, photo, cell, null, radius)
                photo.recycle()
            }
        }
    }

    /**
     * A 2 × 2 grid of photo slots 0–3 filled row by row. Each cell loads its own bitmap at the
     * cell's size and recycles it after drawing.
     */
    private fun drawPhotoGrid(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val gap = min(width, height) * 0.02f
        val cellWidth = (width - gap) / 2f
        val cellHeight = (height - gap) / 2f
        val radius = min(cellWidth, cellHeight) * 0.14f
        for (i in 0 until 4) {
            val col = i % 2
            val row = i / 2
            val left = (cellWidth + gap) * col
            val top = (cellHeight + gap) * row
            val cell = RectF(left, top, left + cellWidth, top + cellHeight)
            val photo = WidgetHelper.loadPhoto(style.source as Context, style.widgetId, i, cellWidth.toInt(), cellHeight.toInt(), 320)
            if (photo == null) {
                PhotoDrawing.drawCard(radius, i, canvas, cell, style)
            } else {
                PhotoDrawing.drawCoverBitmap(canvas, photo, cell, null, radius)
                photo.recycle()
            }
        }
    }

    /**
     * Centred version of the stock face: ticker, price and coloured change, one below the other,
     * or a placeholder when no quote is cached.
     */
    private fun drawStockSummary(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val widgetId = style.widgetId
        val ctx = style.source as Context
        val ticker = WidgetUtils.getStockSymbol(ctx, widgetId)
        val quote = WidgetUtils.loadStockQuote(ctx, ticker)
        val cx = width / 2f
        TextBlocks.drawTextLines(canvas, ticker, cx, height * 0.16f, style.makePaint(style.regularTypeface(), 0.11f * height, style.maxLines, 0.14f), id = "DrawnFacesPersonal_text_6")
        if (quote == null) {
            TextBlocks.drawTextLines(canvas, ctx.getString(R.string.value_placeholder), cx, height * 0.5f,
                style.makePaint(style.regularTypeface(), 0.18f * height, style.maxLines), id = "DrawnFacesPersonal_text_7")
            return
        }
        val up = quote.changePct >= 0f
        TextBlocks.drawTextLines(canvas, String.format(Locale.US, "%.2f", quote.price), cx, height * 0.48f,
            style.makePaint(style.boldTypeface(), 0.28f * height, style.limit), id = "DrawnFacesPersonal_text_8")
        val pctText = String.format(Locale.US, "%s%.2f%%", if (up) "+" else "-", abs(quote.changePct))
        val pct = style.makePaint(style.boldTypeface(), height * 0.14f, if (up) 0xFF30D158.toInt() else 0xFFE0393E.toInt())
        TextBlocks.drawTextLines(canvas, pctText, cx, height * 0.76f, pct, id = "DrawnFacesPersonal_text_9")
    }

    /**
     * Reads the stored date and event title and hands the drawing to CountdownPainter. Without a
     * date, days is −1.
     */
    private fun drawCountdownDetail(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val prefs = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val widgetId = style.widgetId
        val target = prefs.getLong("date_$widgetId", 0L)
        val title = (ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString("event_$widgetId", "") ?: "")
            .ifBlank { ctx.getString(R.string.countdown_untitled) }
        val days = if (target > 0L) PhotoDrawing.daysUntil(target) else -1
        CountdownPainter(CountdownInfo(days, target, title)).draw(canvas, width, height, style)
    }

    /**
     * Counts the days since the stored date and shows them under the event title. A future or
     * missing date shows a placeholder instead of the number.
     */
    private fun drawCountdownValue(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val prefs = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val widgetId = style.widgetId
        val target = prefs.getLong("date_$widgetId", 0L)
        val title = (ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString("event_$widgetId", "") ?: "")
            .ifBlank { ctx.getString(R.string.countdown_untitled) }
        // days since the chosen date
        val daysSince = if (target > 0L) -PhotoDrawing.daysUntil(target) else -1
        // Without a date, the header asks the user to set one. Otherwise it shows the title in
        // capitals.
        val header = if (target <= 0L) ctx.getString(R.string.countdown_set) else title.uppercase(Locale.getDefault())
        val headerPaint = style.makePaint(style.regularTypeface(), 0.09f * height, style.maxLines, 0.14f)
        val cx = width / 2f
        TextBlocks.drawTextLines(canvas, header, cx, height * 0.2f, headerPaint, id = "DrawnFacesPersonal_text_10")
        // daysSince is negative for future dates, so those fall through to the placeholder, and
        // the "since" caption below is drawn under the same condition.
        if (target > 0L && daysSince >= 0) {
            TextBlocks.drawTextLines(canvas, daysSince.toString(), cx, height * 0.52f,
                style.makePaint(style.boldTypeface(), 0.34f * height, style.hyphenation), id = "DrawnFacesPersonal_text_12")
        } else {
            TextBlocks.drawTextLines(canvas, ctx.getString(R.string.value_placeholder), cx, height * 0.52f,
                style.makePaint(style.regularTypeface(), 0.18f * height, style.maxLines), id = "DrawnFacesPersonal_text_11")
        }
        if (target > 0L && daysSince >= 0) {
            TextBlocks.drawTextLines(canvas, ctx.getString(R.string.countdown_since), cx, height * 0.8f,
                style.makePaint(style.regularTypeface(), 0.1f * height, style.maxLines), id = "DrawnFacesPersonal_text_13")
        }
    }

    /**
     * Lists up to three to-do entries with a filled or outlined circle each. Blank slots are
     * skipped, and an empty-list message is shown when none remain.
     */
    private fun drawTodoTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val prefs = ctx.getSharedPreferences("todo_data", Context.MODE_PRIVATE)
        // Slots 1–3 are read in order and blank texts are dropped, so the remaining items move up
        // and there are no empty rows.
        val items = (1..3).map {
            val text = prefs.getString("todo_${it}_text", "") ?: ""
            val done = prefs.getBoolean("todo_${it}_done", false)
            text to done
        }.filter { !it.first.isBlank() }
        val title = ctx.getString(R.string.todo_title).uppercase(Locale.getDefault())
        val titleY = height * 0.1f
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_7", title, 0f, titleY, style.makePaint(style.regularTypeface(), 0.075f * height, style.maxLines, 0.14f))

        if (items.isEmpty()) {
            TextBlocks.drawTextLines(canvas, ctx.getString(R.string.todo_empty), width / 2f, height * 0.55f,
                style.makePaint(style.regularTypeface(), 0.085f * height, style.maxLines), id = "DrawnFacesPersonal_text_3")
            return
        }
        // Three rows share 72% of the height starting at 24%, whether or not all three are used.
        val rowH = 0.72f * height / 3f
        // Both item paints use titleY (10% of the height) as their text size. Done items switch to
        // the regular face in the secondary colour.
        val openPaint = style.makePaint(style.boldTypeface(), titleY, style.limit)
        val faded = style.makePaint(style.regularTypeface(), titleY, style.maxLines)
        val idx = Paint(Paint.ANTI_ALIAS_FLAG)
        for ((i, row) in items.withIndex()) {
            val (text, done) = row
            val cy = rowH / 2f + (i * rowH + 0.24f * height)
            val side = 0.2f * rowH
            // A done item gets a filled circle in the accent colour. An open item gets an outlined
            // circle whose stroke is 40% of its radius.
            idx.style = if (done) Paint.Style.FILL else Paint.Style.STROKE
            idx.strokeWidth = side * 0.4f
            idx.color = if (done) style.hyphenation else style.getDividerColor(77)
            CanvasDrawer.drawCircle(canvas, "DrawnFacesPersonal_8", side, cy, side, idx)
            val draw = if (done) faded else openPaint
            CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_9", TextBlocks.ellipsize(text, draw, width - side * 3.4f), side * 3f, 0.035f * height + cy, draw)
        }
    }

    /**
     * Draws a large decorative quote mark, the quote of the day fitted into the space above the
     * author line, and the author under the quote.
     */
    private fun drawQuoteTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        val (text, author) = WidgetRenderer.getQuoteOfDay(ctx)
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_10", "“", -width * 0.02f, height * 0.42f,
            style.makePaint(style.boldTypeface(), 0.62f * height, (0xFFFFFF and style.hyphenation) or 0x40000000))
        val attr = style.makePaint(style.regularTypeface(), height * 0.08f, style.hyphenation)
        val attrY = height - attr.descent()
        val attrGap = height * 0.13f
        val areaBottom = attrY - attrGap
        val density = ctx.resources.displayMetrics.density * style.lineSpacing
        val prepared = CanvasDrawer.prepareText(canvas, "PersonalFaces_paragraph", text,
            style.makePaint(style.boldTypeface(), 0.105f * height, style.limit))
        var top = 0.32f * height
        val quotePaint = prepared.paint
        // The first attempt keeps the paint's size and starts at 32% of the height. A null result
        // means it did not fit.
        var layout = PhotoDrawing.fitTextLayout(text, quotePaint, width, areaBottom - top, quotePaint.textSize, false)
        if (layout == null) {
            // too long for the large size: start higher and shrink to fit
            top = height * 0.24f
            // The second attempt starts higher and allows shrinking down to the larger of 6.8% of
            // the height and 9 density units times style.lineSpacing. The !! requires that this
            // attempt returns a layout.
            layout = PhotoDrawing.fitTextLayout(text, quotePaint, width, areaBottom - top, max(0.068f * height, density * 9f), true)!!
        }
        canvas.save()
        canvas.translate(0f, top)
        layout.draw(canvas)
        canvas.restore()
        // The author line follows the layout's actual height plus the gap, so it moves up for
        // short quotes.
        CanvasDrawer.drawText(canvas, "DrawnFacesPersonal_11", "— $author", 0f, top + layout.height + attrGap, attr)
    }

    /**
     * Shows the current time and date on the left, an alarm card on the right with a drawn bell
     * and the next alarm time, a bar for the progress from midnight to the alarm, and the time
     * left until it rings.
     */
    private fun drawAlarmTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val ctx = style.source as Context
        // A preview invents an alarm at 07:30 tomorrow, formatted the way the real clock would be.
        val alarm = if (style.widgetId == PREVIEW_ID) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.HOUR_OF_DAY, 7)
            cal.set(Calendar.MINUTE, 30)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val pattern = if (WidgetUtils.is24HourFormat(ctx)) WidgetUtils.formatTimePatternFromPrefs(ctx, "HH:mm") else "h:mm a"
            AlarmInfo(cal.timeInMillis, SimpleDateFormat(pattern, Locale.getDefault()).format(cal.time))
        } else {
            WidgetUtils.getNextAlarmInfo(ctx)
        }

        // The left column ends at 55% of the width and the card starts at 60%, leaving a 5%
        // gutter.
        val splitX = width * 0.55f
        val clockPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(50f, 0.4f * height, style), 0, -0.05f, 4)
        CanvasDrawer.drawText(canvas, "NextTenClock_text_22", TextBlocks.fitText(WidgetRenderer5.currentClockText(ctx), clockPaint, splitX, 0.6f), 0f, height * 0.47f, clockPaint)
        val datePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(11f, height * 0.1f, style), style.maxLines, 0.08f, 8)
        WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_23", WidgetRenderer5.caps(WidgetRenderer5.formatWithPattern(ctx, "EEE, MMM d")), 0f, height * 0.66f, datePaint, splitX)

        val cardLeft = width * 0.6f
        val alarmRect = RectF(cardLeft, 0f, width, 0.72f * height)
        WidgetRenderer5.drawCard(canvas, "NextTenClock_28", alarmRect, style.getDividerColor(20), SizeScale.scaledSize(14f, height * 0.12f, style))
        val pad = SizeScale.scaledSize(12f, alarmRect.width() * 0.1f, style)
        val symbolSize = SizeScale.scaledSize(18f, alarmRect.height() * 0.28f, style)
        val symbolCy = alarmRect.height() * 0.27f + alarmRect.top
        val cx = symbolSize / 2f + (alarmRect.left + pad)
        val accent = style.hyphenation
        val stroke = WidgetRenderer5.strokePaint(accent, max(WidgetRenderer5.getDensityScaleF(style) * 1.5f, 0.13f * symbolSize))

        // bell icon
        val r = 0.42f * symbolSize
        // The bell is a half-circle dome, two flared sides, a rim line and a clapper dot. Every
        // measurement scales with symbolSize.
        val bellY = symbolCy - 0.08f * symbolSize
        val bellLeft = cx - r
        val bellRight = cx + r
        CanvasDrawer.drawArc(canvas, "NextTenClock_1", RectF(bellLeft, bellY - r, bellRight, bellY + r), 180f, 180f, false, stroke)
        val bellBottom = symbolSize * 0.34f + symbolCy
        val flare = 1.2f * r
        CanvasDrawer.drawLine(canvas, "NextTenClock_2", bellLeft, bellY, cx - flare, bellBottom, stroke)
        CanvasDrawer.drawLine(canvas, "NextTenClock_3", bellRight, bellY, cx + flare, bellBottom, stroke)
        val rim = r * 1.4f
        CanvasDrawer.drawLine(canvas, "NextTenClock_4", cx - rim, bellBottom, cx + rim, bellBottom, stroke)
        CanvasDrawer.drawCircle(canvas, "NextTenClock_5", cx, 0.18f * symbolSize + bellBottom, symbolSize * 0.12f, WidgetRenderer5.fillPaint(accent))

        val smallSize = 0.085f * height
        val labelPaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(10f, smallSize, style), style.maxLines, 0.08f, 8)
        val labelLeft = symbolSize * 1.35f + (alarmRect.left + pad)
        val alarmLabel = TextBlocks.fitText(ctx.getString(R.string.rt_alarm_caps), labelPaint, alarmRect.right - pad - labelLeft, 0.6f)
        TextBlocks.drawFittedText(canvas, listOf(alarmLabel to labelPaint), labelLeft, symbolCy, id = "NextTenClock_text_24")

        val innerW = alarmRect.width() - 2f * pad
        if (alarm != null) {
            val timePaint = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(22f, alarmRect.height() * 0.34f, style), 0, -0.02f, 4)
            WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_25", alarm.displayTime, alarmRect.left + pad, alarmRect.height() * 0.8f + alarmRect.top, timePaint, innerW)
        } else {
            val noneP = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(13f, alarmRect.height() * 0.2f, style), style.maxLines, 0f, 24)
            WidgetRenderer5.drawTextFitted(canvas, "NextTenClock_text_26", ctx.getString(R.string.alarm_none), alarmRect.left + pad, alarmRect.height() * 0.78f + alarmRect.top, noneP, innerW)
        }

        // progress from midnight until the alarm
        val alarmTime = alarm?.triggerTime
        // The ratio is time elapsed since local midnight over the span from midnight to the alarm.
        // For example, at 22:00 with an alarm at 07:30 tomorrow it is 22 / 31.5 ≈ 0.70. Without an
        // alarm, or when the span is not positive, it is 0.
        val ratio = if (alarmTime != null) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val start = cal.timeInMillis
            val total = (alarmTime - start).toFloat()
            if (total > 0f) ((System.currentTimeMillis() - start) / total).coerceIn(0f, 1f) else 0f
        } else 0f
        val trackH = SizeScale.scaledSize(6f, 0.05f * height, style)
        val trackBottom = 0.84f * height
        WidgetRenderer5.drawProgress(canvas, "NextTenClock_29", "NextTenClock_30", style, RectF(0f, trackBottom - trackH, width, trackBottom), ratio)

        if (alarmTime != null) {
            val eqP = WidgetRenderer5.createLabelPaint(style, SizeScale.scaledSize(10f, smallSize, style), style.maxLines, 0.04f, 8)
            val remaining = alarmTime - System.currentTimeMillis()
            // An alarm already in the past counts as zero minutes left. For example, 95 minutes
            // gives h = 1 and min = 35, which reads "1h 35m".
            val totalMinutes = ((if (remaining < 0L) 0L else remaining) / 60_000L).toInt()
            val h = totalMinutes / 60
            val min = totalMinutes % 60
            val eqLine = if (h == 0) {
                ctx.getString(R.string.rt_in_minutes, min)
            } else {
                ctx.getString(R.string.rt_in_hours, if (min == 0) "${h}h" else "${h}h ${min}m")
            }
            // The line is right-aligned at the edge and limited to a width equal to cardLeft.
            WidgetRenderer5.drawTextFittedEnd(canvas, "NextTenClock_text_27", eqLine, width, height * 0.97f, eqP, cardLeft)
        }
    }

    /**
     * Builds a full weather face from top to bottom: location, temperature with condition and
     * feels-like, a five-hour forecast row, and up to five days of low/high range bars scaled to
     * the week. The preview uses fixed sample values throughout.
     */
    private fun drawWeatherTile(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val smallSize = height * 0.042f
        val secondary = style.maxLines
        val label = WidgetPaints.textPaint(SizeScale.scaledSize(11f, smallSize, style), 0.075f, secondary, 8, style)
        val preview = style.widgetId == PREVIEW_ID
        val ctx = style.source as Context
        // A blank saved location shows the generic weather label in place of a place name.
        val location = if (preview) "Belgrade" else {
            val saved = ctx.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString("last_location", "") ?: ""
            if (saved.isBlank()) ctx.getString(R.string.rt_weather) else saved
        }
        CanvasDrawer.drawText(canvas, "NextTenData_3", TextBlocks.fitText(location.uppercase(Locale.getDefault()), label, width, 0.6f), 0f, 0.065f * height, label)

        val big = WidgetPaints.textPaint(SizeScale.scaledSize(52f, 0.19f * height, style), -0.045f, 0, 4, style)
        val temp = WidgetPaints.currentTemp(style)
        CanvasDrawer.drawText(canvas, "NextTenData_4", temp, 0f, height * 0.265f, big)
        val bigWidth = width * 0.05f + big.measureText(temp)

        // The condition column starts after the temperature plus 5% of the width, but keeps at
        // least 20% of the width even if that overlaps the number.
        var descWidth = width - bigWidth
        val minDescWidth = 0.2f * width
        if (descWidth < minDescWidth) {
            descWidth = minDescWidth
        }
        val desc = WidgetPaints.textPaint(SizeScale.scaledSize(14f, 0.056f * height, style), 0f, 0, 28, style)
        val sub = WidgetPaints.textPaint(SizeScale.scaledSize(10.5f, smallSize, style), 0.05f, secondary, 8, style)
        val condition = if (preview) ctx.getString(R.string.rt_cond_clear)
            else if (WidgetPaints.hasWeather(ctx)) WeatherUtils.currentConditionLabel(ctx) else ctx.getString(R.string.rt_weather)
        val conditionText = TextBlocks.fitText(condition, desc, descWidth, 0.6f)
        val feels = if (preview) TempUnits.formatTemperature(ctx, 20f)
            else if (WidgetPaints.hasWeather(ctx)) TempUnits.formatTemperature(ctx, WeatherUtils.currentFeelsLike(ctx)) else "—"
        val feelsText = TextBlocks.fitText(ctx.getString(R.string.rt_feels_short, feels), sub, descWidth, 0.6f)
        val lineGap = height * 0.012f
        TextBlocks.drawFittedText(canvas, listOf(conditionText to desc, feelsText to sub), bigWidth, height * 0.205f, lineGap, id = "NextTenData_text_1")

        // 5-hour forecast row
        val rowTop = height * 0.32f
        CanvasDrawer.drawLine(canvas, "NextTenData_5", 0f, rowTop, width, rowTop, WidgetPaints.dividerPaint(style, 50))
        // Hours whose start is more than 30 minutes old are skipped, so the first one is now.
        val since = System.currentTimeMillis() / 1000L - 1800L
        // Up to five hours are shown, and empty cells get dashes. The first cell is labelled "now"
        // rather than by its clock time.
        val next = WidgetPaints.hourlyForecast(style).filter { it.epoch >= since }.take(5)
        val cell = width / 5
        val usable = 0.7f * cell
        for (i in 0 until 5) {
            val h = next.getOrNull(i)
            val t = WidgetPaints.textPaint(SizeScale.scaledSize(9.5f, height * 0.036f, style), 0.06f, secondary, 8, style)
            val v = WidgetPaints.textPaint(SizeScale.scaledSize(15f, 0.058f * height, style), 0f, 0, 20, style)
            val time = if (h == null) "—" else if (i == 0) ctx.getString(R.string.rt_now) else {
                val pattern = if (WidgetUtils.is24HourFormat(ctx)) WidgetUtils.formatTimePatternFromPrefs(ctx, "HH") else "ha"
                SimpleDateFormat(pattern, Locale.getDefault()).format(Date(h.epoch * 1000L))
            }
            val timeLabel = time.uppercase(Locale.getDefault())
            val value = h?.let { TempUnits.formatTemperature(ctx, it.temp.toFloat()) } ?: "—"
            val timeToShow = TextBlocks.fitText(timeLabel, t, usable, 0.6f)
            val valToShow = TextBlocks.fitText(value, v, usable, 0.6f)
            TextBlocks.drawFittedText(canvas, listOf(timeToShow to t, valToShow to v), (i + 0.5f) * cell, 0.425f * height,
                lineGap, TextAlign.CENTER, "NextTenData_text_2")
        }

        // 5-day outlook
        val sepY = 0.53f * height
        CanvasDrawer.drawLine(canvas, "NextTenData_6", 0f, sepY, width, sepY, WidgetPaints.dividerPaint(style, 50))
        // The preview builds five days labelled today, then short weekday names from the calendar.
        // A real widget takes the first five DailyForecasts entries and shows a no-data message
        // when there are none.
        val daily = (if (!preview) DailyForecasts.load(ctx) else {
            val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
            val cal = Calendar.getInstance()
            listOf(14.0 to 22.0, 13.0 to 24.0, 15.0 to 25.0, 12.0 to 20.0, 11.0 to 19.0).mapIndexed { i, (lo, hi) ->
                val dayName = if (i == 0) ctx.getString(R.string.rt_today) else {
                    val dayCal = cal.clone() as Calendar
                    dayCal.add(Calendar.DAY_OF_MONTH, i)
                    dayFormat.format(dayCal.time)
                }
                ForecastDay(dayName, lo, hi, if (i == 3) 1183 else 1000)
            }
        }).take(5)
        if (daily.isEmpty()) {
            val p = WidgetPaints.textPaint(SizeScale.scaledSize(11f, 0.045f * height, style), 0.05f, secondary, 8, style)
            TextBlocks.drawTextLines(canvas, TextBlocks.ellipsize(ctx.getString(R.string.rt_no_data), p, width), width / 2f, height * 0.76f, p, id = "NextTenData_text_3")
            return
        }
        // Every bar is scaled to the lowest and highest temperatures of the whole list, so the
        // days can be compared along one scale. A zero range falls back to 1.
        val lo = daily.minOf { it.tempMin }
        val hi = daily.maxOf { it.tempMax }
        val range = (hi - lo).takeIf { it > 0.0 } ?: 1.0
        // The rain chance is the highest among the hours shown above, and only when it is above
        // zero.
        val maxChance = next.maxOfOrNull { it.rainChance }?.takeIf { it > 0 }

        val top = height * 0.56f
        // Row height is capped at 10% of the tile, so fewer days leave empty space at the bottom.
        val rowH = min((height - top) / daily.size, 0.1f * height)
        val xDay = width * 0.28f
        val xLow = width * 0.42f
        val barL = 0.445f * width
        val barR = 0.815f * width
        val xHigh = width * 0.86f
        val barH = SizeScale.scaledSize(4f, rowH * 0.13f, style)
        val gap = SizeScale.scaledSize(2f, rowH * 0.06f, style)

        for ((i, d) in daily.withIndex()) {
            var centerY = (i + 0.5f) * rowH + top
            val dayPaint = WidgetPaints.textPaint(SizeScale.scaledSize(12.5f, rowH * 0.42f, style), 0f, 0, 28, style)
            val lowPaint = WidgetPaints.textPaint(SizeScale.scaledSize(11f, rowH * 0.36f, style), 0f, secondary, 24, style)
            val highPaint = WidgetPaints.textPaint(SizeScale.scaledSize(12f, 0.38f * rowH, style), 0f, 0, 20, style)
            val dayText = TextBlocks.fitText(d.shortName, dayPaint, xDay * 0.92f, 0.6f)
            TextBlocks.drawFittedText(canvas, listOf(dayText to dayPaint), 0f, centerY, id = "NextTenData_text_4")
            val lowText = TextBlocks.fitText(TempUnits.formatTemperature(ctx, d.tempMin.toFloat()), lowPaint, width * 0.13f, 0.6f)
            TextBlocks.drawFittedText(canvas, listOf(lowText to lowPaint), xLow, centerY, align = TextAlign.END, id = "NextTenData_text_5")
            val highText = TextBlocks.fitText(TempUnits.formatTemperature(ctx, d.tempMax.toFloat()), highPaint, 0.14f * width, 0.6f)
            TextBlocks.drawFittedText(canvas, listOf(highText to highPaint), xHigh, centerY, id = "NextTenData_text_6")

            // rain chance above the first bar, only when it fits in the row
            val chancePaint = WidgetPaints.textPaint(SizeScale.scaledSize(9f, rowH * 0.3f, style), 0.04f, secondary, 8, style)
            val fm = chancePaint.fontMetrics
            val cTextHeight = fm.descent - fm.ascent
            // Only the first row can show the chance, and only when the text, gap and bar fit
            // within 85% of the row height.
            val showChance = i == 0 && maxChance != null && cTextHeight + gap + barH <= 0.85f * rowH
            if (showChance) {
                // When the chance is shown, the bar moves down by half of the text height plus
                // gap, so the text and bar together stay centred in the row.
                centerY = (cTextHeight + gap) / 2f + centerY
            }
            if (showChance) {
                TextBlocks.drawTextLines(canvas, "$maxChance%", (barL + barR) / 2f, centerY - barH / 2f - gap - cTextHeight / 2f, chancePaint,
                    barR - barL, id = "NextTenData_text_7")
            }
            val r = barH / 2f
            val track = RectF(barL, centerY - r, barR, centerY + r)
            WidgetPaints.drawPill(canvas, track, style.getDividerColor(32), r)
            val barWidth = barR - barL
            // For example, with a week from 11 to 25 (range 14), a day from 14 to 22 spans 0.21 to
            // 0.79 of the track.
            val x0 = ((d.tempMin - lo) / range).toFloat().coerceIn(0f, 1f) * barWidth + barL
            val x1 = ((d.tempMax - lo) / range).toFloat().coerceIn(0f, 1f) * barWidth + barL
            // The filled part is at least the bar's height wide, so a day with equal low and high
            // still shows a dot, and it never extends past the track.
            WidgetPaints.drawPill(canvas, RectF(x0, track.top, min(max(x1, x0 + barH), barR), track.bottom), style.hyphenation, r)
        }
    }

    /**
     * Painters compare style.widgetId with this value to switch to built-in sample data instead of
     * stored data.
     */
    private companion object {
        /** Widget id used when rendering previews. */
        const val PREVIEW_ID = 2147483640
    }
}
