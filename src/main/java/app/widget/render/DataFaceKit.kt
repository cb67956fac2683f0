package app.widget.render

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.BatteryManager
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.widget3.CanvasDrawer
import app.widget3.StorageInfo
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import app.widget3.WidgetUtils
import com.cyvinix.one4widgets.data.ForecastDay
import com.cyvinix.one4widgets.data.HourForecast
import com.cyvinix.one4widgets.data.WeatherApi
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * The pieces and readings of the data faces (TimeFaces, DateFaces, DeviceFaces, WeatherFaces,
 * HealthFaces, MusicFaces): texts fitted to a box, bars, rings, cells, columns, dials and tiles in
 * the style's colours (bright text, dim labels, the accent for what is filled, the divider colour
 * for tracks), each drawn through CanvasDrawer under the face's key so element taps find it; and
 * the readings the faces beside them read (time and date, battery, storage and memory, the
 * weather cache, health data).
 */
internal object DataFaceKit {

    fun u(s: TextStyle): Float = WidgetRenderer5.unit(s)

    /** Text of [dp] dp in [color]; bold for the primary colour unless told. */
    fun paint(s: TextStyle, dp: Float, color: Int = s.bright, bold: Boolean = color == s.bright): TextPaint =
        WidgetRenderer5.createTextPaint(s, dp * u(s), color, 0f, bold)

    /** A spaced small-capitals caption in the label colour (or [color]). */
    fun caps(s: TextStyle, dp: Float, color: Int = s.dim): TextPaint = WidgetRenderer5.createTextPaint(s, dp * u(s), color, 0.1f, false)

    fun fill(color: Int): Paint = WidgetRenderer5.fillPaint(color)

    fun stroke(color: Int, width: Float): Paint = WidgetRenderer5.strokePaint(color, width).apply { strokeCap = Paint.Cap.ROUND }

    /** [text] shrunk to [maxW] by [maxH], centred on [cy] and anchored at [x] by [align]. */
    fun label(c: Canvas, key: String, text: String, x: Float, cy: Float, p: TextPaint, maxW: Float, maxH: Float = Float.MAX_VALUE,
              align: Paint.Align = Paint.Align.CENTER) {
        val prepared = CanvasDrawer.prepareText(c, key, text, p)
        val fp = prepared.paint
        val m0 = fp.fontMetrics
        fp.textSize *= min(1f, min(maxW / max(1f, fp.measureText(text)), maxH / max(1f, m0.descent - m0.ascent))).coerceAtLeast(0.1f)
        val width = fp.measureText(text)
        val m = fp.fontMetrics
        val left = when (align) {
            Paint.Align.LEFT -> x
            Paint.Align.RIGHT -> x - width
            else -> x - width / 2
        }
        CanvasDrawer.drawPreparedText(c, prepared, text, left, cy - (m.ascent + m.descent) / 2)
    }

    /** A caption over a big value over a second line, centred in the box (the value cards). */
    fun valueCard(c: Canvas, key: String, box: RectF, s: TextStyle, caption: String, value: String, detail: String?) {
        val h = box.height()
        label(c, "${key}_caption", caption.uppercase(), box.centerX(), box.top + h * 0.16f, caps(s, 11f), box.width(), h * 0.14f)
        label(c, "${key}_value", value, box.centerX(), box.top + h * (if (detail == null) 0.56f else 0.48f), paint(s, 44f), box.width(), h * 0.4f)
        if (detail != null) label(c, "${key}_detail", detail, box.centerX(), box.top + h * 0.8f, paint(s, 13f, s.dim), box.width(), h * 0.14f)
    }

    /** A rounded track in the divider colour, [fraction] of it filled in [color] (the accent). */
    fun bar(c: Canvas, key: String, r: RectF, fraction: Float, s: TextStyle, color: Int = s.action) {
        val radius = min(r.height(), r.width()) / 2
        CanvasDrawer.drawRoundRect(c, key, r, radius, radius, fill(s.dividerColor(40)))
        val f = fraction.coerceIn(0f, 1f)
        if (f <= 0f) return
        val filled = if (r.width() >= r.height()) RectF(r.left, r.top, max(r.left + 2 * radius, r.left + r.width() * f), r.bottom)
        else RectF(r.left, min(r.bottom - 2 * radius, r.bottom - r.height() * f), r.right, r.bottom)
        CanvasDrawer.drawRoundRect(c, "${key}_fill", filled, radius, radius, fill(color))
    }

