package app.widget.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.widget3.CanvasDrawer
import app.widget3.WeatherUtils
import com.cyvinix.one4widgets.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

/**
 * The date faces (DrawnSpecsRegistry's calendar widgets without a face of their own in the tree):
 * 0 date bands, 1 date rail, 2 date ticket, 3 month bar, 4 month mosaic, 5 month weave, 6 orbit
 * date, 7 season ring, 8 today bar, 9 week compass, 10 week dots, 11 week slice, 12 week tiles,
 * 13 year signal, 14 boarding pass, 15 daily receipt. The month mosaic and weave show the month
 * the same way (the month grid, as tiles or as pills).
 */
class DateFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.dateBands(canvas, w, h, style)
            1 -> k.dateRail(canvas, w, h, style)
            2 -> k.dateTicket(canvas, w, h, style)
            3 -> k.monthBar(canvas, w, h, style)
            4 -> k.monthGrid(canvas, w, h, style, false)
            5 -> k.monthGrid(canvas, w, h, style, true)
            6 -> k.orbitDate(canvas, w, h, style)
            7 -> k.seasonRing(canvas, w, h, style)
            8 -> k.todayBar(canvas, w, h, style)
            9 -> k.weekCompass(canvas, w, h, style)
            10 -> k.weekDots(canvas, w, h, style)
            11 -> k.weekSlice(canvas, w, h, style)
            12 -> k.weekTiles(canvas, w, h, style)
            13 -> k.yearSignal(canvas, w, h, style)
            14 -> k.boardingPass(canvas, w, h, style)
            else -> k.dailyReceipt(canvas, w, h, style)
        }
    }
}

private const val KEY = "DateFaces"

private fun format(pattern: String, cal: Calendar): String = SimpleDateFormat(pattern, Locale.getDefault()).format(cal.time)

private fun monthFraction(cal: Calendar): Float = cal.get(Calendar.DAY_OF_MONTH).toFloat() / cal.getActualMaximum(Calendar.DAY_OF_MONTH)

private fun yearFraction(cal: Calendar): Float = cal.get(Calendar.DAY_OF_YEAR).toFloat() / cal.getActualMaximum(Calendar.DAY_OF_YEAR)

/** The week's days from the week start (the user's setting), and which of them is today. */
private fun DataFaceKit.week(s: TextStyle): Pair<List<Calendar>, Int> {
    val start = FaceKit.getWeekStartCalendar(s.appContext, now())
    val days = (0 until 7).map { (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, it) } }
    val today = now().get(Calendar.DAY_OF_YEAR)
    return Pair(days, days.indexOfFirst { it.get(Calendar.DAY_OF_YEAR) == today })
}

/** The day large, and bands of how far the week, the month and the year have gone. */
private fun DataFaceKit.dateBands(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    label(c, "${KEY}_day", cal.get(Calendar.DAY_OF_MONTH).toString(), w * 0.18f, h * 0.42f, paint(s, 64f), w * 0.34f, h * 0.56f)
    label(c, "${KEY}_weekday", date(s, "EEE, MMM").uppercase(), w * 0.18f, h * 0.82f, caps(s, 12f), w * 0.34f, h * 0.14f)
    val bands = listOf(
        Pair(s.appContext.getString(R.string.rt_week_caps), (week(s).second + 1) / 7f),
        Pair(format("MMM", cal).uppercase(), monthFraction(cal)),
        Pair(cal.get(Calendar.YEAR).toString(), yearFraction(cal)),
    )
    for ((i, band) in bands.withIndex()) {
        val y = h * (0.2f + i * 0.3f)
        label(c, "${KEY}_band_label", band.first, w * 0.4f, y, caps(s, 11f), w * 0.14f, h * 0.2f, Paint.Align.LEFT)
        bar(c, "${KEY}_band", RectF(w * 0.56f, y - h * 0.06f, w * 0.88f, y + h * 0.06f), band.second, s)
        label(c, "${KEY}_band_value", percent(band.second), w, y, paint(s, 11f, s.dim), w * 0.11f, h * 0.2f, Paint.Align.RIGHT)
    }
}

