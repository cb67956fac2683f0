package app.widget.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.widget3.CanvasDrawer
import app.widget3.WeatherUtils
import com.cyvinix.one4widgets.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The weather faces (DrawnSpecsRegistry's weather widgets without a face of their own in the
 * tree), over the weather cache the weather worker stores (the current reading, the hourly and
 * daily forecast, the air quality): 0 air quality scale, 1 bezel moon, 2 bezel weather, 3 feels
 * like, 4 forecast bars, 5 forecast deck, 6 golden hour, 7 hourly bars, 8 rain gauge, 9 rain hours,
 * 10 rain window, 11 sky snapshot, 12 sun path, 13 temperature curve, 14 temperature range, 15
 * thermometer, 16 tomorrow, 17 weather mosaic, 18 weather prism, 19 weather stamp, 20 weather
 * tiles, 21 what to wear, 22 wind rose. The mosaic and the tiles show the readings the same way
 * (tiles, six or four); without a reading the faces show the weather's location hint.
 */
class WeatherFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.aqiScale(canvas, w, h, style)
            1 -> k.bezelMoon(canvas, w, h, style)
            2 -> k.bezelWeather(canvas, w, h, style)
            3 -> k.feelsLike(canvas, w, h, style)
            4 -> k.forecastBars(canvas, w, h, style)
            5 -> k.forecastDeck(canvas, w, h, style)
            6 -> k.goldenHour(canvas, w, h, style)
            7 -> k.hourColumns(canvas, w, h, style, false)
            8 -> k.rainGauge(canvas, w, h, style)
            9 -> k.hourColumns(canvas, w, h, style, true)
            10 -> k.rainWindow(canvas, w, h, style)
            11 -> k.skySnapshot(canvas, w, h, style)
            12 -> k.sunPath(canvas, w, h, style)
            13 -> k.tempCurve(canvas, w, h, style)
            14 -> k.tempRange(canvas, w, h, style)
            15 -> k.thermometer(canvas, w, h, style)
            16 -> k.tomorrow(canvas, w, h, style)
            17 -> k.readingTiles(canvas, w, h, style, 3)
            18 -> k.weatherPrism(canvas, w, h, style)
            19 -> k.weatherStamp(canvas, w, h, style)
            20 -> k.readingTiles(canvas, w, h, style, 2)
            21 -> k.whatToWear(canvas, w, h, style)
            else -> k.windRose(canvas, w, h, style)
        }
    }
}

private const val KEY = "WeatherFaces"

private fun prefs(context: Context) = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)

/** Without a weather reading: the location hint centred. Returns true when there is none. */
private fun DataFaceKit.noWeather(c: Canvas, w: Float, h: Float, s: TextStyle, listed: Boolean = true): Boolean {
    val weather = weather(s)
    if (weather.available && listed) return false
    label(c, "${KEY}_hint", weather.condition, w / 2, h / 2, paint(s, 14f, s.dim), w * 0.9f, h * 0.3f)
    return true
}

/** The US EPA index (1 good .. 6 hazardous) on a six-step scale, the index and PM2.5 over it. */
private fun DataFaceKit.aqiScale(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val index = prefs(s.appContext).getInt("last_aqi", 0)
    val pm25 = prefs(s.appContext).getFloat("last_pm25", 0f)
    label(c, "${KEY}_aqi_label", s.appContext.getString(R.string.rt_aqi_short), w / 2, h * 0.12f, caps(s, 12f, s.action), w, h * 0.14f)
    label(c, "${KEY}_aqi", if (index > 0) index.toString() else "\u2014", w / 2, h * 0.42f, paint(s, 48f), w, h * 0.4f)
    label(c, "${KEY}_pm25", "PM2.5 " + String.format(java.util.Locale.getDefault(), "%.1f", pm25), w / 2, h * 0.68f, paint(s, 11f, s.dim), w, h * 0.12f)
    cells(c, "${KEY}_scale", RectF(0f, h * 0.82f, w, h * 0.92f), 6, 0, s)
    if (index in 1..6) {
        val step = w / 6
        CanvasDrawer.drawRoundRect(c, "${KEY}_scale_now", RectF(step * (index - 1) + step * 0.09f, h * 0.79f, step * index - step * 0.09f, h * 0.95f),
            u(s) * 3, u(s) * 3, fill(s.action))
    }
}