    /** A ring of [fraction] round ([cx], [cy]), from 12 o'clock unless [start] says otherwise. */
    fun ring(c: Canvas, cx: Float, cy: Float, r: Float, width: Float, fraction: Float, s: TextStyle, start: Float = -90f, sweep: Float = 360f) =
        WidgetRenderer5.drawArcProgress(c, RectF(cx - r, cy - r, cx + r, cy + r), fraction, s, width, start, sweep)

    /** The point [r] from ([cx], [cy]) at [deg] degrees clockwise from 12 o'clock. */
    fun polar(cx: Float, cy: Float, r: Float, deg: Float): PointF {
        val a = Math.toRadians(deg.toDouble())
        return PointF(cx + r * sin(a).toFloat(), cy - r * cos(a).toFloat())
    }

    /** [count] cells along [r] (across, or upwards when [vertical]), the first [lit] in the accent. */
    fun cells(c: Canvas, key: String, r: RectF, count: Int, lit: Int, s: TextStyle, vertical: Boolean = false, round: Boolean = false) {
        val step = (if (vertical) r.height() else r.width()) / count
        val gap = step * 0.18f
        for (i in 0 until count) {
            val cell = if (vertical) RectF(r.left, r.bottom - (i + 1) * step + gap / 2, r.right, r.bottom - i * step - gap / 2)
            else RectF(r.left + i * step + gap / 2, r.top, r.left + (i + 1) * step - gap / 2, r.bottom)
            val radius = if (round) min(cell.width(), cell.height()) / 2 else min(cell.width(), cell.height()) * 0.2f
            CanvasDrawer.drawRoundRect(c, key, cell, radius, radius, fill(if (i < lit) s.action else s.dividerColor(40)))
        }
    }

    /**
     * Columns from the bottom of [r], one a value (0..1), with [labels] under them; the column
     * [highlight] in the accent, the others in the primary colour at half strength.
     */
    fun columns(c: Canvas, key: String, r: RectF, values: List<Float>, labels: List<String>, s: TextStyle, highlight: Int = 0) {
        if (values.isEmpty()) return
        val step = r.width() / values.size
        val labelH = if (labels.isEmpty()) 0f else r.height() * 0.18f
        val p = paint(s, 10f, s.dim)
        for ((i, v) in values.withIndex()) {
            val left = r.left + i * step + step * 0.2f
            val right = r.left + (i + 1) * step - step * 0.2f
            val top = r.bottom - labelH - (r.height() - labelH) * v.coerceIn(0.04f, 1f)
            val color = if (i == highlight) s.action else s.dividerColor(110)
            CanvasDrawer.drawRoundRect(c, key, RectF(left, top, right, r.bottom - labelH), (right - left) / 3, (right - left) / 3, fill(color))
            if (i < labels.size) label(c, "${key}_label", labels[i], (left + right) / 2, r.bottom - labelH / 2, p, step, labelH)
        }
    }

    /** A dial of [sweep] degrees (centred on 12 o'clock) with [ticks] marks and a needle at [fraction]. */
    fun dial(c: Canvas, key: String, cx: Float, cy: Float, r: Float, fraction: Float, s: TextStyle, sweep: Float = 180f, ticks: Int = 9) {
        val oval = RectF(cx - r, cy - r, cx + r, cy + r)
        CanvasDrawer.drawArc(c, "${key}_scale", oval, -90f - sweep / 2, sweep, false, stroke(s.dividerColor(60), r * 0.06f))
        for (i in 0 until ticks) {
            val deg = -sweep / 2 + sweep * i / (ticks - 1)
            val a = polar(cx, cy, r * 0.82f, deg)
            val b = polar(cx, cy, r * 0.94f, deg)
            CanvasDrawer.drawLine(c, "${key}_tick", a.x, a.y, b.x, b.y, stroke(s.dim, r * 0.03f))
        }
        val tip = polar(cx, cy, r * 0.78f, -sweep / 2 + sweep * fraction.coerceIn(0f, 1f))
        CanvasDrawer.drawLine(c, "${key}_needle", cx, cy, tip.x, tip.y, stroke(s.action, r * 0.06f))
        CanvasDrawer.drawCircle(c, "${key}_hub", cx, cy, r * 0.08f, fill(s.bright))
    }

