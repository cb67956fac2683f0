/*
 * Paints one of many widget faces onto a Canvas, chosen by the style number given to the
 * constructor. When a face is painted it reads the clock, shared preferences, the sticky battery
 * broadcast, storage and memory figures, cached photos or the weather helpers it needs. The
 * renderer itself keeps nothing between calls. Each face sizes its shapes and text as fractions of
 * the given width and height, usually capped by a density-scaled size. Drawing goes through
 * CanvasDrawer, CanvasWidgets and WidgetRenderer5 helpers, with a string tag for each element. The
 * TextStyle argument supplies typefaces and colors, and faces that need a Context cast cfg.source
 * to one.
 */
package app.widget.render

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.BatteryManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import app.widget3.CanvasDrawer
import app.widget3.WidgetDefaults.KNOWN_DEVICES
import app.widget3.LocationHelper
import app.widget3.StorageInfo
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import app.widget3.WidgetDefaults.hasBluetoothPermission
import app.widget3.WidgetDefaults.loadDevices
import app.widget3.Device2
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.ForecastDay
import com.cyvinix.one4widgets.data.WeatherApi
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Holds only the face number, and every face recomputes its layout from w, h and cfg on each call,
 * so one instance can paint its face at any size.
 */
class FaceRenderer2(val style: Int) : CanvasPainter {

    /**
     * Maps styles 0 to 28 onto faces. Any other value, including a negative one, falls through to
     * the minimal forecast face, so an unknown style still paints something rather than nothing.
     */
    override fun draw(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        when (style) {
            0  -> drawMinimal(canvas, w, h, cfg)
            1  -> drawDefault(canvas, w, h, cfg)
            2  -> drawFreshWeek(canvas, w, h, cfg)
            3  -> drawFreshWeather(canvas, w, h, cfg)
            4  -> drawBattery(canvas, w, h, cfg)
            5  -> drawAnalog(canvas, w, h, cfg)
            6  -> drawHomeTenMoment(canvas, w, h, cfg)
            7  -> drawHomeTenBluetooth(canvas, w, h, cfg)
            8  -> drawHomeTenRings(canvas, w, h, cfg)
            9  -> drawHomeTenPhotoClock(canvas, w, h, cfg)
            10 -> drawHomeTenFilmstrip(canvas, w, h, cfg)
            11 -> drawHomeTenStack(canvas, w, h, cfg)
            12 -> drawHomeTenPhotoMosaic(canvas, w, h, cfg)
            13 -> drawHomeTenTodo(canvas, w, h, cfg)
            14 -> drawHomeTenNote(canvas, w, h, cfg)
            15 -> drawHomeTenHabits(canvas, w, h, cfg)
            16 -> drawHomeTenFocus(canvas, w, h, cfg)
            17 -> drawFreshClock(canvas, w, h, cfg)
            18 -> drawLatestWeather(canvas, w, h, cfg)
            19 -> drawLatestWeek(canvas, w, h, cfg)
            20 -> drawLatestBattery(canvas, w, h, cfg)
            21 -> drawLatestStats(canvas, w, h, cfg)
            22 -> drawMonthGrid(canvas, w, h, cfg)
            23 -> drawMinimalCentered(canvas, w, h, cfg)
            24 -> drawMinimalSplitTime(canvas, w, h, cfg)
            25 -> drawDayProgress(canvas, w, h, cfg)
            26 -> drawDateBar(canvas, w, h, cfg)
            27 -> drawDayArc(canvas, w, h, cfg)
            28 -> drawCompact(canvas, w, h, cfg)
            else -> drawMinimalForecast(canvas, w, h, cfg)
        }
    }

    /**
     * Puts the time at top left and the date right-aligned in about the same band. Below them a
     * row of 24 hour bars fills as the day passes.
     */
    private fun drawMinimal(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val cal = Calendar.getInstance()
        // Minutes since midnight divided by the 1440 minutes in a day. At 06:30 this is 390 / 1440
        // ≈ 0.271.
        val dayFraction = (cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) / 1440f

        // Time – dominant
        val timeSize = min(h * 0.30f, WidgetRenderer5.getDensityScaleC(cfg) * 29f)
        val timePaint = TextStyle.makePaint(cfg, cfg.typefaceBold, timeSize, cfg.limit, -0.035f)
        val ctx = cfg.source as Context
        val timePattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
        val fmt = SimpleDateFormat(timePattern, Locale.getDefault())
        CanvasDrawer.drawTextAt(canvas, "FiveMoreFaces_10", fmt.format(Date()), 0f, h * 0.33f, timePaint)

        // Date – secondary
        val dateSize = min(h * 0.18f, WidgetRenderer5.getDensityScaleC(cfg) * 17f)
        val datePaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, dateSize, cfg.maxLines, 0.07f)
        val dateStr = WidgetUtils.formatDate(ctx, Date(), "EEE, d MMM").uppercase(Locale.getDefault())
        val maxDateW = w * 0.48f
        val fittedDate = CanvasWidgets.ellipsizeText(dateStr, datePaint, maxDateW)
        // Ellipsizes the date to 48% of the width, then right-aligns it by starting at the width
        // minus its measured width. This keeps it clear of the time drawn from the left edge.
        CanvasDrawer.drawTextAt(canvas, "FiveMoreFaces_11", fittedDate, w - datePaint.measureText(fittedDate), h * 0.29f, datePaint)