/** The moon's lit part over a disc round ([cx], [cy]): a half disc on the sunlit side closed by the terminator. */
private fun DataFaceKit.moon(c: Canvas, cx: Float, cy: Float, r: Float, fraction: Double, s: TextStyle) {
    val lit = (1 - cos(2 * PI * fraction)) / 2
    CanvasDrawer.drawCircle(c, "${KEY}_moon", cx, cy, r, fill(s.dividerColor(50)))
    val waxing = fraction < 0.5
    val k = (1 - 2 * lit).toFloat()
    val path = Path()
    path.addArc(RectF(cx - r, cy - r, cx + r, cy + r), -90f, if (waxing) 180f else -180f)
    path.arcTo(RectF(cx - r * abs(k), cy - r, cx + r * abs(k), cy + r), 90f, if (waxing == (k > 0)) -180f else 180f)
    path.close()
    CanvasDrawer.drawPath(c, "${KEY}_moon_lit", path, fill(s.bright))
}

/** The moon in a bezel of the lunation's days, lit up to the moon's age; the share lit under it. */
private fun DataFaceKit.bezelMoon(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val age = ControllerFaces.moonAge(System.currentTimeMillis())
    val fraction = age / 29.530588853
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.96f
    for (day in 0 until 30) {
        val a = polar(cx, cy, r * 0.86f, day * 12f)
        val b = polar(cx, cy, r, day * 12f)
        CanvasDrawer.drawLine(c, "${KEY}_bezel", a.x, a.y, b.x, b.y, stroke(if (day <= age) s.action else s.dividerColor(50), r * 0.03f))
    }
    moon(c, cx, cy - r * 0.08f, r * 0.44f, fraction, s)
    label(c, "${KEY}_lit", "${((1 - cos(2 * PI * fraction)) / 2 * 100).roundToInt()}%", cx, cy + r * 0.56f, caps(s, 11f), r, r * 0.18f)
}

/** The current weather in a bezel of twelve marks: the icon, the temperature and the condition. */
private fun DataFaceKit.bezelWeather(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.96f
    CanvasDrawer.drawCircle(c, "${KEY}_bezel", cx, cy, r * 0.93f, stroke(s.dividerColor(60), r * 0.1f))
    for (i in 0 until 12) {
        val a = polar(cx, cy, r * 0.88f, i * 30f)
        val b = polar(cx, cy, r * 0.98f, i * 30f)
        CanvasDrawer.drawLine(c, "${KEY}_bezel_mark", a.x, a.y, b.x, b.y, stroke(if (i == 0) s.action else s.dim, r * 0.025f))
    }
    if (weather.available) MinimalFaces.drawWeatherIcon(c, cx, cy - r * 0.38f, r * 0.36f, s)
    label(c, "${KEY}_temp", weather.temperature, cx, cy + r * 0.04f, paint(s, 36f), r * 1.2f, r * 0.44f)
    label(c, "${KEY}_condition", weather.condition, cx, cy + r * 0.42f, paint(s, 11f, s.dim), r * 1.2f, r * 0.18f)
}

/** How warm it feels, large, with the measured temperature under it. */
private fun DataFaceKit.feelsLike(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    valueCard(c, KEY, RectF(0f, 0f, w, h), s, s.appContext.getString(R.string.rt_feels_like), weather.feelsLike,
        if (weather.available) "${weather.temperature} \u00b7 ${weather.condition}" else weather.condition)
}

/** The days ahead as floating bars from each day's low to its high, on one scale. */
private fun DataFaceKit.forecastBars(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val days = days(s.appContext).take(6)
    if (days.isEmpty()) { noWeather(c, w, h, s, false); return }
    val low = days.minOf { it.tempMin }
    val high = max(days.maxOf { it.tempMax }, low + 1)
    val step = w / days.size
    val top = h * 0.24f
    val bottom = h * 0.8f
    for ((i, day) in days.withIndex()) {
        val cx = step * (i + 0.5f)
        label(c, "${KEY}_day", day.shortName.uppercase(), cx, h * 0.07f, caps(s, 10f, if (i == 0) s.action else s.dim), step, h * 0.12f)
        val y1 = bottom - (bottom - top) * ((day.tempMax - low) / (high - low)).toFloat()
        val y2 = bottom - (bottom - top) * ((day.tempMin - low) / (high - low)).toFloat()
        val bw = step * 0.22f
        CanvasDrawer.drawRoundRect(c, "${KEY}_range", RectF(cx - bw / 2, y1, cx + bw / 2, max(y2, y1 + bw)), bw / 2, bw / 2,
            fill(if (i == 0) s.action else s.dividerColor(110)))
        label(c, "${KEY}_high", temp(s.appContext, day.tempMax), cx, y1 - h * 0.06f, paint(s, 11f), step, h * 0.1f)
        label(c, "${KEY}_low", temp(s.appContext, day.tempMin), cx, h * 0.92f, paint(s, 11f, s.dim), step, h * 0.1f)
    }
}