    /** Cards in [cols] columns filling [r], each a value over its caption. */
    fun tiles(c: Canvas, key: String, r: RectF, cols: Int, items: List<Pair<String, String>>, s: TextStyle) {
        val rows = (items.size + cols - 1) / cols
        val gap = u(s) * 6
        val cw = (r.width() - gap * (cols - 1)) / cols
        val ch = (r.height() - gap * (rows - 1)) / rows
        for ((i, item) in items.withIndex()) {
            val left = r.left + (i % cols) * (cw + gap)
            val top = r.top + (i / cols) * (ch + gap)
            val cell = RectF(left, top, left + cw, top + ch)
            CanvasDrawer.drawRoundRect(c, "${key}_tile", cell, u(s) * 10, u(s) * 10, fill(s.dividerColor(28)))
            label(c, "${key}_value", item.first, cell.centerX(), top + ch * 0.42f, paint(s, 22f), cw * 0.86f, ch * 0.42f)
            label(c, "${key}_label", item.second.uppercase(), cell.centerX(), top + ch * 0.76f, caps(s, 9f), cw * 0.86f, ch * 0.2f)
        }
    }

    /** [text] three times over, offset in the accent and the label colour under the primary (a prism). */
    fun prism(c: Canvas, key: String, text: String, cx: Float, cy: Float, dp: Float, maxW: Float, maxH: Float, s: TextStyle) {
        val shift = u(s) * dp * 0.06f
        label(c, "${key}_accent", text, cx - shift, cy - shift, paint(s, dp, s.action, true), maxW, maxH)
        label(c, "${key}_shade", text, cx + shift, cy + shift, paint(s, dp, s.dividerColor(120), true), maxW, maxH)
        label(c, key, text, cx, cy, paint(s, dp), maxW, maxH)
    }

    /** The icon of weather [code] ([day] or night), [size] px square round ([cx], [cy]), in the primary colour. */
    fun weatherIcon(c: Canvas, key: String, code: Int, day: Boolean, cx: Float, cy: Float, size: Float, s: TextStyle) {
        val d = ContextCompat.getDrawable(s.appContext, WeatherApi.getWeatherIconRes(code, day))?.mutate() ?: return
        d.setBounds((cx - size / 2).toInt(), (cy - size / 2).toInt(), (cx + size / 2).toInt(), (cy + size / 2).toInt())
        d.colorFilter = PorterDuffColorFilter(s.bright, PorterDuff.Mode.SRC_IN)
        CanvasDrawer.drawDrawable(c, key, d)
    }

    // ---- readings ----

    fun now(): Calendar = Calendar.getInstance()

    fun time(s: TextStyle): String = WidgetRenderer5.formatClockTime(s.appContext)

    /** Now in [pattern] as written (the date-format setting reorders fields it cannot find: README, "Hidden literals"). */
    fun date(s: TextStyle, pattern: String): String = WidgetRenderer5.formatDatePattern(pattern)

    fun dayFraction(): Float = WidgetRenderer5.getDayFraction(now())

    /** The sticky battery broadcast: level, charging, temperature in tenths of a degree, voltage in mV. */
    fun batteryIntent(context: Context): Intent? = try {
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    } catch (e: Exception) {
        null
    }

    fun battery(s: TextStyle): BatteryState = WidgetRenderer5.batteryState(s)

    fun chargeText(s: TextStyle, state: BatteryState): String =
        s.appContext.getString(if (state.charging) com.cyvinix.one4widgets.R.string.rt_charging else com.cyvinix.one4widgets.R.string.rt_not_charging)

