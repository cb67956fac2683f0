package app.widget.render

import android.app.ActivityManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import app.widget3.CanvasDrawer
import app.widget3.WidgetUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

// Drawing helpers of the watch faces (app.widget3.WatchFaceRenderer): its text fitting on the
// CanvasWidgets functions, and its "bezel" faces (styles 11 and up), which lay text into boxes and
// ring ticks along the widget's rounded outline (RoundedShape), every element under a "Bezel_" key.

/** The widget id of preview renders (the catalog's picture of a widget). */
private const val PREVIEW_WIDGET_ID = 2147483640

// ---- text ----

fun String.ellipsizeText(paint: TextPaint, maxWidth: Float): String =
    CanvasWidgets.ellipsizeText(this, paint, maxWidth)

/** Shrinks paint (it stays shrunk) down to minScale of its size, then ellipsizes. */
fun String.shrinkTextToFit(paint: TextPaint, maxWidth: Float, minScale: Float): String =
    CanvasWidgets.shrinkTextToFit(this, paint, maxWidth, minScale)

fun String.toUpperCaseLocale(): String = uppercase(Locale.getDefault())

/** Text centred on (x, centerY), only ever shrunk to fit maxWidth. */
fun Canvas.drawFittedTextDefaults(
    text: String,
    x: Float,
    centerY: Float,
    paint: TextPaint,
    maxWidth: Float = Float.POSITIVE_INFINITY,
    key: String,
) = CanvasWidgets.drawFittedText(this, text, x, centerY, paint, maxWidth, Float.POSITIVE_INFINITY, key)

/** A block of lines, each with its own paint, centred vertically on centerY. */
fun Canvas.drawTextLinesDefaults(
    lines: List<Pair<String, TextPaint>>,
    x: Float,
    centerY: Float,
    lineSpacing: Float = 0f,
    align: TextAlign = TextAlign.START,
    key: String,
    maxWidth: Float = Float.POSITIVE_INFINITY,
) = CanvasWidgets.drawTextLines(this, lines, x, centerY, lineSpacing, align, key, maxWidth, Float.POSITIVE_INFINITY)

/** Grouped digits in the default locale, e.g. 8460 as "8,460". */
fun Int.formatIntegerGrouped(): String = NumberFormat.getIntegerInstance(Locale.getDefault()).format(this.toLong())

/** A fraction as a whole percent in the default locale, e.g. 0.54 as "54%". */
fun Double.formatPercent(): String =
    NumberFormat.getPercentInstance(Locale.getDefault()).apply { maximumFractionDigits = 0 }.format(this)

/** Black on light colours, white on dark ones (the bezel faces' cut-off, luminance 0.42). */
fun contrastColor(color: Int): Int = if (ColorUtils.calculateLuminance(color) > 0.42) Color.BLACK else Color.WHITE

// ---- paints and sizes ----

fun createFillPaint(color: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    this.color = color
}

fun linePaint(color: Int, width: Float): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeWidth = width
    this.color = color
}

/** The bezel faces' thin stroke: 1.5 dp at the widget's scale. */
fun baseStroke(style: TextStyle): Float = WeatherIconPainter.dpToPx(style) * 1.5f

// ---- data ----

/** Battery level in percent; a preview shows 76. */
fun getBatteryPercent(style: TextStyle): Int =
    if (style.widgetId == PREVIEW_WIDGET_ID) 76 else WidgetRenderer.getBatteryPercent(style.source as Context)

/**
 * Used RAM in whole percent and the total RAM in bytes; a preview shows 58% of 8 GB. Each bound
 * is kept at least 1 so an empty MemoryInfo divides safely.
 */
fun getMemoryUsage(style: TextStyle): Pair<Int, Long> {
    if (style.widgetId == PREVIEW_WIDGET_ID) return 58 to 8_000_000_000L
    val manager = (style.source as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val info = ActivityManager.MemoryInfo()
    manager.getMemoryInfo(info)
    val total = info.totalMem.coerceAtLeast(1L)
    val used = (total - info.availMem).coerceIn(0L, total)
    return ((used * 100) / total).toInt() to total
}

/** The current time; a preview shows the fixed 10:09 of watch pictures. */
fun getNightAdjustedCalendar(style: TextStyle): Calendar {
    val calendar = Calendar.getInstance()
    if (style.widgetId == PREVIEW_WIDGET_ID) {
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 9)
    }
    return calendar
}

