/*
 * Draws one of thirty widget faces onto a Canvas; the face is chosen by the variant given to the
 * constructor. draw is the only entry point. It handles variants 0–5 and 7 inline, hands the other
 * numbered variants to private helpers, and sends any other value to a 12-hour grid. Each path
 * reads live data fresh on every call: clock, calendar, battery, storage, memory, weather, sun or
 * moon. It lays out shapes and text as fractions of w and h, takes paints, typefaces and colors
 * from the TextStyle, and passes text through TextFitter before CanvasDrawer paints it. Nothing
 * is kept between calls, so repeated draws only reflect the state of the device at that moment.
 */
package app.widget.render

import app.widget.render.WidgetRenderer4Faces as WidgetRenderer4
import android.app.ActivityManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.os.SystemClock
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.widget.action.PaintFactory
import LabelFormatter.MathUtils
import sizing.SizeScale
import app.widget.ui.Util
import app.widget3.CanvasDrawer
import app.widget3.LocationHelper
import app.widget3.StorageInfo
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetUtils
import com.google.android.gms.internal.ads.Xp
import com.cyvinix.one4widgets.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * variant is the only state. Values 0 through 28 each have their own layout, and every other
 * value, negative ones included, draws the hour grid. Because no data is cached, one instance can
 * be drawn again and again and will always show current readings.
 */
class TextFit(val variant: Int) : CanvasPainter {

    /**
     * The left 52% of the width holds the large temperature, the condition and the place name. The
     * right side holds three labelled stat rows. Every live value is replaced by a placeholder
     * string or a dash when hasLocation is false.
     */
    private fun drawWeather(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val context = c.appContext
        val hasLocation: Boolean
        // hasLocation is true only when coordinates are stored (isAutoLocation is false, whether
        // they came from the phone or were chosen by hand) and the stored last_location string is
        // non-empty. With no coordinates this face shows only the placeholders and the
        // needs-location message.
        if (!LocationHelper.isAutoLocation(context)) {
            val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            val saved = prefs.getString("last_location", "") ?: ""
            hasLocation = saved.length > 0
        } else {
            hasLocation = false
        }
        // The left text block is limited to 52% of the width. The stat column starts just after
        // it, so widening this also narrows the stats.
        val safeWidth = w * 0.52F

        val tempTxt = if (hasLocation) {
            val tempC = WeatherUtils.currentTemperature(context)
            TempUnits.formatTemperature(context, tempC.toFloat())
        } else {
            context.getString(R.string.value_placeholder)
        }

        // The temperature text is 36% of the height, capped at 50 × WidgetRenderer4.dpUnitU(c), so
        // tall widgets do not get oversized digits. Its baseline sits at 39% of the height.
        val tempPaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(0.36F * h, WidgetRenderer4.dpUnitU(c) * 50.0F), c.limit, -0.05F, 16)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_11", tempTxt, 0.0f, h * 0.39F, tempPaint)