        // 24h progress bar at bottom, one bar per hour
        val barGap = min(w * 0.009f, WidgetRenderer5.getDensityScaleC(cfg) * 3f)
        // Twenty-four bars share the width with 23 gaps between them, so the last bar ends exactly
        // at w. With w = 300 and a 2 px gap, each bar is (300 - 46) / 24 ≈ 10.6 px wide.
        val barW = (w - barGap * 23f) / 24f
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 24) {
            val x = i * (barW + barGap)
            // A bar fills once its hour has started. At 06:30 (fraction ≈ 0.271), bars 0 to 6 pass
            // i / 24 < fraction, so seven bars are filled. At 00:00 no bar is filled.
            val filled = i / 24f < dayFraction
            val rect = RectF(x, h * 0.57f, x + barW, h * 0.84f)
            barPaint.color = if (filled) cfg.hyphenation else cfg.getDividerColor(32)
            // A corner radius of half the bar width fully rounds both ends of each bar.
            CanvasDrawer.drawRoundRect(canvas, "FiveMoreFaces_12", rect, barW / 2f, barW / 2f, barPaint)
        }
    }

    /**
     * Splits the widget at 65% of its width. Time and date go on the left; on the right, a ring of
     * twelve five-minute dots surrounds the zero-padded minute.
     */
    private fun drawDefault(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val cal = Calendar.getInstance()
        val min = cal.get(Calendar.MINUTE)

        // Left panel: time + date
        val rightStart = w * 0.65f
        val timeSize = min(h * 0.38f, WidgetRenderer5.getDensityScaleC(cfg) * 52f)
        val timePaint = TextStyle.makePaint(cfg, cfg.typefaceBold, timeSize, cfg.limit, -0.045f)
        val ctx = cfg.source as Context
        val timePattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
        val fmt = SimpleDateFormat(timePattern, Locale.getDefault())
        val timeStr = fmt.format(Date())
        // The time and date may use at most 92% of the left panel, which ends where the dot ring's
        // panel starts.
        val maxTimeW = rightStart * 0.92f
        val fitted = CanvasWidgets.shrinkTextToFit(timeStr, timePaint, maxTimeW, 0.65f)
        CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_1", fitted, 0f, h * 0.43f, timePaint)

        val dateStr = WidgetUtils.formatDate(ctx, cal.time, "EEE, d MMM").uppercase(Locale.getDefault())
        val datePaint = createNumberPaint(h, 12f, cfg)
        CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_2", CanvasWidgets.ellipsizeText(dateStr, datePaint, maxTimeW), 0f, h * 0.72f, datePaint)

        // Right panel: 12 dots minute ring
        val rightW = w - rightStart
        val cx = rightW / 2f + rightStart
        val cy = h * 0.5f
        // The ring radius is 34% of the smaller side of the right panel, so the ring fits whether
        // that panel is wide or tall.
        val ringR = min(rightW, h) * 0.34f
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 12) {
            // Dots are thirty degrees apart, shifted by -90 so dot 0 sits at twelve o'clock and
            // the ring runs clockwise in screen coordinates.
            val angle = Math.toRadians(i * 30.0 - 90.0)
            // Each dot stands for five minutes. At minute 37, current is 7, so dots 0 to 7 are
            // filled and dot 7 is drawn larger. At minute 0, only dot 0 is filled and enlarged.
            val current = min / 5
            dotPaint.color = if (i <= current) cfg.hyphenation else cfg.getDividerColor(36)
            CanvasDrawer.drawCircle(canvas, "FreshFiveFaces_3", cos(angle).toFloat() * ringR + cx, sin(angle).toFloat() * ringR + cy,
                (if (i == current) 0.075f else 0.045f) * ringR, dotPaint)
        }
        val minNumSize = min(h * 0.24f, WidgetRenderer5.getDensityScaleC(cfg) * 31f)
        val minNumPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, minNumSize, cfg.limit, -0.035f)
        // The minute is zero-padded to two digits, so 5 becomes 05. It sits slightly above the
        // ring center, leaving room for the label below.
        CanvasWidgets.drawFittedTextDefaults(canvas, String.format(Locale.getDefault(), "%02d", min), cx, cy * 0.94f, minNumPaint, 0f, "FreshFiveFaces_text_1")
        val minLabelPaint = createNumberPaint(h, 9f, cfg)
        CanvasWidgets.drawFittedTextDefaults(canvas, CanvasWidgets.ellipsizeText("/ 60", minLabelPaint, ringR * 1.15f), cx, cy * 1.28f, minLabelPaint, 0f, "FreshFiveFaces_text_2")
    }

    /**
     * Draws seven rounded cells for the current week, starting on the preferred first day. Today's
     * cell is filled with cfg.hyphenation and its labels are white.
     */
    private fun drawFreshWeek(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val cal = Calendar.getInstance()
        val prefs = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        // Only Calendar.SUNDAY or Calendar.MONDAY is accepted from the saved preference. The
        // default 0, or any other value, falls back to Sunday if the default-locale calendar
        // starts weeks on Sunday, and to Monday otherwise.
        var weekStart = prefs.getInt("week_start", 0)
        val sysDefault = Calendar.getInstance().firstDayOfWeek
        if (weekStart != Calendar.SUNDAY && weekStart != Calendar.MONDAY) {
            weekStart = if (sysDefault == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        cal.firstDayOfWeek = weekStart
        // Counts the days since the week started. On a Wednesday (4) with a Monday start (2), this
        // is (4 - 2 + 7) % 7 = 2. The +7 keeps the result non-negative: Sunday (1) with a Monday
        // start gives 6, not -1.
        val todayIndex = (cal.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + 7) % 7
        // A copy is walked back to the first day of the week and then advanced once per cell,
        // which leaves cal on today.
        val day = (cal.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -todayIndex) }

        val density = ctx.resources.displayMetrics.density
        val scale = cfg.sizeScale
        // The gap is 1.2% of the width but no more than 4 density-scaled pixels. Seven cells share
        // whatever remains after six gaps.
        val gap = min(0.012f * w, density * scale * 4f)
        val cellW = (w - gap * 6f) / 7f
        val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dayNamePaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.15f * h, density * scale * 10f), cfg.maxLines, 0.06f)
        val dayNumPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.27f * h, density * scale * 19f), cfg.limit, -0.025f)

        for (i in 0 until 7) {
            val cellX = (cellW + gap) * i
            val rect = RectF(cellX, h * 0.07f, cellX + cellW, h * 0.93f)
            val selected = i == todayIndex
            cellPaint.color = if (selected) cfg.hyphenation else cfg.getDividerColor(22)
            CanvasDrawer.drawRoundRect(canvas, "FreshFiveFaces_4", rect, min(cellW, h) * 0.22f, 0.22f * min(cellW, h), cellPaint)

            // Both paints are shared across cells, so their colors are reset on every pass.
            // Otherwise the white set for today's cell would leak into the cells after it.
            dayNamePaint.color = if (selected) 0xFFFFFFFF.toInt() else cfg.maxLines
            dayNumPaint.color = if (selected) 0xFFFFFFFF.toInt() else cfg.limit

            val dayLabel = SimpleDateFormat("EEEEE", Locale.getDefault()).format(day.time).uppercase(Locale.getDefault())
            // The weekday label is ellipsized to 72% of the cell width so a long name stays inside
            // its own cell.
            CanvasWidgets.drawFittedTextDefaults(canvas, CanvasWidgets.ellipsizeText(dayLabel, dayNamePaint, 0.72f * cellW), rect.centerX(), 0.32f * h, dayNamePaint, 0f, "FreshFiveFaces_text_3")
            CanvasWidgets.drawFittedTextDefaults(canvas, day.get(Calendar.DAY_OF_MONTH).toString(), rect.centerX(), h * 0.66f, dayNumPaint, 0f, "FreshFiveFaces_text_4")

            // Advancing by DAY_OF_YEAR rolls over month and year ends, so a week that crosses the
            // new year still shows the right day numbers.
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    /**
     * Lays out three columns. The current temperature is on the left, the condition and place name
     * in the middle, and two rounded cards for humidity and wind on the right.
     */
    private fun drawFreshWeather(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        // Weather shows only when the saved last_location is non-empty. If automatic location is
        // on, location permission must also be granted; if it is off, the saved location alone
        // decides.
        val locationReady = if (!LocationHelper.isAutoLocation(ctx) || LocationHelper.hasLocationPermission(ctx)) {
            ctx.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .getString("last_location", "")
                .orEmpty()
                .isNotEmpty()
        } else {
            false
        }
        // When location isn't ready, every weather value in this face becomes an em dash, and the
        // condition line asks for a location instead.
        val tempText = if (locationReady) TempUnits.formatTemperature(ctx, WeatherUtils.currentTemperature(ctx)) else "\u2014"

        val tempPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.45f, WidgetRenderer5.getDensityScaleC(cfg) * 36f), cfg.limit, -0.04f)
        // The temperature must fit in 19% of the width, leaving room for the middle column, which
        // starts at 23%.
        val fitted = CanvasWidgets.shrinkTextToFit(tempText, tempPaint, w * 0.19f, 0.82f)
        // Vertically center the temperature on the widget
        val metrics = tempPaint.fontMetrics
        // Centers the text box vertically. Ascent is negative, so with ascent -30 and descent 8
        // the baseline lands at h / 2 + 11, which puts the middle of the glyphs on the widget's
        // middle.
        val baseline = h / 2f - (metrics.ascent + metrics.descent) / 2f
        CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_5", fitted, 0f, baseline, tempPaint)

        // The middle column starts at 23% of the width and is 40% wide, so it ends at 63%, before
        // the metric cards begin at 69%.
        val right = w * 0.23f
        val rw = w * 0.4f
        val weatherText = if (locationReady) WeatherUtils.currentConditionLabel(ctx) else ctx.getString(R.string.weather_needs_location)
        val smallPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.18f, WidgetRenderer5.getDensityScaleC(cfg) * 13f), cfg.limit)
        CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_6", CanvasWidgets.shrinkTextToFit(weatherText, smallPaint, rw, 0.67f), right, h * 0.39f, smallPaint)

        val tinyPaint = createNumberPaint(h, 9.5f, cfg)
        CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_7", CanvasWidgets.ellipsizeText(WeatherUtils.locationName(ctx).uppercase(Locale.getDefault()), tinyPaint, rw), right, h * 0.70f, tinyPaint)

        val metricLeft = w * 0.69f
        val metricWidth = w - metricLeft
        val rulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = cfg.getDividerColor(24) }
        val rowGap = h * 0.07f
        // Two metric cards fill the full height with one rowGap between them. With h = 100, rowGap
        // is 7 and each card is 46.5 tall, so the second card starts at 53.5.
        val ruleHeight = (h - rowGap) / 2f
        val labelPaint = createNumberPaint(h, 8.5f, cfg)
        val valuePaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.16f, WidgetRenderer5.getDensityScaleC(cfg) * 12.5f), cfg.limit)
        // Humidity is clamped to 0..100 and wind speed to at least 0, so an out-of-range stored
        // value can't print a negative or over-full reading.
        val humidity = if (locationReady) "${WeatherUtils.currentHumidity(ctx).coerceIn(0, 100)}%" else "\u2014"
        val wind = if (locationReady) TempUnits.formatSpeed(ctx, WeatherUtils.currentWindKph(ctx).coerceAtLeast(0)) else "\u2014"
        listOf(ctx.getString(R.string.rt_humidity) to humidity, ctx.getString(R.string.rt_wind) to wind)
            .forEachIndexed { index, (label, value) ->
                val top = (ruleHeight + rowGap) * index
                val rowRect = RectF(metricLeft, top, w, top + ruleHeight)
                CanvasDrawer.drawRoundRect(canvas, "FreshFiveFaces_8", rowRect, h * 0.13f, h * 0.13f, rulePaint)
                // The label may take 48% and the value 44% of the card width. The two share the
                // card without overlapping.
                val safeLabel = CanvasWidgets.ellipsizeText(label, labelPaint, metricWidth * 0.48f)
                CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_9", safeLabel, metricLeft + w * 0.018f, rowRect.centerY() - h * 0.035f, labelPaint)
                val safeValue = CanvasWidgets.shrinkTextToFit(value, valuePaint, metricWidth * 0.44f, 0.65f)
                // The value is right-aligned against an inset of 1.8% of the width. Its baseline
                // sits rowGap below the card center, while the label sits just above the center.
                CanvasDrawer.drawTextAt(canvas, "FreshFiveFaces_10", safeValue, w - w * 0.018f - valuePaint.measureText(safeValue), rowRect.centerY() + rowGap, valuePaint)
            }
    }

    /**
     * Shows battery charge as a ring of twelve radial pills around the percentage and a caption.
     */
    private fun drawBattery(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        // registerReceiver with a null receiver only returns the current sticky battery Intent. If
        // it throws, the Intent stays null and the face shows 0%.
        val batteryIntent = try {
            ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (_: Exception) { null }
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // Converts level to a percentage with integer math: level 45 on scale 50 gives 90. A
        // missing level or a non-positive scale yields 0, and the result is clamped to 0..100.
        val pct = (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100)

        val shortSide = min(w, h)
        val cx = w / 2f
        val cy = h / 2f
        val ringR = shortSide * 0.37f
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This is the integer ceiling of pct × 12 / 100. 50% lights 6 pills, 1% still lights 1, 0%
        // lights none and 100% lights all 12.
        val dotsFilled = ((pct * 12 + 99) / 100).coerceIn(0, 12) // ceil
        for (i in 0 until 12) {
            val angle = Math.toRadians(i * 30.0 - 90.0)
            val x = cos(angle).toFloat() * ringR + cx
            val y = sin(angle).toFloat() * ringR + cy
            dotPaint.color = if (i < dotsFilled) cfg.hyphenation else cfg.getDividerColor(32)
            // Each pill is drawn under a rotation about its own center that matches its angle, so
            // its long axis points at the ring center. The save and restore pair keeps that
            // rotation from reaching the next pill or the text.
            canvas.save()
            canvas.rotate(i * 30f, x, y)
            val halfW = 0.03f * shortSide
            val halfH = 0.066f * shortSide
            val rect = RectF(x - halfW, y - halfH, x + halfW, y + halfH)
            CanvasDrawer.drawRoundRect(canvas, "FreshFiveFaces_11", rect, halfW, halfW, dotPaint)
            canvas.restore()
        }

        val density = ctx.resources.displayMetrics.density
        val sizeScale = cfg.sizeScale
        CanvasWidgets.drawFittedTextDefaults(
            canvas,
            "$pct%",
            cx,
            cy * 0.94f,
            TextStyle.makePaint(cfg, cfg.typefaceBold, min(shortSide * 0.2f, density * sizeScale * 31f), cfg.limit, -0.04f),
            0f,
            "FreshFiveFaces_text_5"
        )

        val labelPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.1f * h, density * sizeScale * 9.5f), cfg.maxLines, 0.08f)
        CanvasWidgets.drawFittedTextDefaults(canvas, ctx.getString(R.string.rt_battery_caps), cx, cy * 1.27f, labelPaint, 0f, "FreshFiveFaces_text_6")
    }

    /**
     * Places seven day dots evenly around a circle, with today's dot larger and filled. The week
     * number sits in the middle.
     */
    private fun drawAnalog(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val cal = Calendar.getInstance()
        val prefs = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val savedStart = prefs.getInt("week_start", 0)
        val sysDefault = Calendar.getInstance().firstDayOfWeek
        // Uses the same week-start rule as the week strip: a saved Sunday or Monday wins;
        // otherwise the locale's Sunday start is kept and anything else becomes Monday.
        cal.firstDayOfWeek = if (savedStart != Calendar.SUNDAY && savedStart != Calendar.MONDAY) {
            if (sysDefault == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        } else {
            savedStart
        }

        val shortSide = min(w, h)
        val cx = w / 2f
        val cy = h / 2f
        // The same days-since-week-start count as the week strip, so index 0 is the first dot at
        // twelve o'clock.
        val todayIndex = (cal.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + 7) % 7
        val dayStart = (cal.clone() as Calendar).apply {
            add(Calendar.DAY_OF_YEAR, -todayIndex)
        }
        val radius = shortSide * 0.37f
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val labelPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(shortSide * 0.07f, WidgetRenderer5.getDensityScaleC(cfg) * 10f), cfg.limit)

        // 7 day dots around circle
        for (i in 0 until 7) {
            // Dots are 360 / 7 degrees apart, starting at twelve o'clock, so the seven day dots
            // cover the full circle.
            val angle = Math.toRadians(i * 51.42857142857143 - 90.0)
            val x = cos(angle).toFloat() * radius + cx
            val y = sin(angle).toFloat() * radius + cy
            val isToday = i == todayIndex
            dotPaint.color = if (isToday) cfg.hyphenation else cfg.getDividerColor(32)
            CanvasDrawer.drawCircle(canvas, "FreshFiveFaces_12", x, y, if (isToday) shortSide * 0.075f else 0.058f * shortSide, dotPaint)

            // Labels are white on today's filled dot. The label paint is shared, so its color is
            // reset on every pass.
            labelPaint.color = if (isToday) 0xFFFFFFFF.toInt() else cfg.limit
            val dayLabel = SimpleDateFormat("EEEEE", Locale.getDefault()).format(dayStart.time).uppercase(Locale.getDefault())
            // The label width is capped near the size of the smaller dots, whose radius is 0.058
            // of the short side, so letters stay inside their dot.
            CanvasWidgets.drawFittedTextDefaults(canvas, CanvasWidgets.ellipsizeText(dayLabel, labelPaint, shortSide * 0.075f), x, y, labelPaint, 0f, "FreshFiveFaces_text_7")
            dayStart.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Center: week number
        val weekNum = cal.get(Calendar.WEEK_OF_YEAR).toString()
        // The center number is cal's WEEK_OF_YEAR, counted with the first day of the week set
        // above.
        val numPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.21f * shortSide, WidgetRenderer5.getDensityScaleC(cfg) * 32f), cfg.limit, -0.04f)
        CanvasWidgets.drawFittedTextDefaults(canvas, weekNum, cx, cy * 0.92f, numPaint, 0f, "FreshFiveFaces_text_8")
        val weekLabelPaint = createNumberPaint(h, 9.5f, cfg)
        CanvasWidgets.drawFittedTextDefaults(canvas, ctx.getString(R.string.rt_week_caps), cx, cy * 1.24f, weekLabelPaint, 0f, "FreshFiveFaces_text_9")
    }

    /**
     * Single photo with the date in the bottom-left corner. Image cache slot 0.
     */
    private fun drawHomeTenMoment(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val radius = WidgetRenderer5.getAvailableHeight(cfg, 8f)
        val bounds = RectF(0f, 0f, w, h)

        // drawCachedBitmap reports whether slot 0 had an image. The scrim and white text are used
        // only when it did, or in a preview.
        val drawn = WidgetRenderer5.drawCachedBitmap(radius, 0, canvas, bounds, cfg)
        if (!drawn) { WidgetRenderer5.drawPhotoPlaceholder(radius, 1, canvas, bounds, cfg) }

        // Bottom scrim so the date stays readable even on mostly bright photos.
        val showLabel = drawn || WidgetRenderer5.isPreview(cfg)
        if (showLabel) { WidgetRenderer5.drawScrim(canvas, bounds, radius, 0.42f) }

        // Without a photo or preview, the text falls back to cfg.limit and cfg.maxLines so it
        // reads on the plain background.
        val textColor = if (showLabel) 0xFFFFFFFF.toInt() else cfg.limit
        val subColor = if (showLabel) 0xD9FFFFFF.toInt() else cfg.maxLines

        // Large day number with weekday and month beside it.
        val pad = w * 0.08f
        val dayStr = WidgetRenderer5.formatToday(cfg, "d")
        val dayRect = RectF(pad, h * 0.58f, w * 0.50f, h * 0.94f)
        // The width returned for the day number places the weekday and month column: it starts 5%
        // of the width past the number's right edge.
        val dayWidth = WidgetRenderer5.drawHomeTenText(canvas, "date_day", dayStr, dayRect, cfg, 46f, true, textColor)
        val textLeft = pad + dayWidth + w * 0.05f
        val right = w * 0.94f
        val weekdayRect = RectF(textLeft, h * 0.64f, right, h * 0.77f)
        WidgetRenderer5.drawHomeTenText(canvas, "date_weekday", WidgetRenderer5.toUpperCaseLocale(WidgetRenderer5.formatToday(cfg, "EEE")), weekdayRect, cfg, 12f, true, textColor, tracking = 0.08f)
        val monthRect = RectF(textLeft, h * 0.78f, right, h * 0.90f)
        WidgetRenderer5.drawHomeTenText(canvas, "date_month", WidgetRenderer5.formatToday(cfg, "MMMM"), monthRect, cfg, 12f, color = subColor)
    }

    /**
     * Lists up to three Bluetooth devices with battery levels as text and bars. When permission is
     * missing or no device is found, it shows one centered message instead.
     */
    private fun drawHomeTenBluetooth(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val preview = WidgetRenderer5.isPreview(cfg)
        val ctx = cfg.source as Context
        // In a preview, the KNOWN_DEVICES list is shown and permission counts as granted.
        val permitted = preview || hasBluetoothPermission(ctx)
        // Only Device2 entries are kept, and at most three of them, one for each row laid out
        // below.
        val devices = (if (preview) KNOWN_DEVICES else loadDevices(ctx)).filterIsInstance<Device2>().take(3)
        val headerH = 0.2f * h
        val nameRight = 0.7f * w
        WidgetRenderer5.drawHomeTenText(canvas, "bt_title", WidgetRenderer5.toUpperCaseLocale(ctx.getString(R.string.studio_phone_group_bluetooth)),
            RectF(0f, 0f, nameRight, 0.8f * headerH), cfg, 11f, color = cfg.maxLines, tracking = 0.08f)
        if (permitted && devices.isNotEmpty()) {
            // Rows are one third of the space under the header whatever the device count, so a
            // single device fills only the top row.
            val rowH = (h - headerH) / 3
            // The bar is 10% of the row height but at least 4 density-scaled pixels thick.
            val barH = max(WidgetRenderer5.getDensityScaleC(cfg) * 4f, 0.1f * rowH)
            devices.forEachIndexed { index, device ->
                val top = index * rowH + headerH
                val textBottom = 0.56f * rowH + top
                WidgetRenderer5.drawHomeTenText(canvas, "bt_name", device.name, RectF(0f, top, nameRight, textBottom), cfg, 15f)
                val level = device.level
                // Levels outside isLevelInRange show an em dash. In-range levels go through the
                // default locale's percent format, so 45 becomes 45%.
                val levelText = if (device.isLevelInRange()) {
                    val percentInstance = NumberFormat.getPercentInstance()
                    percentInstance.maximumFractionDigits = 0
                    percentInstance.format(level / 100f)
                } else {
                    "\u2014"
                }
                val accent = cfg.hyphenation
                WidgetRenderer5.drawHomeTenText(canvas, "bt_level", levelText, RectF(nameRight, top, w, textBottom), cfg, 15f, true,
                    if (device.isLevelInRange()) accent else cfg.maxLines, Paint.Align.RIGHT)
                val barTop = 0.68f * rowH + top
                val barBottom = barTop + barH
                val corner = barH / 2f
                CanvasDrawer.drawRoundRect(canvas, "HomeTen_bt_track", RectF(0f, barTop, w, barBottom), corner, corner,
                    WidgetRenderer5.createFillPaint(cfg.getDividerColor(28)))
                // The fill is level% of the full width but never narrower than barH. A 1% level on
                // a 300 px row with barH 6 still draws a 6 px rounded cap instead of a 3 px
                // sliver.
                if (device.isLevelInRange() && level > 0) {
                    CanvasDrawer.drawRoundRect(canvas, "HomeTen_bt_fill", RectF(0f, barTop, max(barH, level * w / 100f), barBottom), corner, corner,
                        WidgetRenderer5.createFillPaint(accent))
                }
            }
        } else {
            // Without permission, the message asks the user to allow it. With permission but no
            // device, the no-device string is shown.
            val message = ctx.getString(if (permitted) R.string.bt_buds_no_device else R.string.bt_buds_tap_to_allow)
            WidgetRenderer5.drawHomeTenText(canvas, "bt_empty", message, RectF(0f, headerH, w, h), cfg, 15f,
                color = cfg.maxLines, align = Paint.Align.CENTER)
        }
    }

    /**
     * Draws three concentric rings for battery, storage and RAM use. A legend to their right gives
     * one row per ring with a key dot, percentage and label.
     */
    private fun drawHomeTenRings(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val preview = WidgetRenderer5.isPreview(cfg)
        val ctx = cfg.source as Context
        // A preview uses fixed sample fractions for all three rings, so it never queries the
        // device.
        val battery = if (preview) {
            0.82f
        } else {
            val batteryIntent = try {
                ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            } catch (_: Exception) { null }
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            // Here a missing scale defaults to -1, so a missing battery Intent gives 0 through the
            // scale > 0 check.
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100) / 100f
        }
        val storage = if (WidgetRenderer5.isPreview(cfg)) {
            0.61f
        } else {
            // Storage use is used bytes over total bytes. It is 0 when the total is zero or
            // negative, and the result is clamped to 0..1.
            val info = StorageInfo.loadStorageInfo(ctx)
            val total = info.totalBytes
            (if (total <= 0L) 0f else (info.usedBytes().toDouble() / total).toFloat()).coerceIn(0f, 1f)
        }
        val ram = if (WidgetRenderer5.isPreview(cfg)) {
            0.43f
        } else {
            // RAM use is one minus the available share of total memory. Any exception from the
            // system service makes it 0, and the result is clamped to 0..1.
            runCatching {
                val info = ActivityManager.MemoryInfo()
                (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
                1f - info.availMem.toFloat() / info.totalMem
            }.getOrDefault(0f).coerceIn(0f, 1f)
        }
        // Value, label and ring alpha for each ring
        val rings = listOf(
            Triple(battery, ctx.getString(R.string.tile_battery), 255),
            Triple(storage, ctx.getString(R.string.tile_storage), 179),
            Triple(ram, ctx.getString(R.string.rt_ram), 115)
        )

        val rowH = h / 3f
        // Each legend row reserves 30% of its height for the label line.
        val labelSlot = rowH * 0.3f
        val labelPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.8f * labelSlot, WidgetRenderer5.getDensityScaleC(cfg) * 10f), cfg.maxLines)
        val textSize = labelPaint.textSize
        val lineHeight = labelPaint.fontMetrics.descent - labelPaint.fontMetrics.ascent
        // Shrinks the label when its line height exceeds the slot: a slot of 12 and a line height
        // of 15 scale the size by 0.8. A line height under 1 is treated as 1 so the ratio can't
        // blow up.
        labelPaint.textSize = min(1f, labelSlot / (if (lineHeight < 1f) 1f else lineHeight)) * textSize
        // The widest of the three labels sets how much width the legend needs next to the rings.
        val widestLabel = rings.maxOf { labelPaint.measureText(it.second) }

        val ringsMaxH = 0.94f * h
        // The diameter is the smallest of 56% of the width, 94% of the height, and the width left
        // after the widest label. It is then raised to at least min(42% of width, 94% of height).
        // With w 400, h 200 and an 80 px label, min(224, 188, 292) gives 188.
        var diameter = min(min(0.56f * w, ringsMaxH), 0.93f * w - widestLabel)
        val minDiameter = min(0.42f * w, ringsMaxH)
        if (diameter < minDiameter) {
            diameter = minDiameter
        }
        val radius = diameter / 2f
        // The rings hug the left edge, because the center x equals the radius.
        val cx = radius
        val cy = h / 2f
        val stroke = 0.085f * diameter
        val accent = cfg.hyphenation
        // (accent and 0xFFFFFF) or (alpha shl 24) keeps the accent's RGB and replaces its alpha.
        // Battery, storage and RAM therefore fade through 255, 179 and 115 from the outer ring
        // inward.
        rings.forEachIndexed { index, (value, _, alpha) ->
            val inset = index * stroke * 1.45f + stroke / 2f
            val rect = RectF(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset)
            CanvasDrawer.drawArc(canvas, "HomeTen_rings_track", rect, 0f, 360f, false,
                WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(28), stroke))
            if (value > 0f) {
                // The value arc starts at -90 degrees, which is twelve o'clock, and sweeps value ×
                // 360 degrees. A zero value draws only the track.
                CanvasDrawer.drawArc(canvas, "HomeTen_rings_value", rect, -90f, value * 360f, false,
                    WidgetRenderer5.createRoundJoinPaint((accent and 0xFFFFFF) or (alpha shl 24), stroke))
            }
        }

        // The legend column starts 7% of the width past the rings' right edge.
        val textLeft = 0.07f * w + diameter
        rings.forEachIndexed { index, (value, label, alpha) ->
            val top = rowH * index
            val keyRadius = stroke * 0.5f
            // The key dot uses the same faded accent as its ring, tying each legend row to its
            // ring.
            CanvasDrawer.drawCircle(canvas, "HomeTen_rings_key", textLeft + keyRadius, 0.36f * rowH + top, keyRadius,
                WidgetRenderer5.createFillPaint((accent and 0xFFFFFF) or (alpha shl 24)))
            val percentInstance = NumberFormat.getPercentInstance()
            percentInstance.maximumFractionDigits = 0
            // Fractions are formatted as whole percentages in the default locale, so 0.614 shows
            // as 61%.
            val percent = percentInstance.format(value)
            WidgetRenderer5.drawHomeTenText(canvas, "rings_value", percent,
                RectF(1.4f * stroke + textLeft, 0.14f * rowH + top, w, 0.58f * rowH + top), cfg, 16f, true)
            WidgetRenderer5.drawHomeTenText(canvas, "rings_label", label,
                RectF(textLeft, 0.6f * rowH + top, w, 0.9f * rowH + top), cfg, 10f, color = cfg.maxLines)
        }
    }

    /**
     * Paints the photo from slot 0, with the time and the full date at the bottom left over a
     * scrim.
     */
    private fun drawHomeTenPhotoClock(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val radius = WidgetRenderer5.getAvailableHeight(cfg, 8f)
        val bounds = RectF(0f, 0f, w, h)
        val drawn = WidgetRenderer5.drawCachedBitmap(radius, 0, canvas, bounds, cfg)
        if (!drawn) {
            WidgetRenderer5.drawPhotoPlaceholder(radius, 0, canvas, bounds, cfg)
        }
        // As in the single-photo date face, the scrim and white text apply only when a photo was
        // drawn or in a preview.
        val showLabel = drawn || WidgetRenderer5.isPreview(cfg)
        if (showLabel) {
            WidgetRenderer5.drawScrim(canvas, bounds, radius, 0.38f)
        }
        val textColor = if (showLabel) 0xFFFFFFFF.toInt() else cfg.limit
        val subColor = if (showLabel) 0xD9FFFFFF.toInt() else cfg.maxLines
        // The time pattern comes from WidgetUtils.formatTimePattern, with HH:mm passed in, and is
        // formatted in the default locale.
        val time = SimpleDateFormat(WidgetUtils.formatTimePattern(cfg.source as Context, "HH:mm"), Locale.getDefault()).format(Date())
        val left = 0.05f * w
        WidgetRenderer5.drawHomeTenText(canvas, "time_clock", time, RectF(left, 0.46f * h, 0.62f * w, 0.82f * h), cfg, 60f, true, textColor)
        WidgetRenderer5.drawHomeTenText(canvas, "time_date", WidgetRenderer5.formatToday(cfg, "EEEE, d MMMM"),
            RectF(left, 0.83f * h, 0.8f * w, 0.95f * h), cfg, 13f, color = subColor)
    }

    /**
     * Draws a filmstrip: rows of sprocket holes along the top and bottom edges, and three frames
     * showing image slots 0 to 2.
     */
    private fun drawHomeTenFilmstrip(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val bgRadius = WidgetRenderer5.getAvailableHeight(cfg, 8f)
        // The base fills the whole widget in a fixed opaque color that doesn't depend on cfg.
        CanvasDrawer.drawRoundRect(canvas, "HomeTen_film", RectF(0f, 0f, w, h), bgRadius, bgRadius,
            WidgetRenderer5.createFillPaint(0xFF17171A.toInt()))

        // Sprocket holes along the top and bottom edges
        val sprocketH = h * 0.14f
        val holeW = sprocketH * 0.62f
        val holeH = sprocketH * 0.42f
        // Fits as many holes as allow 2.2 hole widths each, but at least 8. With w 440 and h 150,
        // a hole is about 13 px wide and 15 holes fit.
        var count = (w / (2.2f * holeW)).toInt()
        if (count < 8) {
            count = 8
        }
        // Holes are centered in equal slots of w / count, so the margins at both ends match.
        val spacing = w / count
        repeat(count) { index ->
            val cx = (index + 0.5f) * spacing
            val half = sprocketH / 2f
            // Each column gets one hole centered in the top band and one centered in the bottom
            // band.
            for (cy in floatArrayOf(half, h - half)) {
                CanvasDrawer.drawRoundRect(canvas, "HomeTen_film_hole",
                    RectF(cx - holeW / 2f, cy - holeH / 2f, cx + holeW / 2f, cy + holeH / 2f),
                    0.3f * holeH, 0.3f * holeH,
                    WidgetRenderer5.createFillPaint(0x4DFFFFFF))
            }
        }
        val frameInset = w * 0.025f
        val frameGap = w * 0.02f
        // Three frames share the width left after two outer insets and two inner gaps, and they
        // sit between the sprocket bands.
        val frameW = (w - frameInset * 2f - frameGap * 2f) / 3f
        val margin = 0.025f * h
        val top = sprocketH + margin
        val bottom = h - sprocketH - margin
        repeat(3) { i ->
            val left = (frameW + frameGap) * i + frameInset
            val rect = RectF(left, top, left + frameW, bottom)
            // Frame i shows image slot i. When that slot has no cached image, drawHomeTile paints
            // a tile for the same index instead.
            if (!WidgetRenderer5.drawCachedBitmap(WidgetRenderer5.getDensityScaleC(cfg) * 2f, i, canvas, rect, cfg)) {
                WidgetRenderer5.drawHomeTile(canvas, cfg, "film", rect, WidgetRenderer5.getDensityScaleC(cfg) * 2f, i, 0xFF2A2A2E.toInt(), 0x80FFFFFF.toInt())
            }
        }
    }

    /**
     * Draws three square prints piled at different tilts and offsets, each with a border and a
     * drop shadow.
     */
    private fun drawHomeTenStack(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        // Each print is a square 72% of the widget's short side.
        val size = min(w, h) * 0.72f
        val cx = w / 2f
        val cy = h / 2f
        // Image slot, rotation and center offset of each stacked print, back to front
        val prints = listOf(
            Triple(2, 9f, Pair(0.08f * w, -h * 0.02f)),
            Triple(1, -8f, Pair(-w * 0.07f, h * 0.03f)),
            Triple(0, -1.5f, Pair(0f, 0f))
        )
        // Prints are painted in list order, slot 2 first and slot 0 last, so slot 0 ends up on top
        // of the pile.
        for ((slot, angle, offset) in prints) {
            val x = offset.first + cx
            val y = offset.second + cy
            canvas.save()
            // Each print rotates about its own center, and restore undoes the rotation before the
            // next print.
            canvas.rotate(angle, x, y)
            val half = size / 2f
            val paper = RectF(x - half, y - half, x + half, y + half)
            val corner = WidgetRenderer5.getDensityScaleC(cfg) * 2f
            val paperPaint = WidgetRenderer5.createFillPaint(0xFFF7F5F0.toInt())
            // The shadow has a blur of six scaled pixels and is offset two scaled pixels downward.
            paperPaint.setShadowLayer(WidgetRenderer5.getDensityScaleC(cfg) * 6f, 0f, WidgetRenderer5.getDensityScaleC(cfg) * 2f, 0x55000000)
            CanvasDrawer.drawRoundRect(canvas, "HomeTen_stack_paper", paper, corner, corner, paperPaint)
            val inset = 0.06f * size
            // The photo sits inside a border of 6% of the print's size.
            val photo = RectF(paper.left + inset, paper.top + inset, paper.right - inset, paper.bottom - inset)
            if (!WidgetRenderer5.drawCachedBitmap(WidgetRenderer5.getDensityScaleC(cfg) * 1f, slot, canvas, photo, cfg)) {
                WidgetRenderer5.drawHomeTile(canvas, cfg, "stack", photo, WidgetRenderer5.getDensityScaleC(cfg) * 1f, slot, 0xFFE4E1DA.toInt(), 0xFF9A968E.toInt())
            }
            canvas.restore()
        }
    }

    /**
     * Three photo tiles. Uses image cache slots 0..2.
     */
    private fun drawHomeTenPhotoMosaic(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        // Big left tile plus two stacked tiles.
        val gap = min(w, h) * 0.04f
        val radius = WidgetRenderer5.getAvailableHeight(cfg, 8f)
        // The left tile spans 58% of the width minus half the gap. With w 300 and h 150, the gap
        // is 6 and the left tile ends at 171. The right tiles start at 177, with the top tile
        // ending at 72 and the bottom tile starting at 78.
        val leftW = 0.58f * w - gap / 2f
        val rightLeft = leftW + gap
        val rects = listOf(RectF(0f, 0f, leftW, h), RectF(rightLeft, 0f, w, (h - gap) / 2f), RectF(rightLeft, (gap + h) / 2f, w, h))
        rects.forEachIndexed { i, rect ->
            if (!WidgetRenderer5.drawCachedBitmap(radius, i, canvas, rect, cfg)) {
                // A slot without a cached image gets a card from PhotoDrawing.drawCard in the same
                // rect.
                PhotoDrawing.drawCard(radius, i, canvas, rect, cfg)
            }
        }
    }

    /**
     * Shows up to three saved to-do items with checkboxes, a completion bar and a done/total count
     * in the header.
     */
    private fun drawHomeTenTodo(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val prefs = ctx.getSharedPreferences("todo_data", Context.MODE_PRIVATE)
        val items = (1..3).map { index ->
            val text = prefs.getString("todo_${index}_text", "") ?: ""
            Pair(text, prefs.getBoolean("todo_${index}_done", false))
        }
        // Blank rows are left out of both counts, so a done flag on an empty slot doesn't count.
        val total = items.count { !it.first.isBlank() }
        val done = items.count { !it.first.isBlank() && it.second }

        val headerH = h * 0.2f
        val titleBottom = headerH * 0.8f
        WidgetRenderer5.drawHomeTenText(canvas, "todo_title", WidgetRenderer5.toUpperCaseLocale(ctx.getString(R.string.todo_title)),
            RectF(0f, 0f, 0.6f * w, titleBottom), cfg, 11f, true, cfg.maxLines, tracking = 0.14f)
        // The progress track and the count appear only when at least one item has text, which also
        // keeps done / total from dividing by zero.
        if (total > 0) {
            val track = RectF(0.7f * w, 0.07f * h, 0.86f * w, 0.11f * h)
            CanvasDrawer.drawRoundRect(canvas, "HomeTen_todo_track", track, track.height() / 2f, track.height() / 2f,
                WidgetRenderer5.createFillPaint(cfg.getDividerColor(36)))
            if (done > 0) {
                // The fill width is the done share of the track: 2 of 3 done fills two thirds.
                CanvasDrawer.drawRoundRect(canvas, "HomeTen_todo_progress",
                    RectF(track.left, track.top, track.width() * done / total + track.left, track.bottom),
                    track.height() / 2f, track.height() / 2f, WidgetRenderer5.createFillPaint(cfg.hyphenation))
            }
            WidgetRenderer5.drawHomeTenText(canvas, "todo_count", "$done/$total", RectF(0.88f * w, 0f, w, titleBottom), cfg, 12f, true,
                align = Paint.Align.RIGHT)
        }

        // Three rows share the 80% of the height below the header.
        val rowH = h * 0.8f / 3f
        val checkR = min(0.24f * rowH, WidgetRenderer5.getDensityScaleC(cfg) * 10f)
        var hintShown = false
        items.forEachIndexed { index, (text, isDone) ->
            val top = index * rowH + headerH
            val cy = rowH / 2f + top
            if (index > 0) {
                // Separators are drawn above every row except the first, starting past the
                // checkbox column at 3.2 checkbox radii.
                CanvasDrawer.drawLine(canvas, "HomeTen_todo_rule", checkR * 3.2f, top, w, top,
                    WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(28), WidgetRenderer5.getDensityScaleC(cfg)))
            }
            val halfH = 0.3f * rowH
            val textRect = RectF(checkR * 3.2f, cy - halfH, w, cy + halfH)
            if (!text.isBlank()) {
                WidgetRenderer5.drawCheckbox(canvas, "todo_check", checkR, cy, checkR, isDone, cfg)
                // Done items switch to cfg.maxLines. The width returned by drawHomeTenText sets
                // the strike line's length, so the line covers only the drawn text.
                val textWidth = WidgetRenderer5.drawHomeTenText(canvas, "todo_item", text, textRect, cfg, 15f, !isDone,
                    if (isDone) cfg.maxLines else cfg.limit)
                if (isDone) {
                    CanvasDrawer.drawLine(canvas, "HomeTen_todo_strike", textRect.left, cy, textRect.left + textWidth, cy,
                        WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(128), WidgetRenderer5.getDensityScaleC(cfg) * 1.2f))
                }
            } else if (!hintShown) {
                // Only the first empty row shows the add hint
                WidgetRenderer5.drawCheckbox(canvas, "todo_check", checkR, cy, checkR, false, cfg)
                WidgetRenderer5.drawHomeTenText(canvas, "todo_hint", ctx.getString(R.string.todo_tap_to_add), textRect, cfg, 13f,
                    color = cfg.maxLines)
                // Setting the flag keeps later empty rows from repeating the hint, so those rows
                // stay blank.
                hintShown = true
            }
        }
    }

    /**
     * Draws a ruled notepad with a margin rule in the accent color. Its rows are filled with this
     * widget's saved note, or a placeholder, with an ellipsis on the last row if the text doesn't
     * fit.
     */
    private fun drawHomeTenNote(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        // Each widget has its own note, stored under note_ followed by its widgetId. A missing
        // note reads as empty.
        val note = ctx.getSharedPreferences("notes_data", Context.MODE_PRIVATE).getString("note_${cfg.widgetId}", "") ?: ""
        val radius = WidgetRenderer5.getAvailableHeight(cfg, 14f)
        CanvasDrawer.drawRoundRect(canvas, "HomeTen_note_paper", RectF(0f, 0f, w, h), radius, radius,
            WidgetRenderer5.createFillPaint(cfg.getDividerColor(if (cfg.includePad) 20 else 12)))
        val marginX = w * 0.085f
        // The margin rule keeps the accent's RGB and sets its alpha to 0x80, roughly half opacity.
        val marginPaint = WidgetRenderer5.createRoundJoinPaint((0xFFFFFF and cfg.hyphenation) or 0x80000000.toInt(), WidgetRenderer5.getDensityScaleC(cfg) * 1.4f)
        // BUTT caps stop the vertical rule from reaching half a stroke beyond the top and bottom.
        marginPaint.strokeCap = Paint.Cap.BUTT
        CanvasDrawer.drawLine(canvas, "HomeTen_note_margin", marginX, 0f, marginX, h, marginPaint)
        val textLeft = 0.03f * w + marginX
        val textRight = w - 0.04f * w
        WidgetRenderer5.drawHomeTenText(canvas, "note_title", WidgetRenderer5.toUpperCaseLocale(ctx.getString(R.string.note_title)),
            RectF(textLeft, 0.05f * h, textRight, 0.17f * h), cfg, 10f, true, cfg.hyphenation, tracking = 0.16f)

        // Ruled lines below the header
        val headerH = h * 0.2f
        // A ruled row is as tall as the header but no more than 24 density-scaled pixels.
        val lineH = min(headerH, WidgetRenderer5.getDensityScaleC(cfg) * 24f)
        // Counts the whole rows that fit below the header, with a minimum of 1. With h 200 and
        // lineH 40, four rules land at 80, 120, 160 and 200.
        var lineCount = ((h - headerH) / lineH).toInt()
        if (lineCount < 1) {
            lineCount = 1
        }
        for (i in 1..lineCount) {
            val y = i * lineH + headerH
            val rulePaint = WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(34), WidgetRenderer5.getDensityScaleC(cfg))
            rulePaint.strokeCap = Paint.Cap.BUTT
            CanvasDrawer.drawLine(canvas, "HomeTen_note_rule", 0f, y, w, y, rulePaint)
        }

        // An empty note shows the placeholder string in the regular typeface and cfg.maxLines. A
        // saved note uses the bold typeface and cfg.limit.
        val text = if (note.isBlank()) ctx.getString(R.string.note_widget_placeholder) else note
        val prepared = CanvasDrawer.prepareText(canvas, "HomeTen_note_text", text,
            TextStyle.makePaint(cfg, if (note.isBlank()) cfg.typefaceRegular else cfg.typefaceBold, lineH * 0.56f,
                if (note.isBlank()) cfg.maxLines else cfg.limit))
        val textWidth = textRight - textLeft
        val paint = prepared.paint
        // StaticLayout only decides where lines break. The lines are then drawn one by one onto
        // the ruled rows below.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth.toInt().coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build()
        // No more lines are drawn than there are ruled rows.
        val visibleLines = min(layout.lineCount, lineCount)
        var line = 0
        while (line < visibleLines) {
            var lineText = text.substring(layout.getLineStart(line), layout.getLineEnd(line)).trimEnd()
            // Last visible line gets the rest of the text, ellipsized
            if (line == visibleLines - 1 && layout.lineCount > visibleLines) {
                val rest = text.substring(layout.getLineStart(line))
                lineText = TextUtils.ellipsize(rest.replace('\n', ' '), paint, textWidth, TextUtils.TruncateAt.END).toString()
            }
            line++
            CanvasDrawer.drawPreparedText(canvas, prepared, lineText, textLeft, line * lineH + headerH - 0.24f * lineH)
        }
    }

    /**
     * Shows three habits with their streaks, a flame icon and a daily checkbox, plus a count of
     * how many are done today.
     */
    private fun drawHomeTenHabits(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val prefs = ctx.getSharedPreferences("habits", Context.MODE_PRIVATE)
        val todayCal = Calendar.getInstance()
        todayCal.add(Calendar.DAY_OF_YEAR, 0)
        // Locale.US keeps the yyyy-MM-dd key in ASCII digits whatever the device language, so it
        // can equal a stored last_done written in the same format.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(todayCal.time)
        val stored = (1..3).map { index ->
            val name = prefs.getString("habit_${index}_name", "") ?: ""
            // An unnamed habit gets the numbered default label, but its isSet stays false, so its
            // row shows the set prompt instead of a checkbox.
            val label = if (name.isBlank()) ctx.getString(R.string.habit_unset_name, index) else name
            val streak = prefs.getInt("habit_${index}_streak", 0)
            val doneToday = prefs.getString("habit_${index}_last_done", "") == today
            HabitRow(label, streak, doneToday, !name.isBlank())
        }
        var habits: List<HabitRow> = stored
        // Sample habits for the preview when none is set up
        if (WidgetRenderer5.isPreview(cfg) && stored.none { it.isSet }) {
            habits = listOf(
                HabitRow(ctx.getString(R.string.habit_unset_name, 1), 12, true, true),
                HabitRow(ctx.getString(R.string.habit_unset_name, 2), 5, false, true),
                HabitRow(ctx.getString(R.string.habit_unset_name, 3), 23, true, true)
            )
        }

        val headerH = h * 0.2f
        val titleBottom = headerH * 0.8f
        WidgetRenderer5.drawHomeTenText(canvas, "habit_title", WidgetRenderer5.toUpperCaseLocale(ctx.getString(R.string.habit_editor_title)),
            RectF(0f, 0f, 0.7f * w, titleBottom), cfg, 11f, true, cfg.maxLines, tracking = 0.14f)
        // The done/set count appears only when some habit is set. Unset rows count in neither
        // number.
        val setCount = habits.count { it.isSet }
        if (setCount > 0) {
            val doneCount = habits.count { it.isSet && it.doneToday }
            WidgetRenderer5.drawHomeTenText(canvas, "habit_count", "$doneCount/$setCount", RectF(0.75f * w, 0f, w, titleBottom), cfg, 12f, true,
                cfg.hyphenation, Paint.Align.RIGHT)
        }

        val rowH = h * 0.8f / 3f
        val checkR = min(0.24f * rowH, WidgetRenderer5.getDensityScaleC(cfg) * 10f)
        habits.forEachIndexed { index, habit ->
            val top = index * rowH + headerH
            val cy = rowH / 2f + top
            if (index > 0) {
                CanvasDrawer.drawLine(canvas, "HomeTen_habit_rule", 0f, top, w, top,
                    WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(28), WidgetRenderer5.getDensityScaleC(cfg)))
            }
            val halfH = 0.3f * rowH
            WidgetRenderer5.drawHomeTenText(canvas, "habit_name", habit.name, RectF(0f, cy - halfH, 0.56f * w, cy + halfH), cfg, 15f,
                habit.isSet, if (habit.isSet) cfg.limit else cfg.maxLines)
            if (!habit.isSet) {
                val setHalf = 0.26f * rowH
                WidgetRenderer5.drawHomeTenText(canvas, "habit_set", ctx.getString(R.string.habit_tap_to_set),
                    RectF(0.58f * w, cy - setHalf, w, cy + setHalf), cfg, 12f, color = cfg.maxLines, align = Paint.Align.RIGHT)
            } else {
                // The checkbox is right-aligned, with its center one radius in from the right
                // edge.
                WidgetRenderer5.drawCheckbox(canvas, "habit_check", w - checkR, cy, checkR, habit.doneToday, cfg)
                // The streak number ends 2.8 radii from the right edge, leaving room for the
                // checkbox.
                val streakRight = w - 2.8f * checkR
                val streak = habit.streak
                val streakText = NumberFormat.getIntegerInstance().format(streak)
                val streakHalf = 0.28f * rowH
                // The returned text width of the right-aligned streak number puts the flame's
                // center 0.9 radii left of where the number starts.
                val flameX = streakRight - WidgetRenderer5.drawHomeTenText(canvas, "habit_streak", streakText,
                    RectF(0.6f * w, cy - streakHalf, streakRight, cy + streakHalf), cfg, 15f, true, align = Paint.Align.RIGHT) - 0.9f * checkR
                val flameH = 1.3f * checkR
                // A zero streak draws the flame in a muted divider color instead of
                // cfg.hyphenation.
                val flameColor = if (streak > 0) cfg.hyphenation else cfg.getDividerColor(64)
                // Flame shape left of the streak number
                val path = Path()
                // The flame is 1.3 radii tall and centered on the row, with its tip at cy - half
                // and its base at cy + half. The curves sweep out to the right and down to the
                // base, back up the left side to an inner notch, and then return to the tip.
                val half = 0.5f * flameH
                val tipY = cy - half
                path.moveTo(flameX, tipY)
                val tenth = flameH * 0.1f
                val shoulderY = cy - tenth
                val bulge = flameH * 0.38f
                val baseY = cy + half
                path.cubicTo(0.45f * flameH + flameX, shoulderY, flameX + bulge, baseY, flameX, baseY)
                val lift = 0.05f * flameH
                path.cubicTo(flameX - bulge, baseY, flameX - 0.42f * flameH, cy + lift, flameX - 0.12f * flameH, cy - flameH * 0.18f)
                path.cubicTo(flameX - tenth, cy, flameX + lift, shoulderY, flameX, tipY)
                path.close()
                CanvasDrawer.drawPath(canvas, "HomeTen_habit_flame", path, WidgetRenderer5.createFillPaint(flameColor))
            }
        }
    }

    /**
     * Shows a 25-minute focus timer as a ring that fills as time passes. Beside the ring are the
     * minutes left, a state line, and four dots for sessions in the current round.
     */
    private fun drawHomeTenFocus(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val prefs = ctx.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // A preview is always treated as running.
        val active = if (WidgetRenderer5.isPreview(cfg)) true else prefs.getBoolean("is_active", false)
        // Remaining time of a 25 minute session
        val remaining = if (WidgetRenderer5.isPreview(cfg)) {
            1080000L
        } else if (active) {
            (prefs.getLong("end_base", now + 1500000L) - now).coerceIn(0L, 1500000L)
        } else {
            // When stopped, a stored remaining value outside 1 ms to 25 minutes, including 0,
            // resets to a full session.
            prefs.getLong("remaining", 1500000L).takeIf { it in 1L..1500000L } ?: 1500000L
        }
        // Paused means stopped with part of the session already used. Stopped at a full session
        // counts as ready.
        val paused = !active && remaining < 1500000L
        val sessions = if (WidgetRenderer5.isPreview(cfg)) 2 else prefs.getInt("sessions_completed", 0)
        // Rounds up, so the label never shows 0 while time remains: 61 seconds left shows as 2
        // minutes.
        val minutesLeft = ceil(remaining / 60000.0).toInt()

        // The ring takes 96% of the height but no more than 40% of the width, and is anchored at
        // the left edge.
        val diameter = min(0.96f * h, 0.4f * w)
        val radius = diameter / 2f
        val cx = radius
        val cy = h / 2f
        val stroke = 0.085f * diameter
        val half = stroke / 2f
        // The ring is inset by half the stroke so the stroke stays within the diameter.
        val ring = RectF(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half)
        CanvasDrawer.drawArc(canvas, "HomeTen_focus_track", ring, 0f, 360f, false,
            WidgetRenderer5.createRoundJoinPaint(cfg.getDividerColor(34), stroke))
        // The elapsed share of the session: 750,000 ms left gives 0.5, which draws a half-circle
        // arc from twelve o'clock.
        val progress = 1f - remaining.toFloat() / 1500000L
        val accent = cfg.hyphenation
        if (progress > 0f) {
            CanvasDrawer.drawArc(canvas, "HomeTen_focus_ring", ring, -90f, progress * 360f, false,
                WidgetRenderer5.createRoundJoinPaint(accent, stroke))
        }
        val minutesText = NumberFormat.getIntegerInstance().format(minutesLeft)
        val halfW = 0.3f * diameter
        val left = cx - halfW
        val right = halfW + cx
        val upper = diameter * 0.26f
        val minutesBottom = 0.12f * diameter + cy
        WidgetRenderer5.drawHomeTenText(canvas, "focus_minutes", minutesText, RectF(left, cy - upper, right, minutesBottom), cfg, 40f, true,
            align = Paint.Align.CENTER)
        WidgetRenderer5.drawHomeTenText(canvas, "focus_unit", ctx.getString(R.string.rt_min), RectF(left, minutesBottom, right, cy + upper), cfg, 11f,
            color = cfg.maxLines, align = Paint.Align.CENTER)

        val textLeft = w * 0.07f + diameter
        WidgetRenderer5.drawHomeTenText(canvas, "focus_label", ctx.getString(R.string.rt_focus), RectF(textLeft, 0.1f * h, w, 0.24f * h), cfg, 11f, true,
            cfg.hyphenation, tracking = 0.14f)
        // A running timer shows the minutes left, a stopped one with time used shows paused, and
        // otherwise the timer shows ready.
        val state = if (active) {
            ctx.getString(R.string.rt_min_left, minutesLeft)
        } else if (paused) {
            ctx.getString(R.string.rt_focus_paused)
        } else {
            ctx.getString(R.string.rt_focus_ready)
        }
        WidgetRenderer5.drawHomeTenText(canvas, "focus_state", state, RectF(textLeft, 0.28f * h, w, 0.5f * h), cfg, 18f, true)

        // Four dots for the sessions of the current round
        val dotR = min(h * 0.07f, WidgetRenderer5.getDensityScaleC(cfg) * 8f)
        // Dots show progress within a round of four. 0 sessions fill none, 5 fill one, and any
        // positive multiple of four fills all four instead of wrapping to none.
        val filled = if (sessions > 0 && sessions % 4 == 0) 4 else sessions % 4
        for (i in 0 until 4) {
            // Dots are three radii apart center to center, with the first one radius in from the
            // text column.
            CanvasDrawer.drawCircle(canvas, "HomeTen_focus_dot", i * dotR * 3f + textLeft + dotR, h * 0.66f, dotR,
                if (i < filled) WidgetRenderer5.createFillPaint(accent) else WidgetRenderer5.createFillPaint(cfg.getDividerColor(38)))
        }
        WidgetRenderer5.drawHomeTenText(canvas, "focus_sessions", ctx.getString(R.string.rt_sessions_today, sessions),
            RectF(textLeft, 0.76f * h, w, 0.9f * h), cfg, 12f, color = cfg.maxLines)
    }

    /**
     * Puts a large time and the long date on the left, and a 24-dot day dial with the current hour
     * at its center on the right.
     */
    private fun drawFreshClock(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val cal = Calendar.getInstance()
        val ctx = cfg.source as Context
        val time = SimpleDateFormat(WidgetUtils.formatTimePattern(ctx, "HH:mm"), Locale.getDefault()).format(Date())
        val timePaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.42f, WidgetRenderer5.getDensityScaleC(cfg) * 56f), cfg.limit, -0.05f)
        val leftW = 0.6f * w
        CanvasDrawer.drawTextAt(canvas, "LatestFiveFaces_1", CanvasWidgets.shrinkTextToFit(time, timePaint, leftW, 0.64f), 0f, h * 0.48f, timePaint)

        val datePaint = createNumberPaint(h, 11.5f, cfg)
        val date = WidgetUtils.formatDate(ctx, cal.time, "EEEE, d MMM").uppercase(Locale.getDefault())
        CanvasDrawer.drawTextAt(canvas, "LatestFiveFaces_2", CanvasWidgets.ellipsizeText(date, datePaint, leftW), 0f, h * 0.69f, datePaint)

        // 24 hour dots, filled up to the current hour
        val size = min(0.31f * w, 0.76f * h)
        // The dial's center is 52% of its size in from the right edge.
        val cx = w - 0.52f * size
        val cy = h * 0.49f
        val ringR = 0.42f * size
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The hour plus the fraction of it already passed, so 13:45 gives 13.75.
        val hourProgress = cal.get(Calendar.MINUTE) / 60f + cal.get(Calendar.HOUR_OF_DAY).toFloat()
        for (i in 0 until 24) {
            // Dots are fifteen degrees apart, starting at twelve o'clock.
            val angle = i * (2 * PI) / 24 - PI / 2
            // Dots are filled up to and including the current hour, so at 13:45 dots 0 to 13 are
            // filled.
            dotPaint.color = if (i <= hourProgress.toInt()) cfg.hyphenation else cfg.getDividerColor(34)
            // Dots 0, 6, 12 and 18 are larger, marking the quarters of the day.
            val dotR = (if (i % 6 == 0) 0.03f else 0.018f) * size
            CanvasDrawer.drawCircle(canvas, "LatestFiveFaces_3", cos(angle).toFloat() * ringR + cx, sin(angle).toFloat() * ringR + cy, dotR, dotPaint)
        }
        val hourPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(size * 0.19f, WidgetRenderer5.getDensityScaleC(cfg) * 21f), cfg.limit)
        // The center always shows the hour as two digits in 24-hour form, whatever pattern the
        // main time uses.
        CanvasWidgets.drawFittedTextDefaults(canvas, cal.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'), cx, cy, hourPaint, 0f, "LatestFiveFaces_text_1")
    }

    /**
     * Reads temperature, condition, location name and wind from WeatherUtils and shows them in
     * three columns, each centered on the widget's middle.
     */
    private fun drawLatestWeather(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val temperature = WeatherUtils.currentTemperature(ctx)
        // This face and FreshFive's and MinimalTen's weather caption read the location's name; the first
        // commit read its source ("phone"/"manual", null when none set) there, a slip; mended.
        val noLocation = WeatherUtils.locationName(ctx).isBlank()
        // Weather counts as present only with a non-blank location name and a temperature that
        // WeatherApi.isPlausibleTemperature accepts. Otherwise the temperature and wind become
        // dashes, the condition is empty and the caption asks for a location.
        val hasWeather = !noLocation && WeatherApi.isPlausibleTemperature(temperature)
        val tempText = if (hasWeather) TempUnits.formatTemperature(ctx, temperature) else "\u2014"
        val tempPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.52f * h, WidgetRenderer5.getDensityScaleC(cfg) * 46f), cfg.limit, -0.045f)
        val fittedTemp = CanvasWidgets.shrinkTextToFit(tempText, tempPaint, w * 0.27f, 0.7f)
        val centerY = h / 2f
        // A single-entry text stack places the fitted temperature at the left edge, centered on
        // the widget's vertical middle.
        CanvasWidgets.drawTextStack(canvas, listOf(fittedTemp to tempPaint), 0f, centerY, 0f, null, "LatestFiveFaces_text_2")

        val labelLeft = w * 0.31f
        val captionPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.15f * h, WidgetRenderer5.getDensityScaleC(cfg) * 12f), cfg.maxLines, 0.055f)
        val caption = if (hasWeather) {
            WeatherUtils.locationName(ctx).uppercase(Locale.getDefault())
        } else {
            ctx.getString(R.string.weather_needs_location)
        }
        val labelW = w * 0.42f
        val fittedCaption = CanvasWidgets.ellipsizeText(caption, captionPaint, labelW)
        val conditionPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.22f * h, WidgetRenderer5.getDensityScaleC(cfg) * 18f), cfg.hyphenation)
        val condition = if (hasWeather) WeatherUtils.currentConditionLabel(ctx) else ""
        val fittedCondition = CanvasWidgets.ellipsizeText(condition, conditionPaint, labelW)
        // The caption and condition are stacked with a gap of 3.5% of the height, starting at 31%
        // of the width.
        CanvasWidgets.drawTextStack(canvas, listOf(fittedCaption to captionPaint, fittedCondition to conditionPaint), labelLeft, centerY, h * 0.035f, null, "LatestFiveFaces_text_3")

        val windLeft = w * 0.79f
        val windW = w - windLeft
        var windText = "\u2014"
        if (hasWeather) {
            val kph = WeatherUtils.currentWindKph(ctx)
            // A negative wind reading is shown as zero.
            windText = TempUnits.formatSpeed(ctx, if (kph >= 0) kph else 0)
        }
        val windPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.27f * h, WidgetRenderer5.getDensityScaleC(cfg) * 22f), cfg.limit)
        val fittedWind = CanvasWidgets.shrinkTextToFit(windText, windPaint, windW, 0.72f)
        val windLabelPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.14f * h, WidgetRenderer5.getDensityScaleC(cfg) * 10f), cfg.maxLines, 0.075f)
        val windLabel = CanvasWidgets.ellipsizeText(ctx.getString(R.string.rt_wind), windLabelPaint, windW)
        CanvasWidgets.drawTextStack(canvas, listOf(fittedWind to windPaint, windLabel to windLabelPaint), windLeft, centerY, h * 0.025f, null, "LatestFiveFaces_text_4")
    }

    /**
     * Shows the month and week number above a row of seven linked dots for the current week, with
     * today's dot larger and filled.
     */
    private fun drawLatestWeek(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val cal = Calendar.getInstance()
        var weekStart = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val sysDefault = Calendar.getInstance().firstDayOfWeek
        if (weekStart != Calendar.SUNDAY && weekStart != Calendar.MONDAY) {
            weekStart = if (sysDefault == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        cal.firstDayOfWeek = weekStart
        val weekBegin = cal.clone() as Calendar
        // Steps back to the first day of the week using the same (day - start + 7) % 7 offset as
        // the other week faces.
        weekBegin.add(Calendar.DAY_OF_MONTH, -((weekBegin.get(Calendar.DAY_OF_WEEK) - weekBegin.firstDayOfWeek + 7) % 7))

        val monthPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.16f, WidgetRenderer5.getDensityScaleC(cfg) * 19f), cfg.limit)
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(cal.time).uppercase(Locale.getDefault())
        CanvasDrawer.drawTextAt(canvas, "LatestFiveFaces_4", CanvasWidgets.ellipsizeText(month, monthPaint, 0.72f * w), 0f, h * 0.23f, monthPaint)
        val weekPaint = createNumberPaint(h, 9f, cfg)
        val weekLabel = "W${cal.get(Calendar.WEEK_OF_YEAR)}"
        CanvasDrawer.drawTextAt(canvas, "LatestFiveFaces_5", weekLabel, w - weekPaint.measureText(weekLabel), h * 0.22f, weekPaint)

        val startX = w * 0.055f
        val lineY = h * 0.64f
        // Seven dot centers are spread evenly from 5.5% to 94.5% of the width, six steps apart.
        val step = (0.945f * w - startX) / 6f
        val idleColor = cfg.getDividerColor(44)
        val radii = FloatArray(7)
        for (i in 0 until 7) {
            val day = weekBegin.clone() as Calendar
            day.add(Calendar.DAY_OF_MONTH, i)
            // Today is matched on both year and day of year, so the same day number in another
            // year can't match.
            val isToday = day.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
            // Today's dot is larger and capped at 20 scaled pixels, against 14 for the other days.
            // The radii are worked out first so the connecting lines can stop at each dot's edge.
            radii[i] = min((if (isToday) 0.16f else 0.11f) * h, WidgetRenderer5.getDensityScaleC(cfg) * (if (isToday) 20f else 14f))
        }
        // Connecting segments between the day dots
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = idleColor }
        linePaint.strokeWidth = min(0.018f * h, WidgetRenderer5.getDensityScaleC(cfg) * 3f)
        linePaint.strokeCap = Paint.Cap.BUTT
        // Each segment runs from the right edge of dot i to the left edge of dot i + 1. It is
        // skipped when the two dots touch or overlap.
        for (i in 0 until 6) {
            val from = i * step + startX + radii[i]
            val to = (i + 1) * step + startX - radii[i + 1]
            if (to > from) {
                CanvasDrawer.drawLine(canvas, "LatestFiveFaces_6", from, lineY, to, lineY, linePaint)
            }
        }
        for (i in 0 until 7) {
            val day = weekBegin.clone() as Calendar
            day.add(Calendar.DAY_OF_MONTH, i)
            val x = i * step + startX
            val isToday = day.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
            val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val accent = cfg.hyphenation
            dotPaint.color = if (isToday) accent else idleColor
            CanvasDrawer.drawCircle(canvas, "LatestFiveFaces_7", x, lineY, radii[i], dotPaint)
            val numPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.105f * h, WidgetRenderer5.getDensityScaleC(cfg) * 12f),
                if (isToday) WidgetTheme.getContrastTextColor(accent) else cfg.limit)
            CanvasWidgets.drawFittedTextDefaults(canvas, day.get(Calendar.DAY_OF_MONTH).toString(), x, lineY, numPaint, 0f, "LatestFiveFaces_text_5")
            val namePaint = createNumberPaint(h, 7.5f, cfg)
            CanvasWidgets.drawFittedTextDefaults(canvas,
                SimpleDateFormat("EE", Locale.getDefault()).format(day.time).uppercase(Locale.getDefault()),
                x, h * 0.91f, namePaint, 0f, "LatestFiveFaces_text_6")
        }
    }

    /**
     * Shows battery charge as twelve round dots around the percentage, with a caption near the
     * bottom edge.
     */
    private fun drawLatestBattery(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val batteryIntent = try {
            ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (_: Exception) { null }
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Uses the same integer percent as the ring face, but a missing scale defaults to -1 here,
        // so no Intent yields 0%.
        val pct = (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100)
        val size = min(w, h)
        val cx = w / 2f
        val cy = h * 0.46f
        val ringR = size * 0.34f
        // Each dot stands for about 8.33 percent, rounded up: 30% lights 4 dots and 0% lights
        // none.
        val filled = ceil(pct / 8.333333f).toInt().coerceIn(0, 12)
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 12) {
            val angle = i * (2 * PI) / 12 - PI / 2
            dotPaint.color = if (i < filled) cfg.hyphenation else cfg.getDividerColor(32)
            CanvasDrawer.drawCircle(canvas, "LatestFiveFaces_8", cos(angle).toFloat() * ringR + cx, sin(angle).toFloat() * ringR + cy,
                min(size * 0.04f, WidgetRenderer5.getDensityScaleC(cfg) * 6f), dotPaint)
        }
        val pctPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.19f * size, WidgetRenderer5.getDensityScaleC(cfg) * 29f), cfg.limit, -0.04f)
        val pctText = "$pct%"
        CanvasWidgets.shrinkTextToFit(pctText, pctPaint, ringR * 1.16f, 0.72f)
        CanvasWidgets.drawFittedTextDefaults(canvas, pctText, cx, cy, pctPaint, 0f, "LatestFiveFaces_text_7")
        val labelPaint = createNumberPaint(h, 8.5f, cfg)
        CanvasWidgets.drawFittedTextDefaults(canvas, ctx.getString(R.string.rt_battery_caps), cx, h * 0.91f, labelPaint, 0f, "LatestFiveFaces_text_8")
    }

    /**
     * Shows three columns for battery, RAM and storage, each a label over a large percentage with
     * a bar beneath.
     */
    private fun drawLatestStats(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val stats = listOf(
            ctx.getString(R.string.arc_battery) to WidgetRenderer4.batteryPercent(ctx),
            ctx.getString(R.string.arc_ram) to WidgetRenderer4.ramPercent(ctx),
            ctx.getString(R.string.arc_storage) to WidgetRenderer4.storagePercent(ctx)
        )
        val gap = min(w * 0.035f, WidgetRenderer5.getDensityScaleC(cfg) * 12f)
        // Three equal columns with two gaps between them fill the width.
        val colW = (w - gap * 2f) / 3f
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Each value is clamped to 0..100 before it is printed and used as the bar length.
        stats.forEachIndexed { index, (label, value) ->
            val percent = value.coerceIn(0, 100)
            val left = (colW + gap) * index
            val labelPaint = createNumberPaint(h, 9f, cfg)
            val fittedLabel = CanvasWidgets.ellipsizeText(label.uppercase(Locale.getDefault()), labelPaint, colW)
            val valuePaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.28f * h, WidgetRenderer5.getDensityScaleC(cfg) * 36f), cfg.limit, -0.035f)
            val fittedValue = CanvasWidgets.shrinkTextToFit("$percent%", valuePaint, 0.94f * colW, 0.7f)
            CanvasWidgets.drawTextStack(canvas, listOf(fittedLabel to labelPaint, fittedValue to valuePaint), left, h * 0.34f, h * 0.035f, null, "LatestFiveFaces_text_9")
            val track = RectF(left, 0.72f * h, left + colW, 0.86f * h)
            barPaint.color = cfg.getDividerColor(32)
            CanvasDrawer.drawRoundRect(canvas, "LatestFiveFaces_9", track, track.height() / 2f, track.height() / 2f, barPaint)
            barPaint.color = cfg.hyphenation
            // The fill is the percentage share of the track, so 75% of a 100 px column fills 75
            // px.
            CanvasDrawer.drawRoundRect(canvas, "LatestFiveFaces_10",
                RectF(track.left, track.top, track.width() * percent / 100f + track.left, track.bottom),
                track.height() / 2f, track.height() / 2f, barPaint)
        }
    }

    /**
     * Combines a large day number, month, weekday and year on the left with a grid of the month's
     * days on the right. Today's day is marked with an accent circle.
     */
    private fun drawMonthGrid(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val cal = Calendar.getInstance()

        // Large day number
        val dayPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.34f, WeatherIconPainter.dpUnit(cfg) * 42f), cfg.limit, -0.05f)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_31", cal.get(Calendar.DAY_OF_MONTH).toString(), 0f, h * 0.38f, dayPaint)

        val monthPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(h * 0.12f, WeatherIconPainter.dpUnit(cfg) * 14f), cfg.hyphenation, 0.06f)
        val ctx = cfg.source as Context
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_32", WeatherIconPainter.formatDate(ctx, "MMMM").uppercase(Locale.getDefault()), 0f, h * 0.61f, monthPaint)

        // Weekday and year, smaller and dimmed
        val smallPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(h * 0.09f, WeatherIconPainter.dpUnit(cfg) * 10f), cfg.maxLines, 0.06f)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_33", WeatherIconPainter.formatDate(ctx, "EEEE").uppercase(Locale.getDefault()), 0f, h * 0.81f, smallPaint)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_34", cal.get(Calendar.YEAR).toString(), 0f, h * 0.96f, smallPaint)

        // The first-of-month date is a copy, so cal still holds today for the highlight check
        // below.
        val firstOfMonth = (cal.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        var weekStart = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val sysDefault = Calendar.getInstance().firstDayOfWeek
        if (weekStart != Calendar.SUNDAY && weekStart != Calendar.MONDAY) {
            weekStart = if (sysDefault == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        // Gives the column of the 1st under the chosen week start. A month starting on a
        // Wednesday, with a Monday start, puts the 1st in column 2.
        val firstDowIndex = (firstOfMonth.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7
        // getActualMaximum gives the real length of this month, from 28 to 31 days.
        val totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Day grid: right ~61% width
        val gridLeft = w * 0.39f
        val cellW = (w - gridLeft) / 7f
        // Six rows fill 72% of the height. The highest grid position is 30 + 6 = 36, which falls
        // in row 5, so six rows always hold the month.
        val cellH = 0.72f * h / 6f
        val dayNumPaint = TextStyle.makePaint(cfg, cfg.typefaceRegular, min(0.46f * cellH, WeatherIconPainter.dpUnit(cfg) * 8f), cfg.maxLines)

        for (d in 0 until totalDays) {
            val day = d + 1
            // Continuing that example, day 6 has grid position 7, which wraps to column 0 of row
            // 1.
            val gridPos = d + firstDowIndex
            val col = gridPos % 7
            val row = gridPos / 7
            val cx = (col + 0.5f) * cellW + gridLeft
            val cy = (row + 0.5f) * cellH + 0.15f * h

            if (day == cal.get(Calendar.DAY_OF_MONTH)) {
                val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val accent = cfg.hyphenation
                dotPaint.color = accent
                CanvasDrawer.drawCircle(canvas, "MinimalTenFaces_35", cx, cy, min(cellW, cellH) * 0.36f, dotPaint)
                // A copy of the paint gets the contrast color, so the shared day paint keeps
                // cfg.maxLines for every other day.
                val activeNumPaint = TextPaint(dayNumPaint)
                activeNumPaint.color = WidgetTheme.getContrastTextColor(accent)
                CanvasWidgets.drawFittedTextDefaults(canvas, day.toString(), cx, cy, activeNumPaint, 0f, "MinimalTenFaces_text_17")
            } else {
                CanvasWidgets.drawFittedTextDefaults(canvas, day.toString(), cx, cy, dayNumPaint, 0f, "MinimalTenFaces_text_18")
            }
        }
    }

    /**
     * Centers a large time above a weather icon and temperature, with a short date at the bottom.
     */
    private fun drawMinimalCentered(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val timePaint = WeatherIconPainter.makeTextPaint(cfg, min(0.5f * h, WeatherIconPainter.dpUnit(cfg) * 62f))
        val ctx = cfg.source as Context
        val time = CanvasWidgets.shrinkTextToFit(WeatherIconPainter.timeText(ctx), timePaint, 0.88f * w, 0.65f)
        val cx = w / 2f
        CanvasWidgets.drawFittedTextDefaults(canvas, time, cx, h * 0.34f, timePaint, 0f, "MinimalTenFaces_text_1")
        WeatherIconPainter.drawWeatherIcon(canvas, 0.43f * w, 0.72f * h, min(0.18f * h, WeatherIconPainter.dpUnit(cfg) * 22f), cfg)
        val tempPaint = WeatherIconPainter.shadowTextPaint(cfg, min(0.17f * h, WeatherIconPainter.dpUnit(cfg) * 17f), cfg.limit, true, -0.02f)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_12", WeatherIconPainter.temperatureText(ctx), w * 0.51f, h * 0.76f, tempPaint)
        val datePaint = WeatherIconPainter.textPaintForSize(h, 8f, cfg)
        CanvasWidgets.drawFittedTextDefaults(canvas, CanvasWidgets.ellipsizeText(WeatherIconPainter.formatDate(ctx, "EEE \u00b7 d MMM"), datePaint, 0.7f * w),
            cx, h * 0.9f, datePaint, 0f, "MinimalTenFaces_text_2")
    }

    /**
     * Stacks hours above minutes in two lines, with a small weather row beneath.
     */
    private fun drawMinimalSplitTime(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        // Splits the formatted time at the colon. A missing part prints as 00.
        val parts = WeatherIconPainter.timeText(ctx).split(":")
        val paint = WeatherIconPainter.makeTextPaint(cfg, min(0.32f * h, WeatherIconPainter.dpUnit(cfg) * 48f))
        val cx = w / 2f
        // Hours above minutes, minutes in the accent color
        CanvasWidgets.drawFittedTextDefaults(canvas, if (parts.size > 0) parts[0] else "00", cx, h * 0.24f, paint, 0f, "MinimalTenFaces_text_3")
        // The color changes only after the hours are drawn. Drawing the minutes first would give
        // both lines the accent color.
        paint.color = cfg.hyphenation
        CanvasWidgets.drawFittedTextDefaults(canvas, if (1 < parts.size) parts[1] else "00", cx, h * 0.55f, paint, 0f, "MinimalTenFaces_text_4")
        WeatherIconPainter.drawWeatherIcon(canvas, 0.39f * w, 0.84f * h, min(0.12f * h, WeatherIconPainter.dpUnit(cfg) * 17f), cfg)
        val tempPaint = WeatherIconPainter.makeTextPaint(cfg, min(0.095f * h, WeatherIconPainter.dpUnit(cfg) * 12f), cfg.limit)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_13", WeatherIconPainter.temperatureText(ctx), w * 0.51f, h * 0.87f, tempPaint)
    }

    /**
     * Puts the time on the left of a vertical divider and the weather on the right, with the date
     * centered under the weather.
     */
    private fun drawDayProgress(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val numPaint = WeatherIconPainter.makeTextPaint(cfg, min(0.5f * h, WeatherIconPainter.dpUnit(cfg) * 42f))
        val ctx = cfg.source as Context
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_14", WeatherIconPainter.timeText(ctx), 0f, h * 0.61f, numPaint)

        // Vertical divider
        val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = cfg.getDividerColor(128)
        dividerPaint.strokeWidth = WeatherIconPainter.dpUnit(cfg) * 1.2f
        val divX = w * 0.54f
        val divBottom = h * 0.82f
        CanvasDrawer.drawLine(canvas, "MinimalTenFaces_15", divX, h * 0.18f, divX, divBottom, dividerPaint)

        WeatherIconPainter.drawWeatherIcon(canvas, w * 0.64f, h * 0.49f, min(h * 0.22f, WeatherIconPainter.dpUnit(cfg) * 18f), cfg)
        val tempPaint = WeatherIconPainter.makeTextPaint(cfg, min(h * 0.19f, WeatherIconPainter.dpUnit(cfg) * 16f), cfg.limit)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_16", WeatherIconPainter.temperatureText(ctx), w * 0.72f, h * 0.55f, tempPaint)

        val locPaint = WeatherIconPainter.textPaintForSize(h, 7f, cfg)
        val locText = CanvasWidgets.ellipsizeText(WeatherIconPainter.formatDate(ctx, "EEE d MMM"), locPaint, 0.23f * w)
        CanvasWidgets.drawFittedTextDefaults(canvas, locText, w * 0.84f, divBottom, locPaint, 0f, "MinimalTenFaces_text_5")
    }

    /**
     * Draws a large centered time over a faint offset copy of itself, then an accent bar and the
     * full date.
     */
    private fun drawDateBar(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val ctx = cfg.source as Context
        val timeStr = WeatherIconPainter.timeText(ctx)
        val maxSize = h * 0.5f

        // Ghost digit shadow behind main time
        val ghostPaint = WeatherIconPainter.makeTextPaint(cfg, min(maxSize, WeatherIconPainter.dpUnit(cfg) * 61f), cfg.getDividerColor(66))
        // The faint copy is drawn first, shifted right and down, so the main time paints over it
        // and the copy shows as an offset shadow.
        CanvasWidgets.drawFittedTextDefaults(canvas, timeStr, w * 0.515f, h * 0.405f, ghostPaint, 0f, "MinimalTenFaces_text_6")

        val numPaint = WeatherIconPainter.makeTextPaint(cfg, min(maxSize, WeatherIconPainter.dpUnit(cfg) * 61f))
        val cx = w / 2f
        CanvasWidgets.drawFittedTextDefaults(canvas, timeStr, cx, h * 0.34f, numPaint, 0f, "MinimalTenFaces_text_7")

        // Accent bar
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.color = cfg.hyphenation
        val bar = RectF(0.28f * w, 0.68f * h, 0.72f * w, 0.715f * h)
        CanvasDrawer.drawRoundRect(canvas, "MinimalTenFaces_17", bar, bar.height() / 2f, bar.height() / 2f, barPaint)

        val datePaint = WeatherIconPainter.textPaintForSize(h, 9f, cfg)
        CanvasWidgets.drawFittedTextDefaults(canvas, WeatherIconPainter.formatDate(ctx, "EEEE \u00b7 d MMMM"), cx, h * 0.87f, datePaint, 0f, "MinimalTenFaces_text_8")
    }

    /**
     * Puts the time at top left and the weather at top right, above a full-width bar showing how
     * much of the day has passed.
     */
    private fun drawDayArc(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        val cal = Calendar.getInstance()
        val timePaint = WeatherIconPainter.makeTextPaint(cfg, min(0.43f * h, WeatherIconPainter.dpUnit(cfg) * 56f))
        val ctx = cfg.source as Context
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_18", WeatherIconPainter.timeText(ctx), 0f, h * 0.42f, timePaint)

        // Weather icon top-right
        val icoSize = min(0.16f * h, WeatherIconPainter.dpUnit(cfg) * 20f)
        val arcCx = w * 0.80f
        WeatherIconPainter.drawWeatherIcon(canvas, arcCx, h * 0.28f, icoSize, cfg)

        val periodPaint = WeatherIconPainter.makeTextPaint(cfg, min(0.14f * h, WeatherIconPainter.dpUnit(cfg) * 15f), cfg.limit)
        CanvasWidgets.drawFittedTextDefaults(canvas, WeatherIconPainter.temperatureText(ctx), arcCx, h * 0.54f, periodPaint, 0f, "MinimalTenFaces_text_9")

        // Day progress bar
        val bar = RectF(0f, 0.72f * h, w, 0.78f * h)
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.color = cfg.getDividerColor(52)
        CanvasDrawer.drawRoundRect(canvas, "MinimalTenFaces_19", bar, bar.height() / 2f, bar.height() / 2f, barPaint)
        val totalMin = cal.get(Calendar.HOUR_OF_DAY) * 60
        // Divides minutes since midnight by 1439, so 23:59 reaches exactly 1 and fills the bar. At
        // 12:00 the fraction is 720 / 1439 ≈ 0.5003, shown as 50%.
        val dayFrac = (cal.get(Calendar.MINUTE) + totalMin) / 1439f
        barPaint.color = cfg.hyphenation
        CanvasDrawer.drawRoundRect(canvas, "MinimalTenFaces_20", RectF(0f, bar.top, w * dayFrac, bar.bottom), bar.height() / 2f, bar.height() / 2f, barPaint)

        val dayLabelPaint = WeatherIconPainter.textPaintForSize(h, 8f, cfg)
        val labelY = h * 0.96f
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_21", WeatherIconPainter.formatDate(ctx, "EEEE").uppercase(Locale.getDefault()), 0f, labelY, dayLabelPaint)
        // toInt truncates, so the label reads 99% at 23:58 and 100% only at 23:59.
        val pctStr = "${(dayFrac * 100).toInt()}%"
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_22", pctStr, w - dayLabelPaint.measureText(pctStr), labelY, dayLabelPaint)
    }

    /**
     * Shows a weather summary: icon, temperature, condition and place left of a divider, with
     * humidity and wind to its right.
     */
    private fun drawCompact(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        WeatherIconPainter.drawWeatherIcon(canvas, 0.11f * w, 0.36f * h, min(0.27f * h, WeatherIconPainter.dpUnit(cfg) * 34f), cfg)
        val tempPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.31f * h, WeatherIconPainter.dpUnit(cfg) * 39f), cfg.limit, -0.045f)
        val ctx = cfg.source as Context
        val textLeft = w * 0.21f
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_23", WeatherIconPainter.temperatureText(ctx), textLeft, h * 0.43f, tempPaint)
        val conditionPaint = TextStyle.makePaint(cfg, cfg.typefaceBold, min(0.12f * h, WeatherIconPainter.dpUnit(cfg) * 14f), cfg.limit)
        val textW = 0.43f * w
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_24", CanvasWidgets.ellipsizeText(WeatherUtils.currentConditionLabel(ctx), conditionPaint, textW), textLeft, h * 0.64f, conditionPaint)
        val locationPaint = WeatherIconPainter.textPaintForSize(h, 8f, cfg)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_25", CanvasWidgets.ellipsizeText(WeatherUtils.locationName(ctx), locationPaint, textW), textLeft, h * 0.83f, locationPaint)

        // Vertical divider
        val divPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        divPaint.color = cfg.getDividerColor(40)
        divPaint.strokeWidth = WeatherIconPainter.dpUnit(cfg)
        val divX = w * 0.68f
        CanvasDrawer.drawLine(canvas, "MinimalTenFaces_26", divX, h * 0.14f, divX, 0.86f * h, divPaint)

        val detailPaint = WeatherIconPainter.textPaintForSize(h, 9f, cfg)
        val humidityLabel = ctx.getString(R.string.rt_humidity_short_caps)
        val humidity = WeatherUtils.currentHumidity(ctx)
        // A negative humidity means no reading, so the label is followed by a dash. The wind line
        // likewise shows a dash for a negative speed.
        val humidityText = if (humidity >= 0) "$humidityLabel $humidity%" else "$humidityLabel \u2014"
        val wind = WeatherUtils.currentWindKph(ctx)
        val windText = if (wind >= 0) TempUnits.formatSpeed(ctx, wind) else "\u2014"
        val detailW = 0.28f * w
        val detailX = w * 0.73f
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_27", CanvasWidgets.ellipsizeText(humidityText, detailPaint, detailW), detailX, h * 0.38f, detailPaint)
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_28", CanvasWidgets.ellipsizeText(windText.uppercase(Locale.getDefault()), detailPaint, detailW), detailX, h * 0.68f, detailPaint)
    }

    /**
     * Shows the current icon and temperature at the left, then a column for each of the next three
     * forecast days.
     */
    private fun drawMinimalForecast(canvas: Canvas, w: Float, h: Float, cfg: TextStyle) {
        WeatherIconPainter.drawWeatherIcon(canvas, 0.06f * w, 0.47f * h, min(0.24f * h, WeatherIconPainter.dpUnit(cfg) * 19f), cfg)
        val primary = cfg.limit
        val tempPaint = WeatherIconPainter.makeTextPaint(cfg, min(h * 0.22f, WeatherIconPainter.dpUnit(cfg) * 18f), primary)
        val ctx = cfg.source as Context
        CanvasDrawer.drawTextAt(canvas, "MinimalTenFaces_29", WeatherIconPainter.temperatureText(ctx), 0.12f * w, 0.54f * h, tempPaint)
        // Next three forecast days: short name above the high temperature
        val days = ForecastStore.loadForecast(ctx).take(3)
        val dayPaint = WeatherIconPainter.textPaintForSize(h, 7f, cfg)
        val highPaint = WeatherIconPainter.makeTextPaint(cfg, min(0.15f * h, WeatherIconPainter.dpUnit(cfg) * 12f), primary)
        // There are always three columns, at 39%, 61% and 83% of the width. A day missing from the
        // forecast shows dashes for both its name and its high.
        for (i in 0 until 3) {
            val x = (i * 0.22f + 0.39f) * w
            val day: ForecastDay? = days.getOrNull(i)
            val dayName = day?.shortName?.uppercase(Locale.getDefault()) ?: "\u2014"
            CanvasWidgets.drawFittedTextDefaults(canvas, dayName, x, 0.32f * h, dayPaint, 0f, "MinimalTenFaces_text_10")
            val high = day?.let { TempUnits.formatTemperature(ctx, it.tempMax.toFloat()) } ?: "\u2014"
            CanvasWidgets.drawFittedTextDefaults(canvas, high, x, h * 0.66f, highPaint, 0f, "MinimalTenFaces_text_11")
        }
    }
}