/** The time of calendar in the user's 12/24-hour setting. */
fun formatCalendarTime(style: TextStyle, calendar: Calendar): String {
    val context = style.source as Context
    return SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(calendar.time)
}

/** A minute of the day (e.g. a sunrise, 412 = 06:52) as a time on calendar's day; null gives a dash. */
fun formatAlarmTime(style: TextStyle, calendar: Calendar, minuteOfDay: Int?): String {
    if (minuteOfDay == null) return "\u2014"
    val time = calendar.clone() as Calendar
    time.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60)
    time.set(Calendar.MINUTE, minuteOfDay % 60)
    return formatCalendarTime(style, time)
}

/** The first day of the week that holds calendar, by calendar's own first day of the week. */
fun firstDayOfWeekCalendar(context: Context, calendar: Calendar): Calendar {
    val start = calendar.clone() as Calendar
    start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) - start.firstDayOfWeek + 7) % 7))
    return start
}

/** The hour and the minute of calendar as two strings, the hour in the user's 12/24-hour setting. */
fun buildArcData(context: Context, calendar: Calendar): Pair<String, String> {
    val hourPattern = if (WidgetUtils.is24HourFormat(context)) "HH" else "hh"
    val locale = Locale.getDefault()
    return SimpleDateFormat(hourPattern, locale).format(calendar.time) to SimpleDateFormat("mm", locale).format(calendar.time)
}

// ---- bezel text ----

/**
 * One line of text centred in box: sizeSp at the widget's scale, never taller than the box,
 * ellipsized to its width. bold picks the bold face and the main colour, otherwise the regular
 * face and the secondary colour; forcedColor overrides either. alpha is the letter spacing in ems
 * (the caps labels pass 0.08 to 0.12).
 */
fun drawBezelText(
    canvas: Canvas,
    key: String,
    text: String,
    box: RectF,
    style: TextStyle,
    sizeSp: Float,
    bold: Boolean = false,
    alpha: Float = 0f,
    forcedColor: Int? = null,
) {
    val color = forcedColor ?: if (bold) style.limit else style.maxLines
    val size = minOf(sizeSp * WeatherIconPainter.dpToPx(style), box.height())
    val paint = style.makePaint(if (bold) style.boldTypeface else style.regularTypeface, size, color, alpha)
    CanvasWidgets.drawFittedText(canvas, text.ellipsizeText(paint, box.width()), box.centerX(), box.centerY(), paint,
        box.width(), box.height(), "Bezel_$key")
}

/** A big bold value shrunk to fit box, centred in it. */
fun drawFittedBezelTextSimple(canvas: Canvas, key: String, text: String, box: RectF, style: TextStyle, color: Int = style.limit) {
    val paint = style.makePaint(style.boldTypeface, box.height(), color, -0.03f)
    CanvasWidgets.drawFittedText(canvas, text, box.centerX(), box.centerY(), paint, box.width(), box.height(), "Bezel_$key")
}

// ---- bezel rings ----

/**
 * count ticks clockwise from the top along the rounded outline of shape, inset by 4% of its
 * shorter side. mark maps a tick index to its HourPoint: key, colour, length (height) and stroke
 * width (offset).
 */
fun drawRingBezels(canvas: Canvas, shape: RoundedShape, count: Int, mark: (Int) -> Any?) {
    val inset = shape.shortSide * 0.04f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    for (index in 0 until count) {
        val point = mark(index) as HourPoint
        val angle = Math.toRadians(index * 360.0 / count - 90.0)
        val dx = cos(angle).toFloat()
        val dy = sin(angle).toFloat()
        val outer = shape.edgeDistance(dx, dy) - inset
        val inner = outer - point.height
        paint.color = point.color
        paint.strokeWidth = point.offset
        CanvasDrawer.drawLine(canvas, "Bezel_${point.key}", shape.centerX + dx * inner, shape.centerY + dy * inner,
            shape.centerX + dx * outer, shape.centerY + dy * outer, paint)
    }
}

/** 60 ticks of which the first lit ones are lit: a gauge around the outline. */
fun drawRingTicks(canvas: Canvas, shape: RoundedShape, style: TextStyle, lit: Int) {
    val stroke = maxOf(baseStroke(style) * 1.3f, shape.shortSide * 0.016f)
    drawRingBezels(canvas, shape, 60, TickStateMapper(shape.shortSide * 0.06f, stroke, lit, 1, style))
}

