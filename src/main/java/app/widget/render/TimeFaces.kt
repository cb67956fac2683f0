package app.widget.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.widget3.CanvasDrawer
import app.widget3.WidgetUtils
import com.cyvinix.one4widgets.R
import java.util.Calendar
import kotlin.math.min

/**
 * The time faces (DrawnSpecsRegistry's clocks without a face of their own in the tree), each
 * drawing the current time the way its widget's name says: 0 binary clock, 1 nixie tubes, 2 tick
 * ring, 3 marker clock, 4 pocket grid, 5 tempo bloom, 6 twin digits, 7 echo clock, 8 chrono bands,
 * 9 prism clock, 10 offset clock, 11 week clock, 12 metro day, 13 day meter, 14 day focus, 15 day
 * hourglass, 16 sundial, 17 sun clock, 18 weather clock, 19 now panel, 20 orbit timeline. The
 * element keys are those WidgetCatalog2 lists for the widget, where it lists any.
 */
class TimeFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.binary(canvas, w, h, style)
            1 -> k.nixie(canvas, w, h, style)
            2 -> k.tickRing(canvas, w, h, style)
            3 -> k.marker(canvas, w, h, style)
            4 -> k.pocketGrid(canvas, w, h, style)
            5 -> k.bloom(canvas, w, h, style)
            6 -> k.twinDigits(canvas, w, h, style)
            7 -> k.echo(canvas, w, h, style)
            8 -> k.chronoBands(canvas, w, h, style)
            9 -> k.prismClock(canvas, w, h, style)
            10 -> k.offset(canvas, w, h, style)
            11 -> k.weekClock(canvas, w, h, style)
            12 -> k.metro(canvas, w, h, style)
            13 -> k.dayMeter(canvas, w, h, style)
            14 -> k.dayFocus(canvas, w, h, style)
            15 -> k.hourglass(canvas, w, h, style)
            16 -> k.sundial(canvas, w, h, style)
            17 -> k.sunClock(canvas, w, h, style)
            18 -> k.weatherClock(canvas, w, h, style)
            19 -> k.nowPanel(canvas, w, h, style)
            else -> k.orbitTimeline(canvas, w, h, style)
        }
    }
}

private const val KEY = "TimeFaces"

/** The hour after the 24-hour setting (1..12 otherwise) and the minute. */
private fun DataFaceKit.hourMinute(s: TextStyle): Pair<Int, Int> {
    val cal = now()
    val hour = if (WidgetUtils.is24HourFormat(s.appContext)) cal.get(Calendar.HOUR_OF_DAY) else (cal.get(Calendar.HOUR) + 11) % 12 + 1
    return Pair(hour, cal.get(Calendar.MINUTE))
}

private fun two(n: Int): String = String.format(java.util.Locale.ROOT, "%02d", n)

/** Hours and minutes as binary-coded digits: a column of dots a digit (2, 4, 3 and 4 bits), lit for the set bits. */
private fun DataFaceKit.binary(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (hour, minute) = hourMinute(s)
    val digits = intArrayOf(hour / 10, hour % 10, minute / 10, minute % 10)
    val bits = intArrayOf(2, 4, 3, 4)
    val cell = min(w / 4.6f, h * 0.72f / 4)
    val left = (w - cell * 4 - cell * 0.6f) / 2
    for (col in 0 until 4) {
        val x = left + col * cell + (if (col >= 2) cell * 0.6f else 0f) + cell / 2
        for (bit in 0 until bits[col]) {
            val y = h * 0.74f - bit * cell - cell / 2
            val on = digits[col] shr bit and 1 == 1
            CanvasDrawer.drawCircle(c, "${KEY}_bit", x, y, cell * 0.36f, fill(if (on) s.action else s.dividerColor(40)))
        }
    }
    label(c, "${KEY}_time", time(s), w / 2, h * 0.88f, paint(s, 14f, s.dim), w, h * 0.14f)
}