        val condTxt = if (hasLocation) {
            WeatherUtils.currentConditionLabel(context)
        } else {
            context.getString(R.string.weather_needs_location)
        }
        val condPaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(0.105F * h, WidgetRenderer4.dpUnitU(c) * 14.0F), c.maxLines, 0.0f, 24)
        // The condition and location lines share this width, 91% of safeWidth. For w = 400 that is
        // 208 × 0.91 ≈ 189 px.
        val textWidth = safeWidth * 0.91F
        val fitted = TextFitter.fitText(condTxt, condPaint, textWidth, 0.65F)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_12", fitted, 0.0f, h * 0.63F, condPaint)

        val detailPaint = WidgetRenderer4.createDetailPaint(h, 10.0F, c)
        val los = WeatherUtils.locationName(context)
        val uppercaseLoc = los.uppercase(Locale.getDefault())
        val truncatedLoc = TextFitter.ellipsize(uppercaseLoc, detailPaint, textWidth)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_13", truncatedLoc, 0.0f, h * 0.84F, detailPaint)

        // Each pair is a label and a value. Humidity is clamped to 0..100 and wind to at least 0
        // before formatting. Feels-like goes through the same temperature formatter as the main
        // reading, so both use the same unit.
        val stats: Array<Pair<String, String>> = arrayOf(
            Pair(context.getString(R.string.rt_humidity), if (hasLocation) "${WeatherUtils.currentHumidity(context).coerceIn(0, 100)}%" else "—"),
            Pair(context.getString(R.string.rt_wind), if (hasLocation) TempUnits.formatSpeed(context, WeatherUtils.currentWindKph(context).coerceAtLeast(0)) else "—"),
            Pair(context.getString(R.string.rt_feels_like), if (hasLocation) TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context).toFloat()) else "—")
        )

        // The stat column starts 5% of the width past the left block and runs to the right edge.
        // For example, w = 400 gives safeWidth 208, leftPadding 228 and availWidth 172.
        val leftPadding = 0.05F * w + safeWidth
        val rightEdge = w
        val availWidth = rightEdge - leftPadding

        // Labels use the regular face at 7.5% of the height (capped at 10 units). Values use bold
        // at 11% (capped at 15 units), so values stand out over their labels.
        val labelPaint = TextStyle.makePaint(c, c.getRegularTypeface(), Math.min(0.075F * h, WidgetRenderer4.dpUnitU(c) * 10.0F), c.maxLines, 0.08F, 16)
        val valuePaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(0.11F * h, WidgetRenderer4.dpUnitU(c) * 15.0F), c.limit, 0.0f, 24)
        val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = c.getDividerColor(34)
        }

        for ((index, stat) in stats.withIndex()) {
            // Each row takes a third of the height. Rows 1 and 2 get a divider 0.7% of h thick
            // along their top edge, so no line is drawn above the first row.
            val offsetY = index * h / 3.0F
            val (title, value) = stat
            if (index > 0) {
                CanvasDrawer.drawRectCoords(canvas, "TenMoreFaces_14", leftPadding, offsetY, rightEdge, 0.007F * h + offsetY, dividerPaint)
            }
            // A label may use at most 58% of the stat column before it is ellipsized, leaving room
            // for the value on the same row.
            val labelFitted = TextFitter.ellipsize(title, labelPaint, 0.58F * availWidth)
            CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_15", labelFitted, leftPadding, 0.18F * h + offsetY, labelPaint)
            val valueFitted = TextFitter.fitText(value, valuePaint, availWidth, 0.68F)
            // The value is right-aligned by subtracting its measured width from the right edge. It
            // is measured after fitting, so the string actually drawn is the one that lines up.
            CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_16", valueFitted, rightEdge - valuePaint.measureText(valueFitted), 0.27F * h + offsetY, valuePaint)
        }
    }

    /**
     * This face shows a large battery percent, a battery or charging label, and a 12-segment bar
     * to the right of the text. It reads the battery state directly from the sticky broadcast
     * rather than through the shared battery helpers.
     */
    private fun drawBattery(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        var sticky: Intent? = null
        val context = c.appContext
        try {
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery broadcast without subscribing. Any exception leaves sticky null, which
            // produces 0% and not charging below.
            sticky = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (_: Exception) {
        }
        val level = sticky?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = sticky?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // The percent is level scaled to 0..100 with integer division; for example, level 37 with
        // scale 50 gives 74. A missing level (-1) or a zero scale gives 0, and the result is
        // clamped in case level exceeds scale.
        val pct = (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100)
        val status = sticky?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // status stays null when there is no broadcast, which matches neither constant. A full
        // status also selects the charging label.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

        val percentPaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(0.37F * h, WidgetRenderer4.dpUnitU(c) * 31.0F), c.limit, -0.04F, 16)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_19", "$pct%", 0.0f, h * 0.48F, percentPaint)

        val labelPaint = WidgetRenderer4.createDetailPaint(h, 11.0F, c)
        var label = context.getString(if (charging) R.string.rt_charging else R.string.rt_battery)
        label = label.uppercase(Locale.getDefault())
        // The label may use only a quarter of the width, because the segment bar starts at 30%.
        val truncatedLabel = TextFitter.ellipsize(label, labelPaint, 0.25F * w)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_20", truncatedLabel, 0.0f, h * 0.8F, labelPaint)

        // The left 30% is kept for the text, and twelve segments with eleven gaps share the rest.
        // For example, w = 400 with segGap 4 gives (400 − 120 − 44) / 12 ≈ 19.7 px per segment.
        val sectionWidth = 0.3F * w
        val segGap = Math.min(0.012F * w, WidgetRenderer4.dpUnitU(c) * 4.0F)
        val segWidth = (w - sectionWidth - 11 * segGap) / 12
        // This rounds up to twelfths, so any non-zero charge lights at least one segment. For
        // example, 50% gives (600 + 99) / 100 = 6, 1% gives 1, 0% gives 0 and 100% gives 12.
        val litSegments = (pct * 12 + 99) / 100

        val segPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 12) {
            // The x position comes from Util.scaleAndOffset with the segment width, gap, index and
            // the 30% offset. Each segment spans 24% to 77% of the height, with corners at 45% of
            // its width.
            val x = Util.scaleAndOffset(segWidth, segGap, i, sectionWidth)
            val chargeRect = RectF(x, 0.24F * h, x + segWidth, 0.77F * h)
            segPaint.setColor(if (i < litSegments) c.hyphenation else c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_21", chargeRect, segWidth * 0.45F, segWidth * 0.45F, segPaint)
        }
    }

    /**
     * This face draws three concentric 300° rings for battery, memory and storage percent, with
     * battery in the center label and all three in a compact line underneath.
     */
    private fun drawSystemRings(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val context = c.appContext
        val percentages = intArrayOf(
            WidgetRenderer4.batteryPercent(context),
            WidgetRenderer4.ramPercent(context),
            WidgetRenderer4.storagePercent(context)
        )
        // Despite its name, maxSide is the shorter side. Sizing the rings from it keeps them
        // circular and inside both dimensions.
        val maxSide = Math.min(w, h)
        val centerX = w / 2.0F
        val centerY = h / 2.0F
        val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND
        }
        var index = 0
        while (index < 3) {
            val percent = percentages[index]
            // Radii step inward by 9.5% of the short side. For maxSide 200 they are 80, 61 and 42
            // px, and with a stroke of 9 px the rings do not touch.
            val ringRadius = (0.4F - index * 0.095F) * maxSide
            val ovalForArc = RectF(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius)
            ringPaint.strokeWidth = 0.045F * maxSide
            ringPaint.setColor(c.getDividerColor(28))
            // Each ring first draws its full 300° track from 12 o'clock, then draws the value arc
            // over it from the same start. For example, 50% sweeps 150°. The 60° left over is
            // never covered, so there is a constant opening.
            CanvasDrawer.drawArc(canvas, "TenMoreFaces_22", ovalForArc, -90.0F, 300.0F, false, ringPaint)
            // The outer battery ring uses c.hyphenation. The inner two use divider shades 106 and
            // 82, getting fainter toward the center.
            ringPaint.color = if (index == 0) c.hyphenation else c.getDividerColor(130 - index * 24)
            CanvasDrawer.drawArc(canvas, "TenMoreFaces_23", ovalForArc, -90.0F, percent * 300.0F / 100.0F, false, ringPaint)
            ++index
        }
        // Only the battery value appears in the center. The center text is sized from 20% of the
        // short side and drawn slightly above the middle, at 0.9 × centerY.
        val centerLabel = "${percentages[0]}%"
        val density = context.resources.displayMetrics.density
        val tuning = c.lineSpacing
        val centerPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.densitySize(density, tuning, 30.0F, maxSide * 0.2F), c.limit, -0.035F, 16)
        TextFitter.drawFittedText(canvas, centerLabel, centerX, centerY * 0.9F, centerPaint, 0.0f, "TenMoreFaces_text_15", 96)
        // The line is built from the three percentages with the "B", " · R" and " · S" markers, in
        // the same order as the rings, outermost first.
        val statsText = PaintFactory.buildLabel("B", percentages[0], " · R", percentages[1], " · S").append(percentages[2]).toString()
        val stringPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(context.resources.displayMetrics.density, tuning, 10.0F, 0.1F * h), c.maxLines, 0.1F, 16)
        // The stats line may use 74% of the width and is drawn below the center at 1.27 × centerY.
        val statsFitted = TextFitter.fitText(statsText, stringPaint, 0.74F * w, 0.55F)
        TextFitter.drawFittedText(canvas, statsFitted, centerX, centerY * 1.27F, stringPaint, 0.0f, "TenMoreFaces_text_16", 96)
    }

    /**
     * This face splits the day into eight three-hour blocks, highlights the current one, and shows
     * focus time text and the current block's hour range.
     */
    private fun drawFocusTimeline(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val now = Calendar.getInstance()
        // Minutes since midnight come from the 24-hour field, so 14:30 gives 870. Seconds are
        // ignored.
        val currentMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // Each of the eight segments covers three hours.
        val currentSegment = (currentMinutes / 180).coerceIn(0, 7)

        val detailPaint = WidgetRenderer4.createDetailPaint(h, 12.0F, c)
        val context = c.appContext
        val rtFocus = context.getString(R.string.rt_focus)
        // The title sits top-left at 13% of the height, and the focus time is right-aligned at
        // 25%. Both share the top band above the blocks.
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_24", rtFocus, 0.0f, h * 0.13F, detailPaint)

        val textScalePaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(h * 0.27F, WidgetRenderer4.dpUnitU(c) * 35.0F), c.limit, -0.04F, 16)
        val focusTimeText = WidgetRenderer4.getFocusTimeText(context)
        // The focus time is right-aligned by measuring it with the same paint it is drawn with, so
        // a change to that paint moves both together.
        val textWidth = textScalePaint.measureText(focusTimeText)
        CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_25", focusTimeText, w - textWidth, h * 0.25F, textScalePaint)

        val rectGap = Math.min(w * 0.014F, WidgetRenderer4.dpUnitU(c) * 5.0F)
        // The arguments 7 and 8 match the seven gaps and eight blocks placed below at (cellWidth +
        // rectGap) × index.
        val cellWidth = LabelFormatter.MathUtils.fitCellSize(rectGap, 7.0F, w, 8.0F)

        val segPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (index in 0 until 8) {
            val leftX = (cellWidth + rectGap) * index
            val canvasRect = RectF(leftX, h * 0.43F, leftX + cellWidth, h * 0.73F)
            // Blocks after the current one are faint (32), past blocks are stronger (96), and the
            // current block uses c.hyphenation, so the row reads as progress through the day.
            segPaint.setColor(when {
                index == currentSegment -> c.hyphenation
                index < currentSegment -> c.getDividerColor(96)
                else -> c.getDividerColor(32)
            })
            CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_26", canvasRect, cellWidth * 0.22F, cellWidth * 0.22F, segPaint)
        }

        val timeLabelPaint = TextStyle.makePaint(c, c.getRegularTypeface(), Math.min(h * 0.1F, WidgetRenderer4.dpUnitU(c) * 12.0F), c.maxLines, 0.0f, 24)
        // The range is printed in 24-hour form whatever the clock setting. For example, 14:30 is
        // segment 4, giving "12:00 — 15:00". The last block wraps with % 24 to give "21:00 —
        // 00:00".
        val startHour = currentSegment * 3
        val endHour = (startHour + 3) % 24
        val timeRangeText = String.format(Locale.getDefault(), "%02d:00 — %02d:00", startHour, endHour)
        TextFitter.drawFittedText(canvas, timeRangeText, w / 2.0F, h * 0.9F, timeLabelPaint, 0.0f, "TenMoreFaces_text_17", 96)
    }

    /**
     * This face draws each character of the current time on its own rounded tile, with the short
     * date centered underneath.
     */
    private fun drawDigitalClock(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        // The pattern is 24-hour or 12-hour to follow the system setting. The result has no
        // separator, so each character is one tile.
        val pattern = WidgetRenderer5.formatDatePattern(if (WidgetUtils.is24HourFormat(ctx)) "HHmm" else "hhmm")
        val tileGap = SizeScale.scaledSize(8.0F, w * 0.025F, c)
        // The tile width is fitted for four tiles with three gaps. Tile i starts at (tileW +
        // tileGap) × i.
        val tileW = LabelFormatter.MathUtils.fitCellSize(tileGap, 3.0F, w, 4.0F)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val digitPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(56.0F, h * 0.46F, c), c.limit, -0.035F, 16)
        // The first two tiles use divider shade 22 and the rest shade 36, which separates the hour
        // pair from the minute pair.
        for (index in 0 until pattern.length) {
            val left = (tileW + tileGap) * index
            val rect = RectF(left, h * 0.08F, left + tileW, h * 0.78F)
            paint.color = c.getDividerColor(if (index < 2) 22 else 36)
            // The corner radius is 16% of the smaller of the tile width and the full height, so
            // narrow tiles keep proportional corners.
            val radius = Math.min(tileW, h) * 0.16F
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_3", rect, radius, radius, paint)
            val digit = pattern[index]
            TextFitter.drawFittedText(canvas, digit.toString(), rect.centerX(), rect.centerY(), digitPaint, 0.0f, "DrawnFacesThirty_text_1", 96)
        }
        // The date is upper-cased in the default locale, then ellipsized to the full width before
        // it is drawn centered near the bottom.
        val dateText = WidgetUtils.formatDate(ctx, Date(), "EEE, d MMM")
        val datePaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.scaledSize(16.0F, h * 0.16F, c), c.maxLines, 0.09F, 16)
        val uppercaseDate = dateText.uppercase(Locale.getDefault())
        val truncatedDate = TextFitter.ellipsize(uppercaseDate, datePaint, w)
        TextFitter.drawFittedText(canvas, truncatedDate, w / 2.0F, h * 0.92F, datePaint, 0.0f, "DrawnFacesThirty_text_2", 96)
    }

    /**
     * This face places a sun or moon marker along a half-ellipse above a horizon line, according
     * to how far the current time is through the day or the night. The edge labels show the last
     * event on the left and the next one on the right.
     */
    private fun drawSunPath(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val calendarObj = Calendar.getInstance()
        val context = c.appContext

        var sunTimes: Pair<Int, Int>? = null
        // Sun times are computed only when coordinates are stored (isAutoLocation is false), from
        // latitude and longitude stored as floats. If either event comes back null, sunTimes stays
        // null and the defaults are used.
        if (!LocationHelper.isAutoLocation(context)) {
            val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            val lat = prefs.getFloat("latitude", 0.0f).toDouble()
            val prefs2 = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            val lon = prefs2.getFloat("longitude", 0.0f).toDouble()
            val srHour = WidgetUtils.computeSunEventHour(calendarObj, lon, lat, true)
            if (srHour != null) {
                val ssHour = WidgetUtils.computeSunEventHour(calendarObj, lon, lat, false)
                if (ssHour != null) {
                    // Event hours are fractional and are converted to whole minutes of the day;
                    // for example, 6.5 becomes 390.
                    sunTimes = Pair((srHour * 60).toInt(), (ssHour * 60).toInt())
                }
            }
        }
        // Fall back to 06:00 and 18:00 when no sun times are available.
        val sunrise = sunTimes?.first ?: 360
        val sunset = sunTimes?.second ?: 1080

        val currentMinutes = calendarObj.get(Calendar.HOUR_OF_DAY) * 60 + calendarObj.get(Calendar.MINUTE)
        // Daytime is the half-open range from sunrise up to, but not including, sunset. The exact
        // sunset minute already counts as night.
        val isDaytime = sunrise <= currentMinutes && currentMinutes < sunset

        val progress: Float
        // Day progress is the share of daylight that has passed. With the defaults 360 and 1080,
        // 12:00 (720) gives 360 / 720 = 0.5. The divisor is kept at least 1 so equal times cannot
        // divide by zero.
        if (isDaytime) {
            val totalDay = sunset - sunrise
            val clampedDay = if (totalDay < 1) 1 else totalDay
            progress = ((currentMinutes - sunrise).toFloat() / clampedDay).coerceIn(0.0f, 1.0f)
        } else {
            // Night wraps past midnight. With the defaults, night lasts 360 + 360 = 720 minutes.
            // 20:00 is 120 minutes after sunset (progress ≈ 0.17), and 02:00 is 120 + 360 = 480
            // minutes after (≈ 0.67).
            val afterSunset = 1440 - sunset
            val nightMinutes = afterSunset + sunrise
            val fromSet = if (currentMinutes >= sunset) currentMinutes - sunset else currentMinutes + afterSunset
            val clampedNight = if (nightMinutes < 1) 1 else nightMinutes
            progress = (fromSet.toFloat() / clampedNight).coerceIn(0.0f, 1.0f)
        }

        val horizonY = h * 0.72F
        val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        Util.setStroke(arcPaint, Paint.Style.STROKE, h, 0.018F)
        arcPaint.setColor(c.getDividerColor(48))
        // The ellipse reaches below the canvas to 1.22 × h, so its center is at 0.67 × h. Only the
        // top half is stroked, from 180° sweeping 180°.
        val arcRect = RectF(0.06F * w, 0.12F * h, 0.94F * w, 1.22F * h)
        CanvasDrawer.drawArc(canvas, "DrawnFacesThirty_33", arcRect, 180.0F, 180.0F, false, arcPaint)

        // Progress maps to 180°–360° on the same ellipse. 0 is the left end (cos = −1), 0.5 is the
        // top (270°, sin = −1 in canvas coordinates), and 1 is the right end.
        val arcAngle = Math.toRadians(progress * 180.0 + 180.0)
        val sunX = arcRect.width() * Math.cos(arcAngle).toFloat() / 2.0F + arcRect.centerX()
        val sunY = arcRect.height() * Math.sin(arcAngle).toFloat() / 2.0F + arcRect.centerY()

        // From here the paint fills, which the sun disc, the moon bitmap and the horizon bar all
        // use.
        arcPaint.style = Paint.Style.FILL
        if (isDaytime) {
            arcPaint.setColor(c.hyphenation)
            CanvasDrawer.drawCircle(canvas, "DrawnFacesThirty_34", sunX, sunY, h * 0.065F, arcPaint)
        } else {
            // The moon bitmap is 22% of the height, but never smaller than 12 px.
            var moonSize = (0.22F * h).toInt()
            if (moonSize < 12) {
                moonSize = 12
            }
            val moonBitmap = WidgetUtils.renderMoonPhaseIcon(WidgetUtils.getMoonAge(System.currentTimeMillis()), moonSize)
            val moonHalf = moonSize / 2.0F
            val moonRect = RectF(sunX - moonHalf, sunY - moonHalf, sunX + moonHalf, sunY + moonHalf)
            CanvasDrawer.drawBitmapInRect(canvas, "DrawnFacesThirty_image_1", moonBitmap, moonRect, arcPaint)
            // The bitmap is created on every draw and recycled right after drawing, so it must not
            // be kept or reused after this point.
            moonBitmap.recycle()
        }

        // The horizon bar is drawn after the marker, so it covers the marker's lower part as the
        // marker sinks toward the ends of the path.
        arcPaint.setColor(c.getDividerColor(48))
        CanvasDrawer.drawRectCoords(canvas, "DrawnFacesThirty_35", 0.0f, horizonY, w, 0.012F * h + horizonY, arcPaint)

        val label0Paint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(context.resources.displayMetrics.density, c.lineSpacing, 13.0F, 0.1F * h), c.maxLines, 0.12F, 16)

        // Daytime shows sunrise on the left and sunset on the right. Night swaps them, so the left
        // is always the last event and the right the next one.
        val label0Str = WidgetRenderer5.formatMinutesOfDay(if (isDaytime) sunrise else sunset)
        val label0Str2 = WidgetRenderer5.formatMinutesOfDay(if (isDaytime) sunset else sunrise)

        val label0Baseline = h * 0.93F
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_36", label0Str, 0.0f, label0Baseline, label0Paint)
        // The right label is aligned by measuring its own text, since the two times can differ in
        // width.
        val label0Width = label0Paint.measureText(label0Str2)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_37", label0Str2, w - label0Width, label0Baseline, label0Paint)
    }

    /**
     * This face shows battery charge as a full-circle progress ring, with the percent in the
     * middle and a charging or battery label below it.
     */
    private fun drawBatteryGauge(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        // readBatteryInfo returns a pair. first is the percent used for the ring and text, and
        // second selects the charging label.
        val info = WidgetRenderer5.readBatteryInfo(ctx)
        val pct = info.first
        val maxSize = Math.min(w, h)
        val radius = 0.4F * maxSize
        val centerX = w / 2.0F
        val centerY = h / 2.0F
        val gaugeRect = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // The ring runs from 12 o'clock over 360°, and the percent is divided by 100 to give its
        // fraction. Its stroke is 6% of the short side.
        WidgetRenderer5.drawArcProgress(canvas, gaugeRect, pct / 100.0F, c, maxSize * 0.06F, -90.0F, 360.0F)
        val pctPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(32.0F, maxSize * 0.2F, c), c.limit, -0.03F, 16)
        TextFitter.drawFittedText(canvas, "$pct%", centerX, h * 0.46F, pctPaint, 0.0f, "DrawnFacesThirty_text_26", 96)
        val label = if (info.second) ctx.getString(R.string.rt_charging) else ctx.getString(R.string.rt_battery)
        val upperLabel = label.uppercase(Locale.getDefault())
        TextFitter.drawFittedText(canvas, upperLabel, centerX, h * 0.68F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0f, "DrawnFacesThirty_text_27", 96)
    }

    /**
     * This face draws the share of the day that has passed as a ring, with the current time and
     * the upper-case weekday inside it.
     */
    private fun drawRoundClock(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val side = Math.min(w, h)
        val arcRadiusBase = 0.42F * side
        val outerW = w / 2.0F
        val outerH = h / 2.0F
        val ovalRect = RectF(outerW - arcRadiusBase, outerH - arcRadiusBase, outerW + arcRadiusBase, outerH + arcRadiusBase)
        val calendar = Calendar.getInstance()
        // getDayFraction of the current calendar sets the ring fill, starting at 12 o'clock.
        WidgetRenderer5.drawArcProgress(canvas, ovalRect, WidgetRenderer5.getDayFraction(calendar), c, side * 0.045F, -90.0F, 360.0F)
        val bold2Paint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(38.0F, side * 0.22F, c), c.limit, -0.025F, 16)
        // The "HH:mm" pattern passes through formatTimePattern with the app context before use, so
        // the displayed format can follow the user's setting.
        val timePattern = WidgetUtils.formatTimePattern(c.appContext, "HH:mm")
        val hourMinuteFormatted = Util.formatNow(SimpleDateFormat(timePattern, Locale.getDefault()), "format(...)")
        TextFitter.drawFittedText(canvas, hourMinuteFormatted, outerW, h * 0.47F, bold2Paint, 0.0f, "DrawnFacesThirty_text_3", 96)
        val uppercaseDay = WidgetRenderer5.formatDatePattern("EEE").uppercase(Locale.getDefault())
        TextFitter.drawFittedText(canvas, uppercaseDay, outerW, h * 0.66F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0f, "DrawnFacesThirty_text_4", 96)
    }

    /**
     * This face shows battery charge as ten cells in a row, with a label top-left and the percent
     * top-right on the same baseline.
     */
    private fun drawBatteryBars(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val info = WidgetRenderer5.readBatteryInfo(ctx)
        val batPct = info.first

        val cellGap = SizeScale.scaledSize(5.0F, 0.014F * w, c)
        // The cell width is fitted for ten cells and nine gaps. Cell i starts at (cellW + cellGap)
        // × i.
        val cellW = LabelFormatter.MathUtils.fitCellSize(cellGap, 9.0F, w, 10.0F)

        val segPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 10) {
            val left = (cellW + cellGap) * i
            val rect = RectF(left, 0.38F * h, left + cellW, 0.72F * h)
            // A cell lights when its lower bound i × 10 is below the percent, which rounds up to
            // tenths. For example, 35% lights cells 0–3, 1% lights one cell, 0% lights none and
            // 100% lights all ten.
            segPaint.setColor(if (i * 10 < batPct) c.hyphenation else c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_38", rect, cellW * 0.22F, cellW * 0.22F, segPaint)
        }

        val labelY = h * 0.2F
        // The label font size is derived from labelY, the same 20% of the height used as the
        // baseline, so the text grows with the widget.
        val batLabelPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.scaledSize(18.0F, labelY, c), c.maxLines, 0.09F, 16)
        val label = if (info.second) ctx.getString(R.string.rt_charging_caps) else ctx.getString(R.string.rt_battery_caps)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_39", label, 0.0f, labelY, batLabelPaint)
        val percentText = "$batPct%"
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_40", percentText, w - batLabelPaint.measureText(percentText), labelY, batLabelPaint)
    }

    /**
     * This face shows storage use as a 4 × 4 grid that fills row by row from the bottom, with a
     * used-percent caption below.
     */
    private fun drawStorageGrid(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val usedPct = StorageInfo.loadStorageInfo(ctx).usedPercent()
        val storagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val cellSpacing = Math.min(w, h) * 0.035F
        val startY = h * 0.08F
        val totalSpacing = 3.0F * cellSpacing
        // Four columns and four rows each share three gaps. The rows only use 65% of the height,
        // which leaves room for the caption.
        val cellW = (w - totalSpacing) / 4.0F
        val cellH = (0.65F * h - totalSpacing) / 4.0F
        // This truncates toward zero. For example, 50% gives 8 cells and 99% gives 15.84, so 15
        // cells, and only 100% fills all sixteen.
        val filledCount = (usedPct / 100.0F * 16).toInt()

        for (index in 0 until 16) {
            val col = index % 4
            // Cells fill from the bottom row upward.
            val row = 3 - index / 4
            val left = (cellW + cellSpacing) * col
            // The row top comes from Util.scaleAndOffset with the cell height, spacing, row and
            // the 8% start. Index 0 is in the bottom-left corner.
            val top = Util.scaleAndOffset(cellH, cellSpacing, row, startY)
            val rect = RectF(left, top, left + cellW, top + cellH)
            storagePaint.setColor(if (index < filledCount) c.hyphenation else c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_41", rect, Math.min(cellW, cellH) * 0.22F, Math.min(cellW, cellH) * 0.22F, storagePaint)
        }

        // The percent is passed to the rt_used string resource as its format argument.
        val usedString = ctx.getString(R.string.rt_used, "$usedPct%")
        val storLegendPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(ctx.resources.displayMetrics.density, c.lineSpacing, 13.0F, 0.1F * h), c.maxLines, 0.12F, 16)
        TextFitter.drawFittedText(canvas, usedString, w / 2.0F, h * 0.9F, storLegendPaint, 0.0f, "DrawnFacesThirty_text_28", 96)
    }

    /**
     * This face shows two labelled percent bars side by side, for memory in use on the left and
     * storage in use on the right.
     */
    private fun drawMemoryBars(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val memPct = try {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            val total = memoryInfo.totalMem
            // Used memory is total minus available, as a percent. For example, 8 GB total with 2
            // GB available gives 75. A zero total or any exception gives 0.
            if (total > 0L) (((total - memoryInfo.availMem) * 100L) / total).toInt() else 0
        } catch (_: Exception) {
            0
        }
        val ramPct = memPct.coerceIn(0, 100)
        val diskPct = StorageInfo.loadStorageInfo(ctx).usedPercent()
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val ramLabel = ctx.getString(R.string.rt_ram)
        // The bars split the width at 46% and 54%, leaving an 8% gutter between them.
        // drawPercentBar receives each bar's left and right edge.
        WidgetRenderer5.drawPercentBar(h, barPaint, c, canvas, 0.0f, w * 0.46F, ramPct, ramLabel)
        val storageLabel = ctx.getString(R.string.rt_storage)
        WidgetRenderer5.drawPercentBar(h, barPaint, c, canvas, w * 0.54F, w, diskPct, storageLabel)
    }

    /**
     * This face draws three vertical bars for battery percent, storage percent and hours since
     * boot, each with its value above and its label below.
     */
    private fun drawUsageBars(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val battPct = WidgetRenderer5.readBatteryInfo(ctx).first
        val usedPct = StorageInfo.loadStorageInfo(ctx).usedPercent()
        // Uptime is elapsed real time since boot, deep sleep included, in whole hours (3 600 000
        // ms each).
        val rawUptime = (SystemClock.elapsedRealtime() / 3600000L).toInt()
        val uptimeMod100 = rawUptime % 100
        // The third entry is filled in but never read: the uptime bar and its text below use
        // rawUptime directly.
        val valuesArr = intArrayOf(battPct, usedPct, if (uptimeMod100 < 1) 1 else uptimeMod100)
        val labelsArr = arrayOf(
            ctx.getString(R.string.rt_battery_caps),
            ctx.getString(R.string.rt_storage),
            ctx.getString(R.string.rt_uptime)
        )

        val cellGap = SizeScale.scaledSize(12.0F, 0.035F * w, c)
        // The three bars share the width with two gaps. Bar index i starts at (cellW + cellGap) ×
        // i.
        val cellW = LabelFormatter.MathUtils.fitCellSize(cellGap, 2.0F, w, 3.0F)

        val usageBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (index in 0 until 3) {
            val left = (cellW + cellGap) * index
            val rect = RectF(left, 0.12F * h, left + cellW, 0.78F * h)
            val cellR = Math.min(cellW, h) * 0.13F

            // Each bar draws a faint track first, then a fill in c.hyphenation on top. Drawing
            // them in the other order would hide the fill.
            usageBarPaint.setColor(c.getDividerColor(24))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_46", rect, cellR, cellR, usageBarPaint)

            usageBarPaint.setColor(c.hyphenation)
            val usageValue: Float
            val usageMax: Float
            if (index == 2) {
                // Uptime bar is full at 72 hours.
                usageValue = (if (rawUptime <= 72) rawUptime else 72).toFloat()
                usageMax = 72.0F
            } else {
                usageValue = valuesArr[index].toFloat()
                usageMax = 100.0F
            }
            // The fill grows upward from the bar bottom. For example, 30 hours of uptime gives 30
            // / 72 ≈ 0.42 of the bar, and 100 hours is capped at a full bar.
            val ratio = usageValue / usageMax
            val fillRect = RectF(rect.left, rect.bottom - rect.height() * ratio, rect.right, rect.bottom)
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_47", fillRect, cellR, cellR, usageBarPaint)

            // The uptime text shows the uncapped hour count with an "h", so it can exceed the 72
            // that fills the bar.
            val numText = if (index == 2) "${rawUptime}h" else "${valuesArr[index]}%"
            val numPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(23.0F, 0.18F * h, c), c.limit, 0.0f, 24)
            TextFitter.drawFittedText(canvas, numText, rect.centerX(), h * 0.44F, numPaint, 0.0f, "DrawnFacesThirty_text_29", 96)
            TextFitter.drawFittedText(canvas, labelsArr[index], rect.centerX(), h * 0.91F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0f, "DrawnFacesThirty_text_30", 96)
        }
    }

    private fun drawFocusDots(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // One dot per hour from 08:00 onward.
        val focusLevel = (hour - 8).coerceIn(0, 10)

        // At 13:00 focusLevel is 5, which lights the whole first row. From 18:00 all ten cells
        // light, and before 09:00 none do.
        val focusPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val cellGap = Math.min(w, h) * 0.04F
        val cellW = LabelFormatter.MathUtils.fitCellSize(cellGap, 4.0F, w, 5.0F)
        // Two rows and one gap share 58% of the height. The rows start at 10% from the top, and
        // the label sits at 86%.
        val cellH = (0.58F * h - cellGap) / 2.0F

        for (index in 0 until 10) {
            val col = index % 5
            val row = index / 5
            val left = (cellW + cellGap) * col
            // Rows come from index / 5 and columns from index % 5, so cells light left to right
            // and then move to the second row.
            val top = Util.scaleAndOffset(cellH, cellGap, row, 0.1F * h)
            val rect = RectF(left, top, left + cellW, top + cellH)
            focusPaint.setColor(if (index < focusLevel) c.hyphenation else c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_48", rect, Math.min(cellW, cellH) * 0.22F, Math.min(cellW, cellH) * 0.22F, focusPaint)
        }

        val ctx = c.appContext
        val focusLabel = ctx.getString(R.string.rt_focus)
        val labelSize = SizeScale.densitySize(ctx.resources.displayMetrics.density, c.lineSpacing, 13.0F, h * 0.1F)
        val labPaint = TextStyle.makePaint(c, c.getRegularTypeface(), labelSize, c.maxLines, 0.12F, 16)
        TextFitter.drawFittedText(canvas, focusLabel, w / 2.0F, h * 0.86F, labPaint, 0.0f, "DrawnFacesThirty_text_31", 96)
    }

    /**
     * This face draws seven dots for the days of the week, with today larger. A WEEK label and
     * today's name sit underneath.
     */
    private fun drawWeekDays(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val weekCal = Util.newCalendar(ctx, "context", "getInstance(...)")
        val storedWeekStart = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val defaultWeekStart = Calendar.getInstance().firstDayOfWeek
        // The stored week start is used only if it is Sunday or Monday. Anything else, including
        // the 0 default, falls back to the locale's first day, and a locale start other than
        // Sunday is treated as Monday.
        val weekStart = if (storedWeekStart == Calendar.SUNDAY || storedWeekStart == Calendar.MONDAY) {
            storedWeekStart
        } else {
            if (defaultWeekStart == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        weekCal.firstDayOfWeek = weekStart
        // todayIndex is the column treated as today. It depends on firstDayOfWeek being set just
        // before.
        val todayIndex = Xp.k(weekCal, weekCal.get(Calendar.DAY_OF_WEEK), 7, 7)

        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val gap = SizeScale.scaledSize(8.0F, 0.025F * w, c)
        val step = LabelFormatter.MathUtils.fitCellSize(gap, 6.0F, w, 7.0F)

        for (index in 0 until 7) {
            // Dot i is centered in its own step-wide column. For example, step 40 with gap 8 puts
            // the centers at 20, 68, 116 and so on.
            val x = step / 2.0F + (step + gap) * index
            val isToday = index == todayIndex
            // Today's dot uses 34% of the smaller of step and h as its radius, other days 22%.
            // Past days use shade 85 and future days shade 36.
            val radius = Math.min(step, h) * (if (isToday) 0.34F else 0.22F)
            circlePaint.setColor(when {
                isToday -> c.hyphenation
                index < todayIndex -> c.getDividerColor(85)
                else -> c.getDividerColor(36)
            })
            CanvasDrawer.drawCircle(canvas, "DrawnFacesThirty_49", x, h * 0.5F, radius, circlePaint)
        }

        val weekPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.scaledSize(18.0F, 0.2F * h, c), c.maxLines, 0.08F, 16)
        val weekLabel = ctx.getString(R.string.rt_week_caps)
        val labelY = h * 0.9F
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_50", weekLabel, 0.0f, labelY, weekPaint)
        val todayName = WidgetRenderer5.formatDatePattern("EEEE").uppercase(Locale.getDefault())
        // Today's name may use up to 55% of the width. It is right-aligned by its ellipsized
        // width, on the same baseline as the WEEK label.
        val truncatedDay = TextFitter.ellipsize(todayName, weekPaint, 0.55F * w)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_51", truncatedDay, w - weekPaint.measureText(truncatedDay), labelY, weekPaint)
    }

    /**
     * This face draws twelve rounded bars that light as the year passes, with the whole-number
     * percent at the bottom left and a days-left count at the bottom right.
     */
    private fun drawYearProgress(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val cal = Calendar.getInstance()
        // This uses the actual year length, so leap years count 366 days. For example, day 100 of
        // 365 gives ≈ 0.274.
        val fractionComplete = cal.get(Calendar.DAY_OF_YEAR).toFloat() / cal.getActualMaximum(Calendar.DAY_OF_YEAR)

        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val barGap = SizeScale.scaledSize(5.0F, 0.014F * w, c)
        val barWidth = LabelFormatter.MathUtils.fitCellSize(barGap, 11.0F, w, 12.0F)

        for (index in 0 until 12) {
            val indexF = index.toFloat()
            val leftEdge = (barWidth + barGap) * indexF
            // Bar heights repeat every four bars, since index % 4 goes into scaleRange with 0.09,
            // 0.3 and h. All bars stand on the same line at 72% of the height.
            val barHeight = LabelFormatter.MathUtils.scaleRange(index % 4, 0.09F, 0.3F, h)
            val barLevel = 0.72F * h
            val rect = RectF(leftEdge, barLevel - barHeight, leftEdge + barWidth, barLevel)
            // Bar i lights when i / 12 is below the fraction. At 0.274, bars 0 to 3 (0, 0.083,
            // 0.167, 0.25) light, so four of twelve.
            barPaint.setColor(if (indexF / 12.0F < fractionComplete) c.hyphenation else c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_52", rect, barWidth / 2.0F, barWidth / 2.0F, barPaint)
        }

        val progressText = "${(fractionComplete * 100).toInt()}%"
        val numPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(25.0F, 0.19F * h, c), c.limit, 0.0f, 24)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_53", progressText, 0.0f, h * 0.94F, numPaint)

        // On the last day of the year this is 0, and the plural resource then picks its zero or
        // other form.
        val daysLeft = cal.getActualMaximum(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR)
        val dayLabelPaint = WidgetRenderer5.createTextPaintScaled(c, h)
        val ctx = c.appContext
        var daysLeftLabel: String
        // If the plural lookup throws a NullPointerException, the plain formatted string with the
        // same count is used instead.
        try {
            daysLeftLabel = ctx.resources.getQuantityString(R.plurals.rt_days_left_plural, daysLeft, daysLeft)
        } catch (_: NullPointerException) {
            daysLeftLabel = ctx.getString(R.string.rt_days_left_fallback, daysLeft)
        }
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_54", daysLeftLabel, w - dayLabelPaint.measureText(daysLeftLabel), h * 0.92F, dayLabelPaint)
    }

    /**
     * This face draws a 4-4-6 breathing pattern as three circles sized by their counts, with the
     * count inside each circle, the phase name below it and a header at the bottom.
     */
    private fun drawBreathing(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        // The counts are in, hold and out, in that order. They also set circle size, so the out
        // circle is the largest.
        val patternCounts = intArrayOf(4, 4, 6)
        val ctx = c.appContext
        val pLabels = arrayOf(
            ctx.getString(R.string.rt_breathe_in),
            ctx.getString(R.string.rt_breathe_hold),
            ctx.getString(R.string.rt_breathe_out)
        )

        val breathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val breathGap = Math.min(w, h) * 0.035F
        val breathCell = LabelFormatter.MathUtils.fitCellSize(breathGap, 2.0F, w, 3.0F)

        for (index in 0 until 3) {
            val centerX = breathCell / 2.0F + (breathCell + breathGap) * index
            val minSide = Math.min(breathCell, h)
            // The radius comes from scaleRange with the count, 0.018, 0.28 and the smaller of cell
            // width and h, so the count directly sets circle size.
            val radius = LabelFormatter.MathUtils.scaleRange(patternCounts[index], 0.018F, 0.28F, minSide)
            // The first circle uses c.hyphenation. The hold and out circles use divider shades 68
            // and 86.
            breathPaint.setColor(if (index == 0) c.hyphenation else c.getDividerColor(index * 18 + 50))
            val breathCenterY = 0.43F * h
            CanvasDrawer.drawCircle(canvas, "DrawnFacesThirty_55", centerX, breathCenterY, radius, breathPaint)

            val breathNumPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(24.0F, 0.18F * h, c), c.limit, 0.0f, 24)
            TextFitter.drawFittedText(canvas, patternCounts[index].toString(), centerX, breathCenterY, breathNumPaint, 0.0f, "DrawnFacesThirty_text_32", 96)

            val breathLabPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.scaledSize(10.0F, 0.07F * h, c), c.maxLines, 0.08F, 16)
            TextFitter.drawFittedText(canvas, pLabels[index], centerX, h * 0.72F, breathLabPaint, 0.0f, "DrawnFacesThirty_text_33", 96)
        }

        val breathHeader = ctx.getString(R.string.rt_breathe)
        TextFitter.drawFittedText(canvas, breathHeader, w / 2.0F, h * 0.9F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0f, "DrawnFacesThirty_text_34", 96)
    }

    /**
     * This face shows one prompt a day under a large opening quote mark, with the full date as a
     * footer. A prompt that does not fit on one line is split into balanced lines.
     */
    private fun drawPromptQuote(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        // A different prompt for each day, cycling weekly by day of year.
        val dayIndex7 = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 7
        // The index runs 0..6 from DAY_OF_YEAR % 7; for example, day 100 gives index 2. The prompt
        // list must keep exactly seven entries.
        val promptRes = intArrayOf(
            R.string.rt_prompt_one,
            R.string.rt_prompt_quiet,
            R.string.rt_prompt_next,
            R.string.rt_prompt_working,
            R.string.rt_prompt_less,
            R.string.rt_prompt_promise,
            R.string.rt_prompt_space
        )[dayIndex7]
        val ctx = c.appContext
        val promptText = ctx.getString(promptRes)

        val openQuoteY = h * 0.36F
        // The quote mark is drawn with c.hyphenation passed in the paint's color slot, unlike the
        // body text, which uses c.limit.
        val quotePaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(48.0F, openQuoteY, c), c.hyphenation, 0.0f, 24)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_56", "“", 0.0f, openQuoteY, quotePaint)

        val textPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(24.0F, 0.19F * h, c), c.limit, 0.025F, 16)
        // The size is captured before fitText, so the wrapping branch can start again from the
        // full size.
        val baseSize = textPaint.textSize
        val maxTextWidth = w * 0.82F
        val fittedText = TextFitter.fitText(promptText, textPaint, maxTextWidth, 0.72F)
        // When fitText returns the prompt unchanged, it fits on one line and is drawn centered at
        // 56% of the width.
        if (fittedText == promptText) {
            TextFitter.drawFittedText(canvas, fittedText, w * 0.56F, h * 0.48F, textPaint, 0.0f, "DrawnFacesThirty_text_35", 96)
        } else {
            // The size set before fitting is restored, so the balanced split measures lines at
            // full size whatever fitText left on the paint.
            textPaint.textSize = baseSize
            val wrapped = TextFitter.splitBalanced(promptText, TextWidthMeasurer(textPaint, 0))

            // The widest line sets one shared scale, kept at least 1 px to avoid dividing by zero.
            // For example, a widest line of 300 px against 246 px available scales the text to
            // 0.82 × size.
            val widest = wrapped.maxOf { line -> textPaint.measureText(line) }
            val maxLineWidth = if (widest < 1.0F) 1.0F else widest

            // Shrink only, so the widest line fits the available width.
            textPaint.textSize = Math.min(1.0F, maxTextWidth / maxLineWidth) * textPaint.textSize

            // Every line shares the same paint, so the shrunken size applies to all of them.
            val promptEntries = wrapped.map { s: String -> Pair(s, textPaint) }
            TextFitter.drawTextLines(canvas, promptEntries, w * 0.56F, h * 0.48F, h * 0.01F, TextAlign.CENTER, "DrawnFacesThirty_text_35", maxTextWidth, h * 0.46F)
        }

        val footPaint = WidgetRenderer5.createTextPaintScaled(c, h)
        val footDateUpper = WidgetUtils.formatDate(ctx, Date(), "EEEE, d MMMM").uppercase(Locale.getDefault())
        // The footer date may use 88% of the width before it is ellipsized.
        val footTruncated = TextFitter.ellipsize(footDateUpper, footPaint, 0.88F * w)
        TextFitter.drawFittedText(canvas, footTruncated, w / 2.0F, h * 0.82F, footPaint, 0.0f, "DrawnFacesThirty_text_36", 96)
    }

    /**
     * This face shows three labelled progress bars with percents, for the share of today, this
     * week and this year that has passed.
     */
    private fun drawDayWeekYearRows(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val ctx = c.appContext
        val refCal = Util.newCalendar(ctx, "context", "getInstance(...)")
        val storedWeek4 = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
        val defaultWeek4 = Calendar.getInstance().firstDayOfWeek
        val week4Start = if (storedWeek4 == Calendar.SUNDAY || storedWeek4 == Calendar.MONDAY) {
            storedWeek4
        } else {
            if (defaultWeek4 == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
        }
        refCal.firstDayOfWeek = week4Start

        val first = refCal.firstDayOfWeek
        // This is how many days today is past the week start. With a Monday start (2) on a
        // Wednesday (4) it gives 2, and with a Sunday start on Saturday it gives 6.
        val firstOffset = ((refCal.get(Calendar.DAY_OF_WEEK) - first + 7) % 7).toFloat()
        // Whole days already passed plus today's fraction, over seven. For example, if
        // getDayFraction returns 0.5 on that Wednesday, the week is (0.5 + 2) / 7 ≈ 0.36.
        val weekFraction = (WidgetRenderer5.getDayFraction(refCal) + firstOffset) / 7.0F

        // The third row is labelled with the four-digit year and filled by the day of the year
        // over the year's actual length.
        val rowsData = listOf(
            Pair(ctx.getString(R.string.rt_today_caps), WidgetRenderer5.getDayFraction(refCal)),
            Pair(ctx.getString(R.string.rt_week_caps), weekFraction),
            Pair(WidgetRenderer5.formatDatePattern("yyyy"), refCal.get(Calendar.DAY_OF_YEAR).toFloat() / refCal.getActualMaximum(Calendar.DAY_OF_YEAR))
        )
        val refPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rowHeight = h / 3.0F

        for ((index, pair) in rowsData.withIndex()) {
            val labelText = pair.first
            val fraction = pair.second

            // Each row is a third of the height. The label baseline sits 32% into the row, and the
            // bar lies 18% to 34% of a row below that baseline.
            val baselineY = 0.32F * rowHeight + index * rowHeight
            val labelPaint = WidgetRenderer5.createTextPaintScaled(c, h)
            CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_57", labelText, 0.0f, baselineY, labelPaint)
            val percentText = "${(fraction * 100).toInt()}%"
            CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_58", percentText, w - labelPaint.measureText(percentText), baselineY, labelPaint)

            val barRect = RectF(0.0f, 0.18F * rowHeight + baselineY, w, 0.34F * rowHeight + baselineY)

            refPaint.setColor(c.getDividerColor(32))
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_59", barRect, barRect.height() / 2.0F, barRect.height() / 2.0F, refPaint)

            refPaint.setColor(c.hyphenation)
            // The fill has the same rounded ends as the track. Its right edge is the fraction of
            // the track width, so a fraction of 0 gives an empty rectangle.
            val fillRight = fraction * barRect.width() + barRect.left
            val fillRect = RectF(barRect.left, barRect.top, fillRight, barRect.bottom)
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_60", fillRect, barRect.height() / 2.0F, barRect.height() / 2.0F, refPaint)
        }
    }

    /**
     * This face puts the time on the left and the short date right-aligned above it, over a bar
     * that fills with the share of the day that has passed.
     */
    private fun drawDateTime(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val timePaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(38.0F, h * 0.42F, c), c.limit, -0.035F, 16)
        val ctx = c.appContext
        val timePattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_4", Util.formatNow(SimpleDateFormat(timePattern, Locale.getDefault()), "format(...)"), 0.0F, h * 0.51F, timePaint)
        val datePaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.scaledSize(17.0F, 0.18F * h, c), c.maxLines, 0.07F, 16)
        val dateText = WidgetUtils.formatDate(ctx, Date(), "EEE, d MMM").uppercase(Locale.getDefault())
        // The date is limited to 42% of the width and right-aligned, so it stays clear of the
        // large time on the left.
        val truncatedDate = TextFitter.ellipsize(dateText, datePaint, w * 0.42F)
        CanvasDrawer.drawTextAt(canvas, "DrawnFacesThirty_5", truncatedDate, w - datePaint.measureText(truncatedDate), h * 0.43F, datePaint)
        val track = RectF(0.0F, 0.76F * h, w, 0.88F * h)
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.setColor(c.getDividerColor(32))
        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_6", track, track.height() / 2.0F, track.height() / 2.0F, barPaint)
        barPaint.setColor(c.hyphenation)
        // The fill's right edge is the day fraction times the track width, measured from the
        // track's left edge.
        val fillRight = WidgetRenderer5.getDayFraction(Calendar.getInstance()) * track.width() + track.left
        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_7", RectF(track.left, track.top, fillRight, track.bottom), track.height() / 2.0F, track.height() / 2.0F, barPaint)
    }

    /**
     * This face shows the minutes as large digits inside a progress ring, with the hour below
     * them.
     */
    private fun drawMinuteRing(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val minCal = Calendar.getInstance()
        val side = Math.min(w, h)
        val radius = 0.41F * side
        val centerX = w / 2.0F
        val centerY = h / 2.0F
        val minArcRect = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // The ring fraction is minute / 60; for example, 45 minutes gives 0.75. This face passes
        // 120 and 300 as the last two arguments, where the other ring faces pass −90 and 360.
        WidgetRenderer5.drawArcProgress(canvas, minArcRect, minCal.get(Calendar.MINUTE) / 60.0F, c, side * 0.055F, 120.0F, 300.0F)

        // Minutes are zero-padded to two digits, so 5 becomes "05".
        val minPadded = minCal.get(Calendar.MINUTE).toString().padStart(2, '0')
        val bigNumPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(52.0F, side * 0.33F, c), c.limit, -0.04F, 16)
        TextFitter.drawFittedText(canvas, minPadded, centerX, h * 0.47F, bigNumPaint, 0.0f, "DrawnFacesThirty_text_5", 96)

        // The hour pattern goes through formatTimePattern first and then formatDatePattern, so it
        // can follow the device clock setting.
        val hourString = WidgetRenderer5.formatDatePattern(WidgetUtils.formatTimePattern(c.appContext, "HH"))
        TextFitter.drawFittedText(canvas, hourString, centerX, h * 0.7F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0f, "DrawnFacesThirty_text_6", 96)
    }

    /**
     * This face splits the widget with a vertical line and shows local time on the left and UTC on
     * the right, each with a label underneath.
     */
    private fun drawLocalAndUtc(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val splitX = w * 0.5F
        val divLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        divLinePaint.setColor(c.getDividerColor(38))
        divLinePaint.setStrokeWidth(Math.min(w, h) * 0.008F)
        CanvasDrawer.drawLine(canvas, "DrawnFacesThirty_8", splitX, h * 0.08F, splitX, h * 0.92F, divLinePaint)

        val timeScalePaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(42.0F, 0.28F * h, c), c.limit, -0.035F, 16)
        val normalScale = WidgetRenderer5.createTextPaintScaled(c, h)

        val ctx = c.appContext
        val localTimePattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
        val localTime = Util.formatNow(SimpleDateFormat(localTimePattern, Locale.getDefault()), "format(...)")
        // The two halves are centered at 25% and 75% of the width, so both times use the same
        // center-based fitting.
        val localX = splitX * 0.5F
        val timeY = h * 0.44F
        TextFitter.drawFittedText(canvas, localTime, localX, timeY, timeScalePaint, 0.0f, "DrawnFacesThirty_text_7", 96)

        val localLabel = ctx.getString(R.string.rt_local_label)
        val labelY = h * 0.72F
        TextFitter.drawFittedText(canvas, localLabel, localX, labelY, normalScale, 0.0f, "DrawnFacesThirty_text_8", 96)

        // A SimpleDateFormat with the same pattern is given the UTC zone, so the only difference
        // from the local time is the zone.
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val utcTimePattern = WidgetUtils.formatTimePattern(ctx, "HH:mm")
        val utcSdf = SimpleDateFormat(utcTimePattern, Locale.getDefault())
        if (utcTimeZone != null) {
            utcSdf.timeZone = utcTimeZone
        }
        val utcTime = Util.formatNow(utcSdf, "format(...)")
        val utcX = splitX * 1.5F
        TextFitter.drawFittedText(canvas, utcTime, utcX, timeY, timeScalePaint, 0.0f, "DrawnFacesThirty_text_9", 96)
        TextFitter.drawFittedText(canvas, "UTC", utcX, labelY, normalScale, 0.0f, "DrawnFacesThirty_text_10", 96)
    }

    /**
     * This face writes today's day of the month in Roman numerals, scaled to fit, with the month
     * name below.
     */
    private fun drawRomanDate(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).coerceAtLeast(1)

        var remaining = day
        val romanBuilder = StringBuilder()
        // This is a greedy conversion that takes the largest value first. 29 gives X, X, IX
        // ("XXIX") and 14 gives X, IV ("XIV"). These values reach every day from 1 to 31, and 31
        // gives "XXXI".
        val values = intArrayOf(10, 9, 5, 4, 1)
        val symbols = arrayOf("X", "IX", "V", "IV", "I")
        for (index in values.indices) {
            val value = values[index]
            while (remaining >= value) {
                romanBuilder.append(symbols[index])
                remaining -= value
            }
        }
        val romanText = romanBuilder.toString()

        // Measure at 100px, then scale the size so the numeral fits the width.
        val romanScalePaint = c.createPaint(c.getBoldTypeface(), 100.0F, c.limit, 0.02F, false)
        // The numeral is measured at 100 px. The final size is the smallest of 0.44 × h, the
        // density reference of 58 units, and the size that makes it 90% of w. For example, w = 300
        // and a width of 250 at 100 px give 100 × 270 / 250 = 108.
        val romRefBaseSize = WidgetRenderer5.getDensityScaleH(c) * 58.0F
        val romWidth = romanScalePaint.measureText(romanText)
        val denom = if (romWidth < 1.0F) 1.0F else romWidth
        val romClampedSize = Math.min(0.44F * h, Math.min(romRefBaseSize, 100.0F * w * 0.9F / denom))

        val romFinalPaint = TextStyle.makePaint(c, c.getBoldTypeface(), romClampedSize, c.limit, 0.02F, 16)
        val centerX = w / 2.0F
        TextFitter.drawFittedText(canvas, romanText, centerX, h * 0.43F, romFinalPaint, 0.0f, "DrawnFacesThirty_text_11", 96)

        val monthText = WidgetRenderer5.formatDatePattern("MMMM").uppercase(Locale.getDefault())
        val monthScalePaint = WidgetRenderer5.createTextPaintScaled(c, h)
        // The month name is ellipsized to 90% of the width, in the same paint it is then drawn
        // with.
        val monthTruncated = TextFitter.ellipsize(monthText, monthScalePaint, w * 0.9F)
        TextFitter.drawFittedText(canvas, monthTruncated, centerX, h * 0.75F, monthScalePaint, 0.0f, "DrawnFacesThirty_text_12", 96)
    }

    /**
     * This picks the layout for variant. Faces 0–5 and 7 are drawn here, the other numbered
     * variants call their helpers, and any value not listed draws the hour grid.
     */
    override fun draw(canvas: Canvas, w: Float, h: Float, c: TextStyle) {
        when (variant) {
            // Variant 0 is an agenda. A header shows the weekday and day number, optionally
            // followed by the month. Below a divider come up to five upcoming calendar entries, or
            // a message when there are none or calendar access is missing.
            0 -> {
                val calendar = Calendar.getInstance()
                val ctx = c.appContext
                val prefs = ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
                val wid = c.widgetId
                // The month is shown per widget, through a key that includes the widget id, and is
                // off by default.
                val showMonth = prefs.getBoolean("show_month_$wid", false)
                val headerH = 0.155F * h
                val accent = c.hyphenation
                val dayPaint = TallPoster.makePaint(SizeScale.scaledSize(12.0F, 0.23F * headerH, c), 0.12F, accent, 8, c)
                // The day number is limited by the header height, 38% of the width, and 40
                // TallPoster units.
                val dayNumPaint = TallPoster.makePaint(Math.min(headerH * 0.58F, Math.min(w * 0.38F, TallPoster.unit(c) * 40.0F)), -0.03F, 0, 4, c)
                val day = Util.formatCalendar(calendar, SimpleDateFormat("EEEE", Locale.getDefault()), "format(...)").uppercase(Locale.getDefault())
                val dayNum = SimpleDateFormat("d", Locale.getDefault()).format(calendar.time)
                val headerGap = headerH * 0.04F
                // Only the weekday line is fitted to the width. The day number is drawn at its
                // computed size.
                val fittedDay = TextFitter.fitText(day, dayPaint, w, 0.6F)
                val headerLines = listOf(Pair(fittedDay, dayPaint), Pair(dayNum, dayNumPaint))
                val headerCenterY = headerH * 0.5F
                TextFitter.drawTextLinesDefaults(canvas, headerLines, 0.0f, headerCenterY, headerGap, null, "TallPoster_text_13", 0.0f, 416)
                val muted = c.maxLines
                if (showMonth) {
                    val monthPaint = TallPoster.makePaint(SizeScale.scaledSize(14.0F, dayNumPaint.textSize * 0.42F, c), 0.12F, muted, 8, c)
                    // The month starts after the day number, plus a gap of 30% of the number's
                    // size, so it sits on the same line to the right of the number.
                    val monthX = dayNumPaint.textSize * 0.3F + dayNumPaint.measureText(dayNum)
                    val dayMetrics = dayPaint.fontMetrics
                    val dayLineH = dayMetrics.descent - dayMetrics.ascent
                    val numMetrics = dayNumPaint.fontMetrics
                    // Baseline of the day number inside the centered two-line header.
                    val monthBaseline = headerCenterY - (numMetrics.descent - numMetrics.ascent + dayLineH + headerGap) / 2.0F + dayLineH + headerGap - dayNumPaint.fontMetrics.ascent
                    val locale = Locale.getDefault()
                    val monthStr = SimpleDateFormat("LLLL", locale).format(calendar.time).uppercase(locale)
                    val monthWidth = w - monthX
                    // Whatever width is left for the month is kept at least 1 px before fitting.
                    // On a very narrow widget the month is therefore squeezed rather than dropped.
                    CanvasDrawer.drawTextAt(canvas, "TallPoster_text_16", TextFitter.fitText(monthStr, monthPaint, if (monthWidth < 1.0F) 1.0F else monthWidth, 0.6F), monthX, monthBaseline, monthPaint)
                }
                TallPoster.drawDivider(headerH, w, canvas, c, "TallPoster_7")
                // The list starts 4% of the height below the header. Its height is kept at least
                // 10% of h even when the header leaves less room.
                val listTop = h * 0.04F + headerH
                val remainingH = h - listTop
                val minListH = 0.1F * h
                val listH = if (remainingH < minListH) minListH else remainingH
                val timeFormat = SimpleDateFormat(WidgetUtils.formatTimePattern(ctx, "HH:mm"), Locale.getDefault())
                // entries is null only when calendar permission is missing, and an empty list
                // means permission exists but nothing was found. The message below relies on that
                // difference.
                val entries: List<TimelineEntry>? = if (wid == 2147483640) {
                    // This widget id shows fixed sample entries.
                    val sampleCal = Calendar.getInstance()
                    sampleCal.set(Calendar.SECOND, 0)
                    sampleCal.set(Calendar.MILLISECOND, 0)
                    listOf(
                        TimelineEntry(ctx.getString(R.string.rt_all_day), ctx.getString(R.string.rt_new_year)),
                        TimelineEntry(TallPoster.formatAt(timeFormat, sampleCal, 9, 30), ctx.getString(R.string.sample_event_a)),
                        TimelineEntry(TallPoster.formatAt(timeFormat, sampleCal, 13, 0), ctx.getString(R.string.rt_focus_mode)),
                        TimelineEntry(TallPoster.formatAt(timeFormat, sampleCal, 18, 30), ctx.getString(R.string.sample_event_b))
                    ).take(5)
                } else if (ContextCompat.checkSelfPermission(ctx, "android.permission.READ_CALENDAR") == 0) {
                    // Events are collected into a list that the query loop adds to.
                    val events = ArrayList<TimelineEntry>()
                    try {
                        val now = System.currentTimeMillis()
                        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                        // The instance window runs from now to 604 800 000 ms (seven days) ahead.
                        ContentUris.appendId(builder, now)
                        ContentUris.appendId(builder, 604800000L + now)
                        val filter = WidgetUtils.getCalendarFilter(ctx)
                        // The query's column order matters: index 0 is the title, 1 the begin time
                        // and 2 the all-day flag, read by position below. Rows come sorted by
                        // begin time.
                        val cursor = ctx.contentResolver.query(builder.build(), arrayOf("title", "begin", "allDay"), filter.selection, filter.args, "begin ASC")
                        cursor?.use {
                            // The loop stops after five entries even if more instances fall inside
                            // the week.
                            while (it.moveToNext() && events.size < 5) {
                                val rawTitle = it.getString(0)
                                // A null or blank title is replaced by the generic event string.
                                // All-day instances show the all-day text instead of a clock time.
                                val title = if (rawTitle == null || rawTitle.isBlank()) ctx.getString(R.string.rt_event) else rawTitle
                                val time = if (it.getInt(2) == 1) ctx.getString(R.string.rt_all_day) else timeFormat.format(Date(it.getLong(1)))
                                events.add(TimelineEntry(time, title))
                            }
                        }
                    } catch (_: Exception) {
                    }
                    // If the query throws, the events collected up to that point are still shown,
                    // and an early failure gives the no-upcoming message.
                    events
                } else {
                    null
                }
                if (entries != null && !entries.isEmpty()) {
                    // The number of rows is how many 34-unit rows fit, limited to 1..entries.size.
                    // For example, if listH is 300 and 34 units is 68 px, 4 rows fit, and with
                    // three entries 3 are shown.
                    val rows = (listH / (TallPoster.unit(c) * 34.0F)).toInt().coerceIn(1, entries.size)
                    // The row height is the smallest of an equal share, listH / 4.2 and 62 units,
                    // so a short list does not spread out to fill the space.
                    val rowH = Math.min(listH / rows, Math.min(listH / 4.2F, TallPoster.unit(c) * 62.0F))
                    val barW = SizeScale.scaledSize(3.5F, 0.022F * w, c)
                    // Text starts 7% of the width past the accent bar. The text width never drops
                    // below 40% of w, even if the bar and padding take more.
                    val textX = 0.07F * w + barW
                    var textW = w - textX
                    val minTextW = w * 0.4F
                    if (textW < minTextW) textW = minTextW
                    for ((index, entry) in entries.take(rows).withIndex()) {
                        val rowTop = index * rowH + listTop
                        val barRect = RectF(0.0f, 0.14F * rowH + rowTop, barW, 0.86F * rowH + rowTop)
                        val barRadius = barW / 2.0f
                        // Each row's accent bar is a filled rounded pill using the header's accent
                        // color, spanning 14% to 86% of the row.
                        val barPaint = PaintFactory.newPaint(1, accent)
                        barPaint.style = Paint.Style.FILL
                        CanvasDrawer.drawRoundRect(canvas, "TallPoster_8", barRect, barRadius, barRadius, barPaint)
                        val timePaint = TallPoster.makePaint(SizeScale.scaledSize(11.0F, rowH * 0.22F, c), 0.05F, muted, 8, c)
                        val titlePaint = TallPoster.makePaint(SizeScale.scaledSize(14.0F, rowH * 0.3F, c), 0.0F, 0, 20, c)
                        val lines = listOf(
                            Pair(TextFitter.fitText(entry.time, timePaint, textW, 0.6F), timePaint),
                            Pair(TextFitter.fitText(entry.title, titlePaint, textW, 0.6F), titlePaint)
                        )
                        // Time and title are stacked and centered on the row's middle, with a gap
                        // of 5% of the row height.
                        TextFitter.drawTextLinesDefaults(canvas, lines, textX, rowH * 0.5F + rowTop, rowH * 0.05F, null, "TallPoster_text_15", 0.0f, 416)
                    }
                } else {
                    val emptyPaint = TallPoster.makePaint(SizeScale.scaledSize(12.0F, 0.075F * listH, c), 0.0F, muted, 24, c)
                    // A missing permission shows the grant message and a found-nothing list shows
                    // the no-upcoming message, both centered in the list area.
                    val message = ctx.getString(if (entries == null) R.string.rt_grant_calendar else R.string.rt_no_upcoming)
                    TextFitter.drawFittedText(canvas, TextFitter.fitText(message, emptyPaint, w, 0.6F), w / 2.0f, listTop + listH / 2.0f, emptyPaint, w, "TallPoster_text_14", 64)
                }
            }
            // Variant 1 shows the focus time text as four digit tiles, with the full date below.
            1 -> {
                val focusTime = c.appContext
                // The focus time is split at ':' into hours and minutes, each padded to two
                // digits. For example, "1:05" gives "0105", and text without a colon such as "45"
                // gives "4500".
                val focusFragment = WidgetRenderer4.getFocusTimeText(focusTime).split(':')
                val hours = (focusFragment.getOrNull(0) ?: "0").padStart(2, '0')
                val minutes = (focusFragment.getOrNull(1) ?: "00").padStart(2, '0')
                // Both parts are padded to at least two characters, so digitString always has four
                // characters for the tile loop. take(4) cuts off longer hour parts, so "123:45"
                // shows "1234".
                val digitString = (hours + minutes).take(4)
                val tileMargin = Math.min(w * 0.025F, WidgetRenderer4.dpUnitU(c) * 8.0F)
                val tileWidth = LabelFormatter.MathUtils.fitCellSize(tileMargin, 3.0F, w, 4.0F)
                val tileHeight = h * 0.72F
                val tileRadius = Math.min(tileWidth, tileHeight) * 0.13F
                val tileStyle = Paint(Paint.ANTI_ALIAS_FLAG)
                val tileDigitPaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(h * 0.36F, WidgetRenderer4.dpUnitU(c) * 46.0F), c.limit, -0.035F, 16)
                for (idx in 0 until 4) {
                    val tileLeft = (tileWidth + tileMargin) * idx
                    val rect = RectF(tileLeft, 0.0F, tileLeft + tileWidth, tileHeight)
                    tileStyle.style = Paint.Style.FILL
                    // Each tile is filled first and then outlined with the same paint. The style,
                    // width and color are reset each time because the outline pass leaves the
                    // paint set to stroke.
                    tileStyle.color = c.getDividerColor(if (idx < 2) 20 else 34)
                    CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_1", rect, tileRadius, tileRadius, tileStyle)
                    tileStyle.style = Paint.Style.STROKE
                    tileStyle.strokeWidth = Math.min(w, h) * 0.007F
                    // The minute tiles get an outline in c.hyphenation and the hour tiles a faint
                    // divider outline, separating the pairs.
                    tileStyle.color = if (idx >= 2) c.hyphenation else c.getDividerColor(40)
                    CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_2", rect, tileRadius, tileRadius, tileStyle)
                    TextFitter.drawFittedText(canvas, digitString[idx].toString(), rect.centerX(), rect.centerY(), tileDigitPaint, 0.0f, "TenMoreFaces_text_1", 96)
                }
                val focusDate = WidgetUtils.formatDate(focusTime, Date(), "EEEE, d MMMM").uppercase(Locale.getDefault())
                val focusDatePaint = WidgetRenderer4.createDetailPaint(h, 12.0F, c)
                val focusDateTrunc = TextFitter.ellipsize(focusDate, focusDatePaint, 0.92F * w)
                TextFitter.drawFittedText(canvas, focusDateTrunc, w / 2.0F, h * 0.89F, focusDatePaint, 0.0f, "TenMoreFaces_text_2", 96)
            }
            // Variant 2 shows the moon phase icon, the focus time text and the phase name inside a
            // ring whose arc length follows the moon's age.
            2 -> {
                val moonAge = WidgetUtils.getMoonAge(System.currentTimeMillis())
                val side8 = Math.min(w, h)
                // The icon is 23.3% of the short side, never below 24 px, and centered
                // horizontally at 12.5% of the height.
                var symbolSize = (0.233F * side8).toInt()
                if (symbolSize < 24) {
                    symbolSize = 24
                }
                val moonIcon = WidgetUtils.renderMoonPhaseIcon(moonAge, symbolSize)
                CanvasDrawer.drawBitmapAt(canvas, "TenMoreFaces_image_1", moonIcon, (w - symbolSize) / 2.0f, h * 0.125F, null)
                val titlePaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(h * 0.22F, WidgetRenderer4.dpUnitU(c) * 30.0F), c.limit, -0.04F, 16)
                val ctx = c.appContext
                val focusTitle = TextFitter.fitText(WidgetRenderer4.getFocusTimeText(ctx), titlePaint, w * 0.65F, 0.65F)
                val centerX = w / 2.0f
                TextFitter.drawFittedText(canvas, focusTitle, centerX, h * 0.542F, titlePaint, 0.0f, "TenMoreFaces_text_3", 96)
                val moonTitlePaint = WidgetRenderer4.createDetailPaint(h, 9.5F, c)
                val moonName = WidgetUtils.getMoonPhaseName(ctx, moonAge).uppercase(Locale.getDefault())
                val moonWords = moonName.split(Regex("\\s+")).filter { !it.isBlank() }
                // The name is split only when it has more than one word and is wider than 43% of
                // the width. Otherwise it is fitted on a single line.
                if (moonWords.size > 1 && moonTitlePaint.measureText(moonName) > 0.43F * w) {
                    // Break into two lines where their character counts are closest.
                    val moonSplitIdx = (1 until moonWords.size).minByOrNull { idx ->
                        Math.abs(moonWords.take(idx).joinToString(" ").length - moonWords.drop(idx).joinToString(" ").length)
                    } ?: 1
                    // The split picks the word boundary with the closest character counts on both
                    // sides. For three words "A BB CCC", a split after two words gives 4 against
                    // 3, so the lines are "A BB" and "CCC".
                    val line1 = moonWords.take(moonSplitIdx).joinToString(" ")
                    val line2 = moonWords.drop(moonSplitIdx).joinToString(" ")
                    val lineWidth = 0.45F * w
                    TextFitter.drawFittedText(canvas, TextFitter.fitText(line1, moonTitlePaint, lineWidth, 0.72F), centerX, h * 0.684F, moonTitlePaint, 0.0f, "TenMoreFaces_text_4", 96)
                    TextFitter.drawFittedText(canvas, TextFitter.fitText(line2, moonTitlePaint, lineWidth, 0.72F), centerX, h * 0.767F, moonTitlePaint, 0.0f, "TenMoreFaces_text_5", 96)
                } else {
                    TextFitter.drawFittedText(canvas, TextFitter.fitText(moonName, moonTitlePaint, 0.48F * w, 0.72F), centerX, h * 0.725F, moonTitlePaint, 0.0f, "TenMoreFaces_text_6", 96)
                }
                val moonRing = Paint(Paint.ANTI_ALIAS_FLAG)
                // The ring stroke is 2.4% of the short side. The arc is inset by 3.2% of that side
                // on every edge, so it stays inside the square.
                Util.setStroke(moonRing, Paint.Style.STROKE, side8, 0.024F)
                moonRing.strokeCap = Paint.Cap.ROUND
                moonRing.color = c.hyphenation
                val moonInset = 0.032F * side8
                val moonLeft = (w - side8) / 2.0f + moonInset
                val moonTop = (h - side8) / 2.0f + moonInset
                val moonInset2 = moonInset * 2.0f
                // The sweep is moonAge × 360 degrees from 12 o'clock, so a moonAge of 0.5 draws
                // half the ring.
                CanvasDrawer.drawArc(canvas, "TenMoreFaces_3", RectF(moonLeft, moonTop, moonLeft + side8 - moonInset2, side8 + moonTop - moonInset2), -90.0f, (moonAge * 360.0).toFloat(), false, moonRing)
            }
            // Variant 3 shows the day of the month, the day-of-year count and a thin year progress
            // bar.
            3 -> {
                val dayDate = Calendar.getInstance()
                val day = dayDate.get(Calendar.DAY_OF_MONTH).toString()
                val dayOfYear = dayDate.get(Calendar.DAY_OF_YEAR)
                val daysInYear = dayDate.getActualMaximum(Calendar.DAY_OF_YEAR)
                val monthName = Util.formatCalendar(dayDate, SimpleDateFormat("MMMM", Locale.getDefault()), "format(...)").uppercase(Locale.getDefault())
                val monthPaint = WidgetRenderer4.createDetailPaint(h, 12.0F, c)
                CanvasDrawer.drawTextAt(canvas, "TenMoreFaces_4", TextFitter.ellipsize(monthName, monthPaint, w), 0.0f, h * 0.12F, monthPaint)
                val numberY = 0.43F * h
                val numberPaint = TextStyle.makePaint(c, c.getBoldTypeface(), Math.min(numberY, WidgetRenderer4.dpUnitU(c) * 58.0F), c.limit, -0.055F, 16)
                val centerX = w / 2.0f
                TextFitter.drawFittedText(canvas, day, centerX, numberY, numberPaint, 0.0f, "TenMoreFaces_text_7", 96)
                val dayCountPaint = TextStyle.makePaint(c, c.getRegularTypeface(), Math.min(0.105F * h, WidgetRenderer4.dpUnitU(c) * 13.0F), c.maxLines, 0.0f, 24)
                TextFitter.drawFittedText(canvas, "$dayOfYear / $daysInYear", centerX, h * 0.69F, dayCountPaint, 0.0f, "TenMoreFaces_text_8", 96)
                val track = RectF(0.0f, 0.84F * h, w, h * 0.94F)
                val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = c.getDividerColor(32) }
                CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_5", track, track.height() / 2.0f, track.height() / 2.0f, trackPaint)
                trackPaint.color = c.hyphenation
                // The fill is the day of the year over the year's length. The minimum below keeps
                // day 1 from drawing a sliver; for example, w = 300 on day 1 of 365 would give
                // 0.82 px.
                val fillRight = track.width() * dayOfYear / daysInYear + track.left
                // Keep the filled bar at least as wide as it is tall.
                val barRight = if (fillRight < track.height()) track.height() else fillRight
                CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_6", RectF(track.left, track.top, barRight, track.bottom), track.height() / 2.0f, track.height() / 2.0f, trackPaint)
            }
            // Variant 4 draws one bar per day of the current week. Past days are full, today fills
            // by time of day, future days are empty, and each has a narrow weekday initial below.
            4 -> {
                val ctx = c.appContext
                val calendar = Util.newCalendar(ctx, "context", "getInstance(...)")
                val storedWeek = ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("week_start", 0)
                val defaultStart4 = Calendar.getInstance().firstDayOfWeek
                // The week start follows the same rule as the other week faces: a stored Sunday or
                // Monday is used, otherwise the locale's start is reduced to Sunday or Monday.
                calendar.firstDayOfWeek = if (storedWeek == Calendar.SUNDAY || storedWeek == Calendar.MONDAY) storedWeek else if (defaultStart4 == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY
                val todayIndex5 = Xp.k(calendar, calendar.get(Calendar.DAY_OF_WEEK), 7, 7)
                val dayNow = calendar.get(Calendar.HOUR_OF_DAY) * 60
                // Today's fill is minutes since midnight over 1440. For example, 18:00 gives 1080
                // / 1440 = 0.75.
                val dayFrac = (calendar.get(Calendar.MINUTE) + dayNow) / 1440.0f
                // baseCal is moved back todayIndex5 days to the first day shown. The loop then
                // steps it forward one day per column, so the labels match the bars.
                val baseCal: Calendar = (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -todayIndex5) }
                val colW = w / 7.0f
                val barW = colW * 0.44f
                val labelSize = SizeScale.densitySize(ctx.resources.displayMetrics.density, c.lineSpacing, 13.0F, 0.19F * h)
                val barBottom = 0.68f * h
                val barTop = 0.08f * h
                val textPaint4 = TextStyle.makePaint(c, c.getRegularTypeface(), labelSize, c.maxLines, 0f, 24)
                val paint4 = Paint(Paint.ANTI_ALIAS_FLAG)
                repeat(7) {
                    val halfBar = barW / 2f
                    val centerX = (it + 0.5f) * colW
                    val barRect = RectF(centerX - halfBar, barTop, centerX + halfBar, barBottom)
                    paint4.color = c.getDividerColor(24)
                    CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_7", barRect, halfBar, halfBar, paint4)
                    // Past columns fill completely with shade 98. Today fills partly in
                    // c.hyphenation. Future columns draw no fill, so only their tracks show.
                    val fill = when {
                        it < todayIndex5 -> 1f
                        it == todayIndex5 -> dayFrac
                        else -> 0f
                    }
                    if (fill > 0f) {
                        paint4.color = if (it == todayIndex5) c.hyphenation else c.getDividerColor(98)
                        val fillTop = barBottom - barRect.height() * fill
                        val fillRect = RectF(barRect.left, fillTop, barRect.right, barRect.bottom)
                        CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_8", fillRect, halfBar, halfBar, paint4)
                    }
                    // Today's label uses c.limit and the other days use c.maxLines. The paint is
                    // shared, so the color is set for every column.
                    textPaint4.color = if (it == todayIndex5) c.limit else c.maxLines
                    val locale = Locale.getDefault()
                    val dayLabel = Util.formatCalendar(baseCal, SimpleDateFormat("EEEEE", locale), "format(...)").uppercase(Locale.getDefault())
                    TextFitter.drawFittedText(canvas, dayLabel, centerX, h * 0.88f, textPaint4, 0f, "TenMoreFaces_text_9", 96)
                    baseCal.add(Calendar.DAY_OF_YEAR, 1)
                }
            }
            // Variant 5 places twelve month dots on a circle, draws an arc for the share of the
            // year that has passed, and shows the year and a whole-number percent in the center.
            5 -> {
                val ringCal = Calendar.getInstance()
                val ringMin = Math.min(w, h)
                val ringCX = w / 2f
                val ringCY = h / 2f
                val ringMonth = ringCal.get(Calendar.MONTH)
                val ringYear = ringCal.get(Calendar.DAY_OF_YEAR)
                val ringMax = ringCal.getActualMaximum(Calendar.DAY_OF_YEAR)
                val ringRadius = ringMin * 0.38f
                val ringDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                repeat(12) {
                    // Dot i sits at i × 30° starting from 12 o'clock, so January (month 0) is at
                    // the top and the months go clockwise. The current month's dot is larger.
                    val theta = Math.toRadians(it * 30.0 + -90.0)
                    ringDotPaint.color = when {
                        it == ringMonth -> c.hyphenation
                        it < ringMonth -> c.getDividerColor(112)
                        else -> c.getDividerColor(37)
                    }
                    CanvasDrawer.drawCircle(canvas, "TenMoreFaces_9", Math.cos(theta).toFloat() * ringRadius + ringCX, Math.sin(theta).toFloat() * ringRadius + ringCY, (if (it == ringMonth) 0.025f else 0.014f) * ringMin, ringDotPaint)
                }
                val ringArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                Util.setStroke(ringArcPaint, Paint.Style.STROKE, ringMin, 0.018f)
                ringArcPaint.strokeCap = Paint.Cap.ROUND
                ringArcPaint.color = c.hyphenation
                val ringOuter = 0.45f * ringMin
                val ringBounds = RectF(ringCX - ringOuter, ringCY - ringOuter, ringCX + ringOuter, ringOuter + ringCY)
                // The arc sweeps dayOfYear × 360 / year length. For example, day 100 of 365 sweeps
                // ≈ 98.6°.
                CanvasDrawer.drawArc(canvas, "TenMoreFaces_10", ringBounds, -90f, ringYear * 360f / ringMax, false, ringArcPaint)
                val ctx = c.appContext
                val tuning = c.lineSpacing
                val ringYearPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.densitySize(ctx.resources.displayMetrics.density, tuning, 31f, ringMin * 0.2f), c.limit, -0.04f, 16)
                TextFitter.drawFittedText(canvas, ringCal.get(Calendar.YEAR).toString(), ringCX, ringCY * 0.91f, ringYearPaint, 0f, "TenMoreFaces_text_10", 96)
                val ringPctPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(ctx.resources.displayMetrics.density, tuning, 12f, h * 0.1f), c.maxLines, 0.1f, 16)
                // The percent uses integer division, so day 100 of 365 shows 27%, and only the
                // last day reaches 100%.
                TextFitter.drawFittedText(canvas, "${ringYear * 100 / ringMax}%", ringCX, ringCY * 1.28f, ringPctPaint, 0f, "TenMoreFaces_text_11", 96)
            }
            6 -> drawWeather(canvas, w, h, c)
            // Variant 7 shows up to three forecast days as cards with the day name and min/max
            // temperatures. A waiting message appears when no forecast is stored.
            7 -> {
                val context6 = c.appContext
                val forecastDays = WidgetUpdater.loadForecastDays(context6).take(3)
                val tuning = c.lineSpacing
                if (forecastDays.isEmpty()) {
                    val waiting = context6.getString(R.string.forecast_waiting)
                    val waitingPaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(context6.resources.displayMetrics.density, tuning, 14.0f, h * 0.25f), c.maxLines, 0f, 24)
                    TextFitter.drawFittedText(canvas, waiting, w / 2f, h / 2f, waitingPaint, 0f, "TenMoreFaces_text_12", 96)
                } else {
                    val gap = SizeScale.densitySize(context6.resources.displayMetrics.density, tuning, 6f, w * 0.018f)
                    // The cards share the width evenly after the gaps. For example, three cards on
                    // w = 300 with a 6 px gap are (300 − 12) / 3 = 96 px wide.
                    val width6 = (w - (forecastDays.size - 1) * gap) / forecastDays.size
                    val paint6 = Paint(Paint.ANTI_ALIAS_FLAG)
                    val cornerRadius = 0.18f * h
                    val namePaint = TextStyle.makePaint(c, c.getRegularTypeface(), SizeScale.densitySize(context6.resources.displayMetrics.density, tuning, 12f, cornerRadius), c.maxLines, 0.08f, 16)
                    val tempPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.densitySize(context6.resources.displayMetrics.density, tuning, 18f, h * 0.25f), c.limit, 0f, 24)
                    forecastDays.forEachIndexed { index, day7 ->
                        val x6 = index * (width6 + gap)
                        val rect = RectF(x6, h * 0.06f, x6 + width6, h * 0.94f)
                        paint6.color = c.getDividerColor(if (index == 0) 40 else 20)
                        CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_17", rect, cornerRadius, cornerRadius, paint6)
                        // The first card also gets an outline in c.hyphenation on top of its
                        // stronger fill (40 against 20).
                        if (index == 0) {
                            Util.setStroke(paint6, Paint.Style.STROKE, h, 0.018f)
                            paint6.color = c.hyphenation
                            CanvasDrawer.drawRoundRect(canvas, "TenMoreFaces_18", rect, cornerRadius, cornerRadius, paint6)
                            // The paint is set back to fill because the next card's background
                            // reuses it. Leaving it on stroke would draw the later cards as
                            // outlines.
                            paint6.style = Paint.Style.FILL
                        }
                        val day7Name = day7.shortName.uppercase(Locale.getDefault())
                        TextFitter.drawFittedText(canvas, TextFitter.ellipsize(day7Name, namePaint, width6 * 0.8f), rect.centerX(), h * 0.31f, namePaint, 0f, "TenMoreFaces_text_13", 96)
                        // Min and max are joined with two spaces and fitted into 82% of the card
                        // width.
                        val temps = "${TempUnits.formatTemperature(context6, day7.tempMin.toFloat())}  ${TempUnits.formatTemperature(context6, day7.tempMax.toFloat())}"
                        TextFitter.drawFittedText(canvas, TextFitter.fitText(temps, tempPaint, 0.82f * width6, 0.68f), rect.centerX(), h * 0.68f, tempPaint, 0f, "TenMoreFaces_text_14", 96)
                    }
                }
            }
            8 -> drawBattery(canvas, w, h, c)
            9 -> drawSystemRings(canvas, w, h, c)
            10 -> drawFocusTimeline(canvas, w, h, c)
            11 -> drawSunPath(canvas, w, h, c)
            12 -> drawBatteryGauge(canvas, w, h, c)
            13 -> drawRoundClock(canvas, w, h, c)
            14 -> drawBatteryBars(canvas, w, h, c)
            15 -> drawStorageGrid(canvas, w, h, c)
            16 -> drawMemoryBars(canvas, w, h, c)
            17 -> drawUsageBars(canvas, w, h, c)
            18 -> drawFocusDots(canvas, w, h, c)
            19 -> drawWeekDays(canvas, w, h, c)
            20 -> drawYearProgress(canvas, w, h, c)
            21 -> drawDigitalClock(canvas, w, h, c)
            22 -> drawBreathing(canvas, w, h, c)
            23 -> drawPromptQuote(canvas, w, h, c)
            24 -> drawDayWeekYearRows(canvas, w, h, c)
            25 -> drawDateTime(canvas, w, h, c)
            26 -> drawMinuteRing(canvas, w, h, c)
            27 -> drawLocalAndUtc(canvas, w, h, c)
            28 -> drawRomanDate(canvas, w, h, c)
            else -> {
                // Any other variant draws a 4 × 3 grid of hours 1 to 12, highlights the current
                // 12-hour hour, and shows the time underneath.
                val hour = Calendar.getInstance().get(Calendar.HOUR)
                // Calendar.HOUR runs 0..11, so noon and midnight report 0 and are mapped to 12 to
                // match a cell.
                val safeHour = if (hour == 0) 12 else hour
                val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val cellGap = Math.min(w, h) * 0.028F
                val cellW = LabelFormatter.MathUtils.fitCellSize(cellGap, 3.0F, w, 4.0F)
                // The cells take four columns across the full width and three rows within 72% of
                // the height, leaving the bottom for the time.
                val cellH = LabelFormatter.MathUtils.fitCellSize(cellGap, 2.0F, 0.72F * h, 3.0F)
                val numPaint = TextStyle.makePaint(c, c.getBoldTypeface(), SizeScale.scaledSize(12.0F, cellH * 0.38F, c), c.limit, 0.0F, 24)
                repeat(12) { index ->
                    val col = index % 4
                    val row = index / 4
                    val left = col * (cellW + cellGap)
                    val top = row * (cellH + cellGap)
                    val cellRect = RectF(left, top, left + cellW, top + cellH)
                    val hour12 = index + 1
                    // Cell i shows hour i + 1, so the highlighted cell is at index safeHour − 1.
                    // At 3 o'clock that is the third cell in the first row.
                    gridPaint.color = if (hour12 == safeHour) c.hyphenation else c.getDividerColor(29)
                    val cornerRadius = Math.min(cellW, cellH) * 0.22F
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesThirty_9", cellRect, cornerRadius, cornerRadius, gridPaint)
                    TextFitter.drawFittedText(canvas, hour12.toString(), cellRect.centerX(), cellRect.centerY(), numPaint, 0.0F, "DrawnFacesThirty_text_13", 96)
                }
                val clockPattern = WidgetUtils.formatTimePattern(c.appContext, "HH:mm")
                val clockText = Util.formatNow(SimpleDateFormat(clockPattern, Locale.getDefault()), "format(...)")
                TextFitter.drawFittedText(canvas, clockText, w / 2.0F, h * 0.89F, WidgetRenderer5.createTextPaintScaled(c, h), 0.0F, "DrawnFacesThirty_text_14", 96)
            }
        }
    }
}