/**
 * count ticks marking position current: earlier ticks lit, the current one enlarged; showNow
 * labels the earlier ticks as minutes of a clock, otherwise as days past.
 */
fun drawRingProgress(canvas: Canvas, shape: RoundedShape, style: TextStyle, count: Int, current: Int, showNow: Boolean) {
    val stroke = maxOf(baseStroke(style) * 1.3f, shape.shortSide * 0.016f)
    drawRingBezels(canvas, shape, count, TickStateMapper(shape.shortSide * 0.06f, stroke, current, if (showNow) 0 else 2, style))
}

// ---- hands ----

/**
 * An analog hand from the centre of shape at angleDegrees (0 is 12 o'clock), lengthFraction of the
 * half shorter side long, with a tail behind the centre.
 */
fun drawHand(shape: RoundedShape, canvas: Canvas, angleDegrees: Float, lengthFraction: Float, tail: Float, strokeWidth: Float, color: Int, key: String) {
    val angle = Math.toRadians(angleDegrees - 90.0)
    val dx = cos(angle).toFloat()
    val dy = sin(angle).toFloat()
    val length = shape.shortSide / 2f * lengthFraction
    CanvasDrawer.drawLine(canvas, "Bezel_$key", shape.centerX - dx * tail, shape.centerY - dy * tail,
        shape.centerX + dx * length, shape.centerY + dy * length, linePaint(color, strokeWidth))
}

/**
 * A hand of the dashes clock: value of divisions (e.g. minutes of 60) from 12 o'clock,
 * lengthFraction and strokeFraction of side, drawn with paint re-coloured.
 */
fun drawClockHand(
    paint: Paint,
    side: Float,
    style: TextStyle,
    canvas: Canvas,
    cx: Float,
    cy: Float,
    value: Float,
    divisions: Float,
    lengthFraction: Float,
    strokeFraction: Float,
    color: Int,
) {
    val angle = value / divisions * 2f * Math.PI.toFloat() - Math.PI.toFloat() / 2f
    paint.strokeWidth = side * strokeFraction
    paint.color = color
    val length = side * lengthFraction
    CanvasDrawer.drawLine(canvas, "BeautifulTenFaces_6", cx, cy, cx + cos(angle) * length, cy + sin(angle) * length, paint)
}

// ---- bars ----

/**
 * One row per item (label, value text, progress): the label left, the value right, and a rounded
 * bar under them filled to the progress, clamped to 0..1.
 */
fun drawDashboardBars(canvas: Canvas, width: Float, height: Float, style: TextStyle, items: List<Triple<String, String, Float>>) {
    if (items.isEmpty()) return
    val rowHeight = height / items.size
    val barHeight = minOf(rowHeight * 0.18f, WeatherIconPainter.dpToPx(style) * 6f)
    val track = createFillPaint(style.getDividerColor(32))
    val fill = createFillPaint(style.hyphenation)
    items.forEachIndexed { index, (label, value, progress) ->
        val top = index * rowHeight
        val labelPaint = WeatherIconPainter.textPaintForSize(height, 8f, style)
        val valuePaint = style.makePaint(style.boldTypeface, minOf(rowHeight * 0.36f, WeatherIconPainter.dpToPx(style) * 14f), style.limit)
        val textY = top + rowHeight * 0.48f
        val valueWidth = valuePaint.measureText(value)
        CanvasDrawer.drawText(canvas, "Dashboard_label", label.uppercase(Locale.getDefault())
            .ellipsizeText(labelPaint, width - valueWidth - barHeight), 0f, textY, labelPaint)
        CanvasDrawer.drawText(canvas, "Dashboard_value", value, width - valueWidth, textY, valuePaint)
        val barTop = top + rowHeight * 0.62f
        val bar = RectF(0f, barTop, width, barTop + barHeight)
        CanvasDrawer.drawRoundRect(canvas, "Dashboard_track", bar, barHeight / 2f, barHeight / 2f, track)
        val filled = RectF(bar.left, bar.top, bar.left + bar.width() * progress.coerceIn(0f, 1f), bar.bottom)
        if (filled.width() > 0f) {
            CanvasDrawer.drawRoundRect(canvas, "Dashboard_fill", filled, barHeight / 2f, barHeight / 2f, fill)
        }
    }
}