/** Four glass tubes, each glowing with one digit in the accent, a colon between hours and minutes. */
private fun DataFaceKit.nixie(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (hour, minute) = hourMinute(s)
    val text = two(hour) + two(minute)
    val tube = w * 0.21f
    for (i in 0 until 4) {
        val left = w * 0.015f + i * (tube + w * 0.03f) + (if (i >= 2) w * 0.04f else 0f)
        val r = RectF(left, h * 0.06f, left + tube, h * 0.94f)
        CanvasDrawer.drawRoundRect(c, "${KEY}_tube", r, tube / 2, tube / 2, fill(s.dividerColor(26)))
        CanvasDrawer.drawRoundRect(c, "${KEY}_glass", r, tube / 2, tube / 2, stroke(s.dividerColor(70), u(s) * 1.5f))
        label(c, "${KEY}_digit", text[i].toString(), r.centerX(), r.centerY(), paint(s, 64f, s.action, true), tube * 0.8f, r.height() * 0.7f)
    }
    val cx = w / 2
    CanvasDrawer.drawCircle(c, "${KEY}_colon", cx, h * 0.38f, u(s) * 3, fill(s.action))
    CanvasDrawer.drawCircle(c, "${KEY}_colon", cx, h * 0.62f, u(s) * 3, fill(s.action))
}

/** Sixty ticks round the face, lit up to the current minute; the time and date inside. */
private fun DataFaceKit.tickRing(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.96f
    val minute = now().get(Calendar.MINUTE)
    for (i in 0 until 60) {
        val a = polar(cx, cy, r * (if (i % 5 == 0) 0.8f else 0.86f), i * 6f)
        val b = polar(cx, cy, r, i * 6f)
        CanvasDrawer.drawLine(c, "${KEY}_tick", a.x, a.y, b.x, b.y, stroke(if (i <= minute) s.action else s.dividerColor(50), r * 0.025f))
    }
    label(c, "${KEY}_time", time(s), cx, cy - r * 0.08f, paint(s, 34f), r * 1.2f, r * 0.4f)
    label(c, "${KEY}_date", date(s, "EEE d").uppercase(), cx, cy + r * 0.3f, caps(s, 11f), r * 1.1f, r * 0.16f)
}

/** The time written large over a marker stroke in the accent; the date under it. */
private fun DataFaceKit.marker(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val stroke = RectF(w * 0.04f, h * 0.46f, w * 0.7f, h * 0.62f)
    CanvasDrawer.drawRoundRect(c, "NewFiveFaces_3", stroke, stroke.height() / 2, stroke.height() / 2,
        fill(s.action and 0x00FFFFFF or (0x88 shl 24)))
    label(c, "NewFiveFaces_1", time(s), w * 0.06f, h * 0.4f, paint(s, 64f), w * 0.66f, h * 0.5f, Paint.Align.LEFT)
    label(c, "NewFiveFaces_2", date(s, "EEEE, d MMMM"), w * 0.06f, h * 0.82f, paint(s, 14f, s.dim), w * 0.9f, h * 0.14f, Paint.Align.LEFT)
}

/** Hours and minutes in two pocket cells, the date in a wide cell under them. */
private fun DataFaceKit.pocketGrid(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (hour, minute) = hourMinute(s)
    val gap = u(s) * 6
    val cw = (w - gap) / 2
    val ch = h * 0.64f
    for ((i, value) in listOf(two(hour), two(minute)).withIndex()) {
        val cell = RectF(i * (cw + gap), 0f, i * (cw + gap) + cw, ch)
        CanvasDrawer.drawRoundRect(c, "NewTenFaces_8", cell, u(s) * 12, u(s) * 12, fill(s.dividerColor(30)))
        label(c, "NewTenFaces_text_2", value, cell.centerX(), cell.centerY(), paint(s, 48f, if (i == 0) s.bright else s.action, true), cw * 0.8f, ch * 0.6f)
    }
    val wide = RectF(0f, ch + gap, w, h)
    CanvasDrawer.drawRoundRect(c, "NewTenFaces_9", wide, u(s) * 12, u(s) * 12, fill(s.dividerColor(18)))
    label(c, "NewTenFaces_text_3", date(s, "EEE d MMM").uppercase(), wide.centerX(), wide.centerY(), caps(s, 13f, s.bright), w * 0.9f, wide.height() * 0.5f)
}