/** The days ahead as a deck of cards: the day, its icon, its high and low. */
private fun DataFaceKit.forecastDeck(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val days = days(s.appContext).take(4)
    if (days.isEmpty()) { noWeather(c, w, h, s, false); return }
    val gap = u(s) * 6
    val cw = (w - gap * (days.size - 1)) / days.size
    for ((i, day) in days.withIndex()) {
        val card = RectF(i * (cw + gap), 0f, i * (cw + gap) + cw, h)
        CanvasDrawer.drawRoundRect(c, "${KEY}_card", card, u(s) * 12, u(s) * 12, fill(if (i == 0) s.dividerColor(50) else s.dividerColor(24)))
        label(c, "${KEY}_day", day.shortName.uppercase(), card.centerX(), h * 0.14f, caps(s, 11f, s.bright), cw * 0.9f, h * 0.12f)
        weatherIcon(c, "${KEY}_icon", day.conditionCode, true, card.centerX(), h * 0.42f, min(cw, h) * 0.4f, s)
        label(c, "${KEY}_high", temp(s.appContext, day.tempMax), card.centerX(), h * 0.7f, paint(s, 18f), cw * 0.9f, h * 0.16f)
        label(c, "${KEY}_low", temp(s.appContext, day.tempMin), card.centerX(), h * 0.86f, paint(s, 12f, s.dim), cw * 0.9f, h * 0.12f)
    }
}

/** The next golden hour (the hour after sunrise, or the hour before sunset once it has passed) over the sun's path. */
private fun DataFaceKit.goldenHour(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (rise, set) = sunTimes(s.appContext)
    val cal = now()
    val minute = cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE)
    val start = if (minute < rise + 60) rise else set - 60
    label(c, "${KEY}_golden_label", s.appContext.getString(R.string.face_golden_hour).uppercase(), w * 0.02f, h * 0.14f, caps(s, 12f, s.action),
        w * 0.44f, h * 0.14f, Paint.Align.LEFT)
    label(c, "${KEY}_golden", WidgetRenderer5.formatMinutesOfDay(start) + "\u2013" + WidgetRenderer5.formatMinutesOfDay(start + 60),
        w * 0.02f, h * 0.42f, paint(s, 30f), w * 0.44f, h * 0.3f, Paint.Align.LEFT)
    label(c, "${KEY}_daylight", s.appContext.getString(R.string.rt_daylight) + " " + WidgetRenderer5.formatDuration(set - rise),
        w * 0.02f, h * 0.7f, paint(s, 12f, s.dim), w * 0.44f, h * 0.14f, Paint.Align.LEFT)
    sunArc(c, "${KEY}_sun", RectF(w * 0.5f, h * 0.08f, w, h * 0.95f), s)
}

/** The next eight hours as columns: the temperature on one scale, or ([rain]) the chance of rain. */
private fun DataFaceKit.hourColumns(c: Canvas, w: Float, h: Float, s: TextStyle, rain: Boolean) {
    val hours = hours(s.appContext).take(8)
    if (hours.isEmpty()) { noWeather(c, w, h, s, false); return }
    val low = hours.minOf { it.temp } - 1
    val high = max(hours.maxOf { it.temp }, low + 2)
    val values = hours.map { if (rain) it.rainChance / 100f else ((it.temp - low) / (high - low)).toFloat() }
    val peak = if (rain) values.indices.maxByOrNull { values[it] } ?: 0 else 0
    columns(c, "${KEY}_hour", RectF(0f, h * 0.16f, w, h), values, hours.map { hourLabel(it.epoch) }, s, peak)
    val step = w / hours.size
    for ((i, hour) in hours.withIndex()) {
        label(c, "${KEY}_hour_value", if (rain) "${hour.rainChance}%" else temp(s.appContext, hour.temp), step * (i + 0.5f), h * 0.07f,
            paint(s, 11f, if (i == peak) s.action else s.bright, true), step, h * 0.12f)
    }
}