/** The date beside a rail of the month's days, the days gone in the accent and today tall. */
private fun DataFaceKit.dateRail(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    label(c, "${KEY}_date", date(s, "EEE d"), w * 0.02f, h * 0.4f, paint(s, 26f), w * 0.26f, h * 0.5f, Paint.Align.LEFT)
    label(c, "${KEY}_month", date(s, "MMMM").uppercase(), w * 0.02f, h * 0.8f, caps(s, 10f), w * 0.26f, h * 0.2f, Paint.Align.LEFT)
    val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    val today = cal.get(Calendar.DAY_OF_MONTH)
    val left = w * 0.32f
    val step = (w - left) / days
    for (d in 1..days) {
        val x = left + step * (d - 0.5f)
        val half = if (d == today) h * 0.34f else if (d % 7 == 1) h * 0.2f else h * 0.13f
        CanvasDrawer.drawLine(c, "${KEY}_rail_day", x, h / 2 - half, x, h / 2 + half,
            stroke(if (d == today) s.bright else if (d < today) s.action else s.dividerColor(70), step * (if (d == today) 0.5f else 0.3f)))
    }
}

/** A ticket: the month on its accent strip, the day below, notches in its sides. */
private fun DataFaceKit.dateTicket(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = RectF(0f, 0f, w, h)
    val radius = u(s) * 10
    CanvasDrawer.drawRoundRect(c, "${KEY}_ticket", r, radius, radius, fill(s.dividerColor(30)))
    val strip = RectF(0f, 0f, w, h * 0.32f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_strip", strip, radius, radius, fill(s.action))
    CanvasDrawer.drawRect(c, "${KEY}_strip", RectF(0f, h * 0.2f, w, h * 0.32f), fill(s.action))
    label(c, "${KEY}_month", date(s, "MMM").uppercase(), w / 2, h * 0.17f, caps(s, 12f, s.bright), w * 0.8f, h * 0.2f)
    label(c, "${KEY}_day", now().get(Calendar.DAY_OF_MONTH).toString(), w / 2, h * 0.64f, paint(s, 40f), w * 0.8f, h * 0.5f)
    for (x in listOf(0f, w)) CanvasDrawer.drawCircle(c, "${KEY}_notch", x, h * 0.32f, u(s) * 5, fill(s.dividerColor(90)))
}

/** The month's name and day count over a bar of how far it has gone. */
private fun DataFaceKit.monthBar(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    label(c, "${KEY}_month", date(s, "MMMM"), w * 0.02f, h * 0.3f, paint(s, 18f), w * 0.5f, h * 0.4f, Paint.Align.LEFT)
    val count = s.appContext.getString(R.string.rt_day_of_days, cal.get(Calendar.DAY_OF_MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH))
    label(c, "${KEY}_count", count, w * 0.98f, h * 0.3f, paint(s, 12f, s.dim), w * 0.46f, h * 0.3f, Paint.Align.RIGHT)
    bar(c, "${KEY}_bar", RectF(w * 0.02f, h * 0.62f, w * 0.98f, h * 0.8f), monthFraction(cal), s)
}

/**
 * The month: its name, the weekday letters and a cell a day from the week start, the days gone
 * filled, today in the accent; as square tiles, or ([weave]) as pills set alternately up and down.
 */
private fun DataFaceKit.monthGrid(c: Canvas, w: Float, h: Float, s: TextStyle, weave: Boolean) {
    val cal = now()
    val today = cal.get(Calendar.DAY_OF_MONTH)
    label(c, "${KEY}_month", date(s, "MMMM yyyy"), 0f, h * 0.06f, paint(s, 16f), w * 0.8f, h * 0.12f, Paint.Align.LEFT)
    val (week, _) = week(s)
    val first = (cal.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
    val lead = (first.get(Calendar.DAY_OF_WEEK) - week[0].get(Calendar.DAY_OF_WEEK) + 7) % 7
    val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    val rows = (lead + days + 6) / 7
    val top = h * 0.2f
    val cw = w / 7
    val ch = (h - top - h * 0.08f) / rows
    for ((i, day) in week.withIndex()) {
        label(c, "${KEY}_letter", format("EEE", day).take(1), cw * (i + 0.5f), h * 0.16f, caps(s, 9f), cw, h * 0.06f)
    }
    for (d in 1..days) {
        val col = (lead + d - 1) % 7
        val row = (lead + d - 1) / 7
        val y = top + row * ch + (if (weave && col % 2 == 1) ch * 0.16f else 0f)
        val cell = if (weave) RectF(col * cw + cw * 0.2f, y + ch * 0.04f, (col + 1) * cw - cw * 0.2f, y + ch * 0.8f)
        else RectF(col * cw + cw * 0.06f, y + ch * 0.06f, (col + 1) * cw - cw * 0.06f, y + ch * 0.94f)
        val radius = if (weave) cell.width() / 2 else min(cell.width(), cell.height()) * 0.2f
        val color = if (d == today) s.action else if (d < today) s.dividerColor(70) else s.dividerColor(24)
        CanvasDrawer.drawRoundRect(c, "${KEY}_cell", cell, radius, radius, fill(color))
        label(c, "${KEY}_number", d.toString(), cell.centerX(), cell.centerY(), paint(s, 12f, if (d == today) s.bright else s.dim),
            cell.width() * 0.8f, cell.height() * 0.5f)
    }
}

/** The month's days as points on an orbit, today a large point in the accent; the day and month inside. */
private fun DataFaceKit.orbitDate(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.88f
    val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    val today = cal.get(Calendar.DAY_OF_MONTH)
    CanvasDrawer.drawCircle(c, "${KEY}_orbit", cx, cy, r, stroke(s.dividerColor(40), u(s)))
    for (d in 1..days) {
        val p = polar(cx, cy, r, 360f * (d - 1) / days)
        CanvasDrawer.drawCircle(c, "${KEY}_point", p.x, p.y, if (d == today) r * 0.1f else r * 0.035f,
            fill(if (d == today) s.action else if (d < today) s.dim else s.dividerColor(60)))
    }
    label(c, "${KEY}_day", today.toString(), cx, cy - r * 0.08f, paint(s, 44f), r, r * 0.6f)
    label(c, "${KEY}_month", date(s, "MMMM").uppercase(), cx, cy + r * 0.4f, caps(s, 11f), r * 1.2f, r * 0.2f)
}

private val SEASONS = intArrayOf(R.string.face_season_winter, R.string.face_season_spring, R.string.face_season_summer, R.string.face_season_autumn)

/**
 * The year as a ring of its four seasons (from December, meteorological; shifted half a year
 * south of the equator), a marker at today; the season and day of the year inside.
 */
private fun DataFaceKit.seasonRing(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.86f
    val stroke = r * 0.14f
    val oval = RectF(cx - r, cy - r, cx + r, cy + r)
    val south = WeatherUtils.hasLocation(s.appContext) && WeatherUtils.latitude(s.appContext) < 0
    val season = ((cal.get(Calendar.MONTH) + 1) % 12 / 3 + (if (south) 2 else 0)) % 4
    for (i in 0 until 4) {
        // The seasons begin at December, March, June and September: 11/12 of the year round from January.
        CanvasDrawer.drawArc(c, "${KEY}_season", oval, -90f - 30f + i * 90f + 2f, 86f, false,
            WidgetRenderer5.strokePaint(if ((i + (if (south) 2 else 0)) % 4 == season) s.action else s.dividerColor(50 + i * 20), stroke)
                .apply { strokeCap = Paint.Cap.BUTT })
    }
    val mark = polar(cx, cy, r, 360f * yearFraction(cal))
    CanvasDrawer.drawCircle(c, "${KEY}_today", mark.x, mark.y, stroke * 0.7f, fill(s.bright))
    label(c, "${KEY}_name", s.appContext.getString(SEASONS[season]), cx, cy - r * 0.1f, paint(s, 20f), r * 1.3f, r * 0.3f)
    label(c, "${KEY}_day", "${cal.get(Calendar.DAY_OF_YEAR)} / ${cal.getActualMaximum(Calendar.DAY_OF_YEAR)}", cx, cy + r * 0.28f,
        caps(s, 11f), r * 1.2f, r * 0.2f)
}

/** Today: the weekday and date, and the day's share as a bar with the time. */
private fun DataFaceKit.todayBar(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_weekday", date(s, "EEEE"), w * 0.02f, h * 0.34f, paint(s, 22f), w * 0.42f, h * 0.44f, Paint.Align.LEFT)
    label(c, "${KEY}_date", date(s, "d MMMM").uppercase(), w * 0.02f, h * 0.76f, caps(s, 11f), w * 0.42f, h * 0.24f, Paint.Align.LEFT)
    label(c, "${KEY}_time", time(s), w * 0.98f, h * 0.3f, paint(s, 14f, s.dim), w * 0.3f, h * 0.3f, Paint.Align.RIGHT)
    bar(c, "${KEY}_bar", RectF(w * 0.5f, h * 0.6f, w * 0.98f, h * 0.76f), dayFraction(), s)
}

/** The week as a compass: a point a day round the dial, the needle on today; the weekday, date and week beside it. */
private fun DataFaceKit.weekCompass(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (days, today) = week(s)
    val r = min(w * 0.22f, h / 2 * 0.92f)
    val cx = r * 1.05f
    val cy = h / 2
    CanvasDrawer.drawCircle(c, "${KEY}_dial", cx, cy, r, fill(s.dividerColor(22)))
    for ((i, day) in days.withIndex()) {
        val deg = 360f * i / 7
        val p = polar(cx, cy, r * 0.78f, deg)
        label(c, "${KEY}_point", format("EEE", day).take(1), p.x, p.y, paint(s, 12f, if (i == today) s.action else s.dim, i == today), r * 0.3f, r * 0.3f)
    }
    val tip = polar(cx, cy, r * 0.58f, 360f * today / 7)
    CanvasDrawer.drawLine(c, "${KEY}_needle", cx, cy, tip.x, tip.y, stroke(s.action, u(s) * 3))
    CanvasDrawer.drawCircle(c, "${KEY}_hub", cx, cy, u(s) * 4, fill(s.bright))
    val x = cx + r * 1.25f
    label(c, "${KEY}_weekday", date(s, "EEEE"), x, h * 0.3f, paint(s, 26f), w - x, h * 0.3f, Paint.Align.LEFT)
    label(c, "${KEY}_date", date(s, "d MMMM yyyy"), x, h * 0.56f, paint(s, 14f, s.dim), w - x, h * 0.16f, Paint.Align.LEFT)
    label(c, "${KEY}_week", s.appContext.getString(R.string.rt_week_caps) + " " + now().get(Calendar.WEEK_OF_YEAR), x, h * 0.78f,
        caps(s, 11f, s.action), w - x, h * 0.14f, Paint.Align.LEFT)
}

/** The week's days as dots under their letters: days gone filled, today in the accent. */
private fun DataFaceKit.weekDots(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (days, today) = week(s)
    val step = w / 7
    for ((i, day) in days.withIndex()) {
        val cx = step * (i + 0.5f)
        label(c, "${KEY}_letter", format("EEE", day).uppercase(), cx, h * 0.28f, caps(s, 10f, if (i == today) s.bright else s.dim), step, h * 0.3f)
        val r = min(step, h) * 0.16f
        val paint = if (i == today) fill(s.action) else if (i < today) fill(s.dim) else stroke(s.dividerColor(90), u(s) * 1.5f)
        CanvasDrawer.drawCircle(c, "${KEY}_dot", cx, h * 0.68f, r, paint)
    }
}

/** The week as a ring of seven slices: days gone filled, today in the accent; the weekday inside. */
private fun DataFaceKit.weekSlice(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (_, today) = week(s)
    val cx = w / 2
    val cy = h / 2
    val r = min(w, h) / 2 * 0.92f
    val oval = RectF(cx - r * 0.8f, cy - r * 0.8f, cx + r * 0.8f, cy + r * 0.8f)
    for (i in 0 until 7) {
        val color = if (i == today) s.action else if (i < today) s.dividerColor(110) else s.dividerColor(36)
        CanvasDrawer.drawArc(c, "${KEY}_slice", oval, -90f + i * 360f / 7 + 1.5f, 360f / 7 - 3f, false,
            WidgetRenderer5.strokePaint(color, r * 0.4f).apply { strokeCap = Paint.Cap.BUTT })
    }
    label(c, "${KEY}_weekday", date(s, "EEE").uppercase(), cx, cy - r * 0.08f, paint(s, 18f), r * 0.8f, r * 0.3f)
    label(c, "${KEY}_day", date(s, "d"), cx, cy + r * 0.22f, paint(s, 12f, s.dim), r * 0.8f, r * 0.2f)
}

/** The week's days as tiles: the weekday over the day number, today in the accent. */
private fun DataFaceKit.weekTiles(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (days, today) = week(s)
    label(c, "${KEY}_month", date(s, "MMMM yyyy"), 0f, h * 0.1f, paint(s, 15f), w * 0.8f, h * 0.16f, Paint.Align.LEFT)
    val gap = u(s) * 4
    val tw = (w - gap * 6) / 7
    for ((i, day) in days.withIndex()) {
        val tile = RectF(i * (tw + gap), h * 0.26f, i * (tw + gap) + tw, h)
        CanvasDrawer.drawRoundRect(c, "${KEY}_tile", tile, u(s) * 8, u(s) * 8, fill(if (i == today) s.action else s.dividerColor(28)))
        label(c, "${KEY}_tile_day", format("EEE", day).uppercase(), tile.centerX(), tile.top + tile.height() * 0.28f,
            caps(s, 9f, if (i == today) s.bright else s.dim), tw * 0.9f, tile.height() * 0.2f)
        label(c, "${KEY}_tile_number", day.get(Calendar.DAY_OF_MONTH).toString(), tile.centerX(), tile.top + tile.height() * 0.64f,
            paint(s, 20f), tw * 0.9f, tile.height() * 0.36f)
    }
}

/** The year as rising signal bars, one a month, lit up to this month; the year and its share beside. */
private fun DataFaceKit.yearSignal(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val cal = now()
    label(c, "${KEY}_year", cal.get(Calendar.YEAR).toString(), w * 0.02f, h * 0.36f, paint(s, 24f), w * 0.24f, h * 0.46f, Paint.Align.LEFT)
    label(c, "${KEY}_share", percent(yearFraction(cal)), w * 0.02f, h * 0.78f, caps(s, 11f, s.action), w * 0.24f, h * 0.22f, Paint.Align.LEFT)
    val left = w * 0.3f
    val step = (w - left) / 12
    for (m in 0 until 12) {
        val top = h * (0.86f - 0.72f * (m + 1) / 12)
        val bar = RectF(left + m * step + step * 0.18f, top, left + (m + 1) * step - step * 0.18f, h * 0.9f)
        val color = if (m == cal.get(Calendar.MONTH)) s.action else if (m < cal.get(Calendar.MONTH)) s.dim else s.dividerColor(40)
        CanvasDrawer.drawRoundRect(c, "${KEY}_signal", bar, u(s) * 2, u(s) * 2, fill(color))
    }
}

/**
 * A boarding pass for the day: the weather's city, the flight from sunrise to sunset, and the
 * stub with the month and day behind a perforation.
 */
private fun DataFaceKit.boardingPass(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val radius = u(s) * 12
    CanvasDrawer.drawRoundRect(c, "CuriousTen_pass", RectF(0f, 0f, w, h), radius, radius, fill(s.dividerColor(26)))
    val cut = w * 0.72f
    var y = h * 0.08f
    while (y < h * 0.92f) {
        CanvasDrawer.drawLine(c, "CuriousTen_pass_perforation", cut, y, cut, y + h * 0.04f, stroke(s.dividerColor(110), u(s) * 1.5f))
        y += h * 0.08f
    }
    val city = WeatherUtils.locationName(context).ifEmpty { context.getString(R.string.rt_location) }
    label(c, "CuriousTen_pass_city", city.uppercase(), w * 0.05f, h * 0.2f, caps(s, 13f, s.bright), cut * 0.9f, h * 0.16f, Paint.Align.LEFT)
    val (rise, set) = sunTimes(context)
    label(c, "CuriousTen_pass_rise_label", context.getString(R.string.rt_sunrise).uppercase(), w * 0.05f, h * 0.46f, caps(s, 10f),
        cut * 0.4f, h * 0.12f, Paint.Align.LEFT)
    label(c, "CuriousTen_pass_rise", WidgetRenderer5.formatMinutesOfDay(rise), w * 0.05f, h * 0.66f, paint(s, 28f), cut * 0.34f, h * 0.3f, Paint.Align.LEFT)
    label(c, "CuriousTen_pass_set_label", context.getString(R.string.rt_sunset).uppercase(), cut * 0.95f, h * 0.46f, caps(s, 10f),
        cut * 0.4f, h * 0.12f, Paint.Align.RIGHT)
    label(c, "CuriousTen_pass_set", WidgetRenderer5.formatMinutesOfDay(set), cut * 0.95f, h * 0.66f, paint(s, 28f), cut * 0.34f, h * 0.3f, Paint.Align.RIGHT)
    CanvasDrawer.drawLine(c, "CuriousTen_pass_flight", cut * 0.43f, h * 0.66f, cut * 0.57f, h * 0.66f, stroke(s.action, u(s) * 2))
    label(c, "CuriousTen_pass_stub_month", date(s, "MMM").uppercase(), (cut + w) / 2, h * 0.3f, caps(s, 12f, s.action), w - cut, h * 0.16f)
    label(c, "CuriousTen_pass_stub_day", date(s, "d"), (cut + w) / 2, h * 0.6f, paint(s, 40f), (w - cut) * 0.8f, h * 0.4f)
}

/**
 * The day as a receipt: the date and the day's number, a line each for the steps, the battery,
 * the temperature and the time, the day's share as the total, and the thanks.
 */
private fun DataFaceKit.dailyReceipt(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    CanvasDrawer.drawRect(c, "CuriousTen_receipt", RectF(0f, 0f, w, h), fill(s.dividerColor(22)))
    label(c, "CuriousTen_receipt_date", date(s, "EEE d MMM yyyy").uppercase(), w / 2, h * 0.06f, caps(s, 11f, s.bright), w * 0.9f, h * 0.05f)
    label(c, "CuriousTen_receipt_number", "#" + now().get(Calendar.DAY_OF_YEAR), w / 2, h * 0.12f, paint(s, 11f, s.dim), w * 0.9f, h * 0.05f)
    val weather = weather(s)
    val items = listOf(
        Pair(context.getString(R.string.rt_steps), health(s).steps.toString()),
        Pair(context.getString(R.string.rt_battery), "${battery(s).level}%"),
        Pair(context.getString(R.string.rt_weather), weather.temperature),
        Pair(context.getString(R.string.rt_now), time(s)),
    )
    for ((i, item) in items.withIndex()) {
        val y = h * (0.26f + i * 0.11f)
        label(c, "CuriousTen_receipt_item", item.first.uppercase(), w * 0.06f, y, caps(s, 11f), w * 0.5f, h * 0.06f, Paint.Align.LEFT)
        label(c, "CuriousTen_receipt_value", item.second, w * 0.94f, y, paint(s, 14f), w * 0.4f, h * 0.07f, Paint.Align.RIGHT)
    }
    var x = w * 0.06f
    while (x < w * 0.94f) {
        CanvasDrawer.drawLine(c, "CuriousTen_receipt_rule", x, h * 0.7f, x + w * 0.03f, h * 0.7f, stroke(s.dividerColor(110), u(s)))
        x += w * 0.05f
    }
    label(c, "CuriousTen_receipt_total_label", context.getString(R.string.face_receipt_total), w * 0.06f, h * 0.78f, caps(s, 12f, s.bright),
        w * 0.5f, h * 0.07f, Paint.Align.LEFT)
    label(c, "CuriousTen_receipt_total", percent(dayFraction()), w * 0.94f, h * 0.78f, paint(s, 20f, s.action, true), w * 0.4f, h * 0.09f, Paint.Align.RIGHT)
    label(c, "CuriousTen_receipt_thanks", context.getString(R.string.face_receipt_thanks), w / 2, h * 0.92f, paint(s, 12f, s.dim), w * 0.9f, h * 0.06f)
}