/** Twelve petals round the time, one an hour of the half day, open up to the current hour. */
private fun DataFaceKit.bloom(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cx = w / 2
    val cy = h * 0.45f
    val r = min(w, h * 0.9f) / 2 * 0.95f
    val hour = now().get(Calendar.HOUR).let { if (it == 0) 12 else it }
    for (i in 0 until 12) {
        c.save()
        c.rotate(i * 30f + 30f, cx, cy)
        val petal = RectF(cx - r * 0.17f, cy - r, cx + r * 0.17f, cy - r * 0.42f)
        CanvasDrawer.drawOval(c, "NewFourFaces_petal", petal, fill(if (i < hour) s.action else s.dividerColor(36)))
        c.restore()
    }
    label(c, "NewFourFaces_text_1", time(s), cx, cy, paint(s, 26f), r * 0.8f, r * 0.4f)
    label(c, "NewFourFaces_text_2", date(s, "EEE d").uppercase(), cx, h * 0.96f, caps(s, 11f), w, h * 0.08f)
}

/** Hours and minutes on two panels side by side; the date under them. */
private fun DataFaceKit.twinDigits(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (hour, minute) = hourMinute(s)
    val gap = u(s) * 6
    val pw = (w - gap) / 2
    for ((i, value) in listOf(two(hour), two(minute)).withIndex()) {
        val panel = RectF(i * (pw + gap), 0f, i * (pw + gap) + pw, h * 0.74f)
        CanvasDrawer.drawRoundRect(c, "EverydayTen_twin_panel_$i", panel, u(s) * 10, u(s) * 10, fill(s.dividerColor(30)))
        label(c, "EverydayTen_twin_digit_$i", value, panel.centerX(), panel.centerY(), paint(s, 40f), pw * 0.8f, panel.height() * 0.7f)
    }
    label(c, "EverydayTen_twin_date", date(s, "EEE d MMM").uppercase(), w / 2, h * 0.89f, caps(s, 10f), w, h * 0.2f)
}

/** The time with two fading echoes behind it, the date, and the day's share as a bar. */
private fun DataFaceKit.echo(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val text = time(s)
    for ((i, alpha) in listOf(40, 90).withIndex()) {
        val shift = u(s) * 6 * (2 - i)
        label(c, "NextFiveFaces_${3 - i}", text, w * 0.04f + shift, h * 0.36f - shift, paint(s, 60f, s.dividerColor(alpha), true),
            w * 0.7f, h * 0.5f, Paint.Align.LEFT)
    }
    label(c, "NextFiveFaces_1", text, w * 0.04f, h * 0.36f, paint(s, 60f), w * 0.7f, h * 0.5f, Paint.Align.LEFT)
    label(c, "NextFiveFaces_4", date(s, "EEEE, d MMMM"), w * 0.04f, h * 0.7f, paint(s, 14f, s.dim), w * 0.9f, h * 0.14f, Paint.Align.LEFT)
    val f = dayFraction()
    bar(c, "NextFiveFaces_5", RectF(w * 0.04f, h * 0.86f, w * 0.8f, h * 0.92f), f, s)
    label(c, "NextFiveFaces_6", percent(f), w, h * 0.89f, caps(s, 11f), w * 0.16f, h * 0.14f, Paint.Align.RIGHT)
}

/** The time beside three bands: the hour of the day, the minute of the hour and the day of the week. */
private fun DataFaceKit.chronoBands(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    label(c, "${KEY}_time", time(s), w * 0.18f, h * 0.5f, paint(s, 40f), w * 0.34f, h * 0.5f)
    val day = (cal.get(Calendar.DAY_OF_WEEK) - WidgetUtils.getFirstDayOfWeekSetting(s.appContext) + 7) % 7
    val bands = listOf(
        Pair("${cal.get(Calendar.HOUR_OF_DAY)}h", cal.get(Calendar.HOUR_OF_DAY) / 24f),
        Pair("${cal.get(Calendar.MINUTE)}m", cal.get(Calendar.MINUTE) / 60f),
        Pair(date(s, "EEE"), (day + 1) / 7f),
    )
    for ((i, band) in bands.withIndex()) {
        val y = h * (0.22f + i * 0.28f)
        label(c, "${KEY}_band_label", band.first, w * 0.4f, y, caps(s, 11f), w * 0.12f, h * 0.2f, Paint.Align.LEFT)
        bar(c, "${KEY}_band", RectF(w * 0.54f, y - h * 0.07f, w, y + h * 0.07f), band.second, s)
    }
}