/** A rain gauge: a tube filled to the highest chance of rain of the next twelve hours, the chance and its hour beside it. */
private fun DataFaceKit.rainGauge(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val hours = hours(s.appContext).take(12)
    if (hours.isEmpty()) { noWeather(c, w, h, s, false); return }
    val peak = hours.maxByOrNull { it.rainChance }!!
    val tube = RectF(w * 0.12f, h * 0.04f, w * 0.34f, h * 0.96f)
    bar(c, "${KEY}_gauge", tube, peak.rainChance / 100f, s)
    for (i in 1..4) {
        val y = tube.bottom - tube.height() * i / 5
        CanvasDrawer.drawLine(c, "${KEY}_gauge_mark", tube.right + u(s) * 2, y, tube.right + u(s) * 8, y, stroke(s.dim, u(s)))
    }
    label(c, "${KEY}_chance", "${peak.rainChance}%", w * 0.7f, h * 0.4f, paint(s, 34f), w * 0.5f, h * 0.3f)
    label(c, "${KEY}_peak", s.appContext.getString(R.string.rt_rain_peak, hourLabel(peak.epoch) + ":00"), w * 0.7f, h * 0.62f,
        paint(s, 11f, s.dim), w * 0.56f, h * 0.12f)
}

/** A window with rain running down it, as many streaks as this hour's chance of rain; the chance under it. */
private fun DataFaceKit.rainWindow(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val hour = hours(s.appContext).firstOrNull()
    if (hour == null) { noWeather(c, w, h, s, false); return }
    val frame = RectF(w * 0.1f, 0f, w * 0.9f, h * 0.78f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_window", frame, u(s) * 8, u(s) * 8, fill(s.dividerColor(26)))
    val streaks = (hour.rainChance / 5).coerceIn(0, 20)
    for (i in 0 until streaks) {
        // Fixed places from the streak's number, so the picture does not change between redraws.
        val x = frame.left + frame.width() * ((i * 37 % 20) + 0.5f) / 20
        val y = frame.top + frame.height() * ((i * 53 % 17) / 17f) * 0.7f
        CanvasDrawer.drawLine(c, "${KEY}_rain", x, y, x - u(s) * 2, y + frame.height() * 0.2f, stroke(s.action, u(s) * 1.5f))
    }
    CanvasDrawer.drawLine(c, "${KEY}_mullion", frame.centerX(), frame.top, frame.centerX(), frame.bottom, stroke(s.dividerColor(90), u(s) * 3))
    CanvasDrawer.drawLine(c, "${KEY}_mullion", frame.left, frame.centerY(), frame.right, frame.centerY(), stroke(s.dividerColor(90), u(s) * 3))
    label(c, "${KEY}_chance", "${hour.rainChance}% \u00b7 ${weather(s).temperature}", w / 2, h * 0.9f, paint(s, 14f), w, h * 0.16f)
}

/** The sky now in a line: the icon, the temperature, the condition and today's high and low. */
private fun DataFaceKit.skySnapshot(c: Canvas, w: Float, h: Float, s: TextStyle) {
    if (noWeather(c, w, h, s)) return
    val weather = weather(s)
    MinimalFaces.drawWeatherIcon(c, h * 0.45f, h / 2, h * 0.7f, s)
    label(c, "${KEY}_temp", weather.temperature, h * 0.95f, h / 2, paint(s, 30f), w * 0.26f, h * 0.7f, Paint.Align.LEFT)
    label(c, "${KEY}_condition", weather.condition, w * 0.98f, h * 0.32f, paint(s, 13f), w * 0.44f, h * 0.3f, Paint.Align.RIGHT)
    val today = days(s.appContext).firstOrNull()
    if (today != null) {
        val context = s.appContext
        label(c, "${KEY}_range", context.getString(R.string.rt_high_short, temp(context, today.tempMax)) + "  " +
            context.getString(R.string.rt_low_short, temp(context, today.tempMin)), w * 0.98f, h * 0.7f, paint(s, 11f, s.dim), w * 0.44f, h * 0.26f,
            Paint.Align.RIGHT)
    }
}

/** The sun's path across the day, with the length of the daylight over it. */
private fun DataFaceKit.sunPath(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (rise, set) = sunTimes(s.appContext)
    label(c, "${KEY}_daylight", s.appContext.getString(R.string.rt_daylight).uppercase() + " " + WidgetRenderer5.formatDuration(set - rise),
        w / 2, h * 0.08f, caps(s, 11f), w, h * 0.14f)
    sunArc(c, "${KEY}_sun", RectF(0f, h * 0.16f, w, h), s)
}

/** The next twelve hours' temperature as a curve with a point an hour, the first and the warmest named. */
private fun DataFaceKit.tempCurve(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val hours = hours(s.appContext).take(12)
    if (hours.size < 2) { noWeather(c, w, h, s, false); return }
    val low = hours.minOf { it.temp }
    val high = max(hours.maxOf { it.temp }, low + 1)
    val top = h * 0.2f
    val bottom = h * 0.76f
    val step = w * 0.92f / (hours.size - 1)
    val points = hours.mapIndexed { i, hour -> Pair(w * 0.04f + i * step, bottom - (bottom - top) * ((hour.temp - low) / (high - low)).toFloat()) }
    val path = Path().apply { points.forEachIndexed { i, p -> if (i == 0) moveTo(p.first, p.second) else lineTo(p.first, p.second) } }
    CanvasDrawer.drawPath(c, "${KEY}_curve", path, stroke(s.action, u(s) * 2.5f))
    val warmest = hours.indices.maxByOrNull { hours[it].temp } ?: 0
    for ((i, p) in points.withIndex()) {
        CanvasDrawer.drawCircle(c, "${KEY}_point", p.first, p.second, u(s) * (if (i == warmest) 4.5f else 2.5f), fill(if (i == warmest) s.bright else s.action))
        if (i % 3 == 0) label(c, "${KEY}_hour", hourLabel(hours[i].epoch), p.first, h * 0.92f, paint(s, 10f, s.dim), step * 2, h * 0.12f)
        if (i == 0 || i == warmest) label(c, "${KEY}_temp", temp(s.appContext, hours[i].temp), p.first, p.second - h * 0.1f, paint(s, 12f), step * 3, h * 0.12f)
    }
}

/** Today's range as a bar from the low to the high, the current temperature marked on it. */
private fun DataFaceKit.tempRange(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val today = days(s.appContext).firstOrNull()
    if (noWeather(c, w, h, s, today != null)) return
    today!!
    val context = s.appContext
    val current = WeatherUtils.currentTemperature(context)
    label(c, "${KEY}_temp", weather(s).temperature, w * 0.02f, h / 2, paint(s, 28f), w * 0.2f, h * 0.6f, Paint.Align.LEFT)
    label(c, "${KEY}_low", temp(context, today.tempMin), w * 0.3f, h / 2, paint(s, 13f, s.dim), w * 0.1f, h * 0.4f)
    label(c, "${KEY}_high", temp(context, today.tempMax), w * 0.93f, h / 2, paint(s, 13f), w * 0.1f, h * 0.4f)
    val track = RectF(w * 0.37f, h * 0.42f, w * 0.86f, h * 0.58f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_range", track, track.height() / 2, track.height() / 2, fill(s.action))
    val f = ((current - today.tempMin) / max(0.1, today.tempMax - today.tempMin)).toFloat().coerceIn(0f, 1f)
    CanvasDrawer.drawCircle(c, "${KEY}_now", track.left + track.width() * f, track.centerY(), track.height() * 0.9f, fill(s.bright))
}

/** A thermometer filled from -10 to 40 degrees Celsius to the current temperature; the temperature beside it. */
private fun DataFaceKit.thermometer(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    val celsius = WeatherUtils.currentTemperature(s.appContext)
    val f = if (weather.available) ((celsius + 10f) / 50f).coerceIn(0f, 1f) else 0f
    val cx = w * 0.3f
    val bulb = min(w, h) * 0.14f
    val tube = RectF(cx - bulb * 0.45f, h * 0.04f, cx + bulb * 0.45f, h * 0.96f - bulb * 1.4f)
    bar(c, "${KEY}_tube", tube, f, s)
    CanvasDrawer.drawCircle(c, "${KEY}_bulb", cx, h * 0.96f - bulb, bulb, fill(s.action))
    for (i in 0..5) {
        val y = tube.bottom - tube.height() * i / 5
        CanvasDrawer.drawLine(c, "${KEY}_mark", tube.right + u(s) * 3, y, tube.right + u(s) * 9, y, stroke(s.dim, u(s)))
    }
    label(c, "${KEY}_temp", weather.temperature, w * 0.72f, h * 0.42f, paint(s, 34f), w * 0.5f, h * 0.34f)
    label(c, "${KEY}_condition", weather.condition, w * 0.72f, h * 0.64f, paint(s, 11f, s.dim), w * 0.5f, h * 0.14f)
}

/** Tomorrow's forecast: its icon, high and low. */
private fun DataFaceKit.tomorrow(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val day = days(s.appContext).getOrNull(1)
    if (day == null) { noWeather(c, w, h, s, false); return }
    val context = s.appContext
    label(c, "${KEY}_tomorrow", context.getString(R.string.rt_tomorrow).uppercase(), w / 2, h * 0.1f, caps(s, 12f, s.action), w, h * 0.14f)
    weatherIcon(c, "${KEY}_icon", day.conditionCode, true, w / 2, h * 0.42f, min(w, h) * 0.36f, s)
    label(c, "${KEY}_high", temp(context, day.tempMax), w * 0.32f, h * 0.8f, paint(s, 26f), w * 0.4f, h * 0.26f)
    label(c, "${KEY}_low", temp(context, day.tempMin), w * 0.7f, h * 0.8f, paint(s, 18f, s.dim), w * 0.36f, h * 0.22f)
}

/** The readings as tiles, [cols] across: temperature, feels like, humidity and wind (and with three across, air quality and today's range). */
private fun DataFaceKit.readingTiles(c: Canvas, w: Float, h: Float, s: TextStyle, cols: Int) {
    if (noWeather(c, w, h, s)) return
    val context = s.appContext
    val weather = weather(s)
    val humidity = WeatherUtils.currentHumidity(context)
    val items = mutableListOf(
        Pair(weather.temperature, weather.condition),
        Pair(weather.feelsLike, context.getString(R.string.rt_feels_like)),
        Pair(if (humidity >= 0) "$humidity%" else "\u2014", context.getString(R.string.rt_humidity)),
        Pair("${WeatherUtils.currentWindKph(context)} km/h", context.getString(R.string.rt_wind)),
    )
    if (cols == 3) {
        val aqi = prefs(context).getInt("last_aqi", 0)
        items.add(Pair(if (aqi > 0) aqi.toString() else "\u2014", context.getString(R.string.rt_aqi_short)))
        val today = days(context).firstOrNull()
        items.add(Pair(if (today != null) "${temp(context, today.tempMax)}/${temp(context, today.tempMin)}" else "\u2014", context.getString(R.string.rt_today)))
    }
    tiles(c, "${KEY}_reading", RectF(0f, 0f, w, h), cols, items, s)
}

/** The temperature split into offset layers (a prism), the condition and the place beside it. */
private fun DataFaceKit.weatherPrism(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    prism(c, "${KEY}_temp", weather.temperature, w * 0.28f, h / 2, 64f, w * 0.5f, h * 0.6f, s)
    label(c, "${KEY}_condition", weather.condition, w * 0.98f, h * 0.38f, paint(s, 18f), w * 0.42f, h * 0.2f, Paint.Align.RIGHT)
    label(c, "${KEY}_place", WeatherUtils.locationName(s.appContext), w * 0.98f, h * 0.62f, paint(s, 12f, s.dim), w * 0.42f, h * 0.14f, Paint.Align.RIGHT)
}

/** A postage stamp of the weather: a perforated edge, the icon, the temperature and the place. */
private fun DataFaceKit.weatherStamp(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    val edge = RectF(u(s) * 4, u(s) * 4, w - u(s) * 4, h - u(s) * 4)
    CanvasDrawer.drawRect(c, "${KEY}_stamp", edge, fill(s.dividerColor(28)))
    val hole = u(s) * 3
    val count = 9
    for (i in 0..count) {
        val x = edge.left + edge.width() * i / count
        val y = edge.top + edge.height() * i / count
        for (p in listOf(Pair(x, edge.top), Pair(x, edge.bottom), Pair(edge.left, y), Pair(edge.right, y))) {
            CanvasDrawer.drawCircle(c, "${KEY}_perforation", p.first, p.second, hole, fill(s.dividerColor(90)))
        }
    }
    if (weather.available) MinimalFaces.drawWeatherIcon(c, w / 2, h * 0.3f, min(w, h) * 0.3f, s)
    label(c, "${KEY}_temp", weather.temperature, w / 2, h * 0.62f, paint(s, 30f), w * 0.8f, h * 0.24f)
    label(c, "${KEY}_place", WeatherUtils.locationName(s.appContext).ifEmpty { weather.condition }.uppercase(), w / 2, h * 0.82f,
        caps(s, 10f), w * 0.8f, h * 0.12f)
}

/** What to wear for how warm it feels: a coat, a jacket, a sweater or a T-shirt, and an umbrella when rain is likely. */
private fun DataFaceKit.whatToWear(c: Canvas, w: Float, h: Float, s: TextStyle) {
    if (noWeather(c, w, h, s)) return
    val context = s.appContext
    val feels = WeatherUtils.currentFeelsLike(context)
    val wear = when {
        feels < 5f -> R.string.face_wear_coat
        feels < 14f -> R.string.face_wear_jacket
        feels < 20f -> R.string.face_wear_sweater
        else -> R.string.face_wear_tshirt
    }
    val rain = hours(context).take(6).maxOfOrNull { it.rainChance } ?: 0
    label(c, "${KEY}_feels", weather(s).feelsLike, w * 0.02f, h / 2, paint(s, 28f), w * 0.22f, h * 0.6f, Paint.Align.LEFT)
    label(c, "${KEY}_wear", context.getString(wear), w * 0.28f, h * 0.34f, paint(s, 20f), w * 0.7f, h * 0.4f, Paint.Align.LEFT)
    label(c, "${KEY}_umbrella", if (rain >= 50) context.getString(R.string.face_wear_umbrella) else context.getString(R.string.rt_feels_short, weather(s).feelsLike),
        w * 0.28f, h * 0.74f, paint(s, 12f, if (rain >= 50) s.action else s.dim), w * 0.7f, h * 0.26f, Paint.Align.LEFT)
}

private val DIRECTIONS = intArrayOf(R.string.rt_dir_n, R.string.rt_dir_ne, R.string.rt_dir_e, R.string.rt_dir_se,
    R.string.rt_dir_s, R.string.rt_dir_sw, R.string.rt_dir_w, R.string.rt_dir_nw)

/** A wind rose: the eight directions round a dial, the arrow where the wind blows from; the speed inside. */
private fun DataFaceKit.windRose(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.96f
    CanvasDrawer.drawCircle(c, "${KEY}_rose", cx, cy, r * 0.72f, stroke(s.dividerColor(60), u(s) * 1.5f))
    for ((i, name) in DIRECTIONS.withIndex()) {
        val p = polar(cx, cy, r * 0.88f, i * 45f)
        label(c, "${KEY}_direction", context.getString(name), p.x, p.y, paint(s, if (i % 2 == 0) 13f else 9f, if (i == 0) s.action else s.dim, i % 2 == 0),
            r * 0.3f, r * 0.2f)
    }
    val degree = prefs(context).getInt("last_wind_deg", -1)
    if (degree >= 0 && weather(s).available) {
        val tip = polar(cx, cy, r * 0.66f, degree.toFloat())
        val tail = polar(cx, cy, r * 0.66f, degree + 180f)
        CanvasDrawer.drawLine(c, "${KEY}_arrow", tail.x, tail.y, tip.x, tip.y, stroke(s.action, u(s) * 3))
        CanvasDrawer.drawCircle(c, "${KEY}_arrow_head", tip.x, tip.y, u(s) * 5, fill(s.action))
    }
    CanvasDrawer.drawCircle(c, "${KEY}_centre", cx, cy, r * 0.3f, fill(s.dividerColor(30)))
    label(c, "${KEY}_speed", if (weather(s).available) WeatherUtils.currentWindKph(context).toString() else "\u2014", cx, cy - r * 0.06f,
        paint(s, 20f), r * 0.5f, r * 0.26f)
    label(c, "${KEY}_unit", "km/h", cx, cy + r * 0.16f, caps(s, 8f), r * 0.5f, r * 0.12f)
}