    /** Internal storage: (used fraction, used bytes, total bytes). */
    fun storage(context: Context): Triple<Float, Long, Long> {
        val stats = StorageInfo.loadStorageInfo(context)
        val used = (stats.totalBytes - stats.freeBytes).coerceAtLeast(0L)
        return Triple(if (stats.totalBytes > 0) used.toFloat() / stats.totalBytes else 0f, used, stats.totalBytes)
    }

    fun ramPercent(context: Context): Int = WidgetRenderer4.ramPercent(context)

    fun weather(s: TextStyle): WeatherSummary = WidgetRenderer5.weatherSummary(s)

    fun hasWeather(context: Context): Boolean = HourlyForecastUtil.hasWeatherData(context)

    fun temp(context: Context, value: Double): String = TempUnits.formatTemperature(context, value.toFloat())

    /** The stored hours from this hour on. */
    fun hours(context: Context): List<HourForecast> {
        val from = System.currentTimeMillis() / 1000 - 3600
        return HourlyForecasts.load(context).filter { it.epoch >= from }
    }

    fun days(context: Context): List<ForecastDay> = DailyForecasts.load(context)

    fun hourLabel(epoch: Long): String = java.text.SimpleDateFormat("H", java.util.Locale.getDefault()).format(java.util.Date(epoch * 1000))

    /** Sunrise and sunset as minutes of the day at the weather's location, 6:00 and 18:00 without one. */
    fun sunTimes(context: Context): Pair<Int, Int> {
        if (WeatherUtils.hasLocation(context)) {
            val cal = now()
            val lat = WeatherUtils.latitude(context)
            val lon = WeatherUtils.longitude(context)
            val rise = WidgetUtils.computeSunEventHour(cal, lon, lat, true)
            val set = WidgetUtils.computeSunEventHour(cal, lon, lat, false)
            if (rise != null && set != null) return Pair((rise * 60).toInt(), (set * 60).toInt())
        }
        return Pair(360, 1080)
    }

    fun health(s: TextStyle): HealthState = WidgetRenderer5.healthState(s)

    fun stepGoal(context: Context): Int =
        context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_steps", 10000).coerceAtLeast(1)

    /**
     * The sun's path over [r]: a half ellipse from sunrise (left) to sunset (right), the part the
     * sun has gone in the accent, the sun where it is now (on the baseline at night), the two
     * times under the ends.
     */
    fun sunArc(c: Canvas, key: String, r: RectF, s: TextStyle) {
        val (rise, set) = sunTimes(s.appContext)
        val cal = now()
        val minute = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        val f = ((minute - rise).toFloat() / max(1, set - rise)).coerceIn(0f, 1f)
        val labelH = r.height() * 0.2f
        val base = r.bottom - labelH
        val oval = RectF(r.left + r.width() * 0.08f, r.top + u(s) * 6, r.right - r.width() * 0.08f, 2 * base - r.top - u(s) * 6)
        val width = u(s) * 3
        CanvasDrawer.drawArc(c, "${key}_path", oval, 180f, 180f, false, stroke(s.dividerColor(60), width))
        if (f > 0f) CanvasDrawer.drawArc(c, "${key}_gone", oval, 180f, 180f * f, false, stroke(s.action, width))
        CanvasDrawer.drawLine(c, "${key}_horizon", r.left, base, r.right, base, stroke(s.dividerColor(80), u(s)))
        val a = Math.PI * (1 - f)
        val day = minute in rise until set
        val sx = oval.centerX() + (oval.width() / 2 * cos(a)).toFloat()
        val sy = if (day) base - (oval.height() / 2 * sin(a)).toFloat() else base
        CanvasDrawer.drawCircle(c, "${key}_sun", sx, sy, u(s) * 7, fill(if (day) s.action else s.dim))
        val p = paint(s, 11f, s.dim)
        label(c, "${key}_rise", WidgetRenderer5.formatMinutesOfDay(rise), oval.left, r.bottom - labelH / 2, p, r.width() * 0.3f, labelH)
        label(c, "${key}_set", WidgetRenderer5.formatMinutesOfDay(set), oval.right, r.bottom - labelH / 2, p, r.width() * 0.3f, labelH)
    }

    fun percent(fraction: Float): String = "${(fraction * 100).toInt().coerceIn(0, 999)}%"
}