/** The time split into offset layers (a prism), the date under it. */
private fun DataFaceKit.prismClock(c: Canvas, w: Float, h: Float, s: TextStyle) {
    prism(c, "${KEY}_time", time(s), w / 2, h * 0.42f, 72f, w * 0.9f, h * 0.6f, s)
    label(c, "${KEY}_date", date(s, "EEEE d MMMM").uppercase(), w / 2, h * 0.86f, caps(s, 12f), w, h * 0.14f)
}

/** Hours top left and minutes bottom right, offset from each other; the weekday and day in the free corners. */
private fun DataFaceKit.offset(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (hour, minute) = hourMinute(s)
    label(c, "${KEY}_hour", two(hour), w * 0.04f, h * 0.3f, paint(s, 60f), w * 0.55f, h * 0.48f, Paint.Align.LEFT)
    label(c, "${KEY}_minute", two(minute), w * 0.96f, h * 0.72f, paint(s, 60f, s.action, true), w * 0.55f, h * 0.48f, Paint.Align.RIGHT)
    label(c, "${KEY}_weekday", date(s, "EEE").uppercase(), w * 0.96f, h * 0.16f, caps(s, 12f), w * 0.36f, h * 0.14f, Paint.Align.RIGHT)
    label(c, "${KEY}_date", date(s, "d MMM").uppercase(), w * 0.04f, h * 0.86f, caps(s, 12f), w * 0.36f, h * 0.14f, Paint.Align.LEFT)
}

/** The time over the week's seven days, today filled. */
private fun DataFaceKit.weekClock(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_time", time(s), w / 2, h * 0.34f, paint(s, 56f), w * 0.9f, h * 0.5f)
    val start = FaceKit.getWeekStartCalendar(s.appContext, now())
    val today = now().get(Calendar.DAY_OF_YEAR)
    val step = w / 7
    val r = min(step * 0.36f, h * 0.13f)
    for (i in 0 until 7) {
        val cx = step * (i + 0.5f)
        val isToday = start.get(Calendar.DAY_OF_YEAR) == today
        CanvasDrawer.drawCircle(c, "${KEY}_day", cx, h * 0.8f, r, fill(if (isToday) s.action else s.dividerColor(30)))
        val letter = java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault()).format(start.time).take(1)
        label(c, "${KEY}_letter", letter, cx, h * 0.8f, paint(s, 12f, if (isToday) s.bright else s.dim), r * 1.4f, r * 1.2f)
        start.add(Calendar.DAY_OF_YEAR, 1)
    }
}

/** The day as a metro line: stations every six hours, the part travelled in the accent, a train where now is. */
private fun DataFaceKit.metro(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_time", time(s), w * 0.14f, h / 2, paint(s, 30f), w * 0.26f, h * 0.6f)
    val left = w * 0.32f
    val right = w * 0.97f
    val y = h * 0.42f
    val f = dayFraction()
    CanvasDrawer.drawLine(c, "${KEY}_line", left, y, right, y, stroke(s.dividerColor(60), u(s) * 4))
    CanvasDrawer.drawLine(c, "${KEY}_travelled", left, y, left + (right - left) * f, y, stroke(s.action, u(s) * 4))
    for (i in 0..4) {
        val x = left + (right - left) * i / 4
        CanvasDrawer.drawCircle(c, "${KEY}_station", x, y, u(s) * 5, fill(if (i / 4f <= f) s.action else s.dividerColor(90)))
        label(c, "${KEY}_station_label", "${i * 6}", x, h * 0.78f, paint(s, 10f, s.dim), (right - left) / 5, h * 0.3f)
    }
    CanvasDrawer.drawCircle(c, "${KEY}_train", left + (right - left) * f, y, u(s) * 8, fill(s.bright))
}

/** The day's share as a meter: the time, a bar, the percent. */
private fun DataFaceKit.dayMeter(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val f = dayFraction()
    label(c, "${KEY}_time", time(s), w * 0.02f, h / 2, paint(s, 28f), w * 0.24f, h * 0.6f, Paint.Align.LEFT)
    cells(c, "${KEY}_meter", RectF(w * 0.3f, h * 0.3f, w * 0.82f, h * 0.7f), 24, (f * 24).toInt(), s)
    label(c, "${KEY}_percent", percent(f), w, h / 2, paint(s, 20f, s.action, true), w * 0.16f, h * 0.5f, Paint.Align.RIGHT)
}

/** The day's share as a ring round the time, and the focus timer's time left under it. */
private fun DataFaceKit.dayFocus(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = min(w, h) / 2 * 0.94f
    ring(c, w / 2, h / 2, r, r * 0.1f, dayFraction(), s)
    label(c, "${KEY}_time", time(s), w / 2, h * 0.46f, paint(s, 30f), r * 1.3f, r * 0.4f)
    val focus = s.appContext.getString(R.string.rt_focus) + " " + WidgetRenderer4Faces.getFocusTimeText(s.appContext)
    label(c, "${KEY}_focus", focus.uppercase(), w / 2, h * 0.66f, caps(s, 10f), r * 1.2f, r * 0.16f)
}

/** An hourglass: the sand left of the day above, the part gone below; the percent gone beside it. */
private fun DataFaceKit.hourglass(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val f = dayFraction()
    val cx = w * 0.34f
    val half = min(w * 0.28f, h * 0.3f)
    val top = h * 0.06f
    val bottom = h * 0.94f
    val mid = h / 2
    val outline = Path().apply {
        moveTo(cx - half, top); lineTo(cx + half, top); lineTo(cx, mid); lineTo(cx + half, bottom); lineTo(cx - half, bottom); lineTo(cx, mid); close()
    }
    // The sand above: a triangle to the neck, its top at the level left; below: a band up from the bottom.
    val upper = (mid - top) * (1 - f)
    val spread = half * (1 - f)
    CanvasDrawer.drawPath(c, "${KEY}_sand_left", Path().apply {
        moveTo(cx - spread, mid - upper); lineTo(cx + spread, mid - upper); lineTo(cx, mid); close()
    }, fill(s.action))
    val lower = (bottom - mid) * f
    val edge = half * (1 - f)
    CanvasDrawer.drawPath(c, "${KEY}_sand_gone", Path().apply {
        moveTo(cx - half, bottom); lineTo(cx + half, bottom); lineTo(cx + edge, bottom - lower); lineTo(cx - edge, bottom - lower); close()
    }, fill(s.dividerColor(120)))
    CanvasDrawer.drawPath(c, "${KEY}_glass", outline, stroke(s.bright, u(s) * 2))
    label(c, "${KEY}_percent", percent(f), w * 0.8f, h * 0.44f, paint(s, 30f), w * 0.36f, h * 0.3f)
    label(c, "${KEY}_time", time(s), w * 0.8f, h * 0.66f, caps(s, 12f), w * 0.36f, h * 0.14f)
}

/** A sundial: hour lines from six to eighteen, the gnomon's shadow on the current hour (none at night); the time under it. */
private fun DataFaceKit.sundial(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cx = w / 2
    val cy = h * 0.72f
    val r = min(w / 2, h * 0.66f) * 0.95f
    CanvasDrawer.drawArc(c, "${KEY}_plate", RectF(cx - r, cy - r, cx + r, cy + r), 180f, 180f, true, fill(s.dividerColor(24)))
    for (hour in 6..18) {
        val deg = -90f + (hour - 6) * 15f
        val a = polar(cx, cy, r * 0.78f, deg)
        val b = polar(cx, cy, r * 0.95f, deg)
        CanvasDrawer.drawLine(c, "${KEY}_hour", a.x, a.y, b.x, b.y, stroke(s.dim, u(s) * (if (hour % 3 == 0) 2.5f else 1.2f)))
    }
    val cal = now()
    val hours = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60f
    if (hours in 6f..18f) {
        val tip = polar(cx, cy, r * 0.8f, -90f + (hours - 6) * 15f)
        CanvasDrawer.drawLine(c, "${KEY}_shadow", cx, cy, tip.x, tip.y, stroke(s.action, u(s) * 4))
    }
    CanvasDrawer.drawCircle(c, "${KEY}_gnomon", cx, cy, u(s) * 5, fill(s.bright))
    label(c, "${KEY}_time", time(s), cx, h * 0.88f, paint(s, 18f), w * 0.6f, h * 0.18f)
}

/** The time beside the sun's path of the day. */
private fun DataFaceKit.sunClock(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_time", time(s), w * 0.02f, h * 0.42f, paint(s, 52f), w * 0.4f, h * 0.45f, Paint.Align.LEFT)
    label(c, "${KEY}_date", date(s, "EEE d MMM").uppercase(), w * 0.02f, h * 0.74f, caps(s, 11f), w * 0.4f, h * 0.14f, Paint.Align.LEFT)
    sunArc(c, "${KEY}_sun", RectF(w * 0.46f, h * 0.1f, w, h * 0.95f), s)
}

/** The time with the current weather beside it. */
private fun DataFaceKit.weatherClock(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val weather = weather(s)
    label(c, "${KEY}_time", time(s), w * 0.02f, h / 2, paint(s, 40f), w * 0.46f, h * 0.7f, Paint.Align.LEFT)
    if (weather.available) {
        MinimalFaces.drawWeatherIcon(c, w * 0.6f, h / 2, h * 0.5f, s)
    }
    label(c, "${KEY}_temp", weather.temperature, w * 0.98f, h * 0.38f, paint(s, 24f), w * 0.28f, h * 0.4f, Paint.Align.RIGHT)
    label(c, "${KEY}_condition", weather.condition, w * 0.98f, h * 0.74f, paint(s, 11f, s.dim), w * 0.3f, h * 0.2f, Paint.Align.RIGHT)
}

/** Now at a glance: the time and date, and tiles of the weather and today's steps. */
private fun DataFaceKit.nowPanel(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_time", time(s), w * 0.02f, h * 0.36f, paint(s, 52f), w * 0.5f, h * 0.45f, Paint.Align.LEFT)
    label(c, "${KEY}_date", date(s, "EEEE, d MMM"), w * 0.02f, h * 0.72f, paint(s, 13f, s.dim), w * 0.5f, h * 0.16f, Paint.Align.LEFT)
    val weather = weather(s)
    tiles(c, "${KEY}_now", RectF(w * 0.58f, 0f, w, h), 1, listOf(
        Pair(weather.temperature, weather.condition),
        Pair(health(s).steps.toString(), s.appContext.getString(R.string.rt_steps)),
    ), s)
}

/** The day on a timeline: the time, weekday and date over a track of the hours, filled to now. */
private fun DataFaceKit.orbitTimeline(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "EverydayTen_orbit_time", time(s), w * 0.02f, h * 0.3f, paint(s, 48f), w * 0.5f, h * 0.42f, Paint.Align.LEFT)
    label(c, "EverydayTen_orbit_day", date(s, "EEEE").uppercase(), w * 0.98f, h * 0.22f, caps(s, 12f, s.action), w * 0.4f, h * 0.14f, Paint.Align.RIGHT)
    label(c, "EverydayTen_orbit_date", date(s, "d MMMM"), w * 0.98f, h * 0.4f, paint(s, 14f, s.dim), w * 0.4f, h * 0.16f, Paint.Align.RIGHT)
    val track = RectF(w * 0.02f, h * 0.66f, w * 0.98f, h * 0.72f)
    val f = dayFraction()
    CanvasDrawer.drawRoundRect(c, "EverydayTen_orbit_track", track, track.height() / 2, track.height() / 2, fill(s.dividerColor(40)))
    CanvasDrawer.drawRoundRect(c, "EverydayTen_orbit_progress", RectF(track.left, track.top, track.left + track.width() * f, track.bottom),
        track.height() / 2, track.height() / 2, fill(s.action))
    for (i in 0..8) {
        val x = track.left + track.width() * i / 8
        CanvasDrawer.drawLine(c, "EverydayTen_orbit_tick_$i", x, track.bottom + u(s) * 3, x, track.bottom + u(s) * 7, stroke(s.dim, u(s)))
        if (i % 2 == 0) label(c, "EverydayTen_orbit_hour_$i", "${i * 3}", x, h * 0.9f, paint(s, 10f, s.dim), w / 8, h * 0.14f)
    }
    CanvasDrawer.drawCircle(c, "EverydayTen_orbit_timeline", track.left + track.width() * f, track.centerY(), track.height() * 1.4f, fill(s.bright))
}
