package com.cyvinix.one4widgets.studio

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * NodeDrawer's helpers for the clock, list and chart layers: paint colors under the layer
 * opacity, clock hands, the rows of a live list and their text, and the history chart.
 */
object StudioPainter {
    /** Sets [color] on [paint] (no shader), its alpha scaled by the layer [opacity]. */
    @JvmStatic
    fun setPaintColor(paint: Paint, opacity: Float, color: Long) {
        paint.shader = null
        paint.color = color.toInt()
        paint.alpha = (((color ushr 24) and 0xFF) * opacity.coerceIn(0f, 1f)).toInt()
    }

    /**
     * One clock hand on a canvas centered on the dial: turned [angle] degrees from 12 o'clock,
     * reaching [length] x [radius] out and the clock's tail behind the center, [width] x [radius]
     * wide. ROUND is a round-capped bar, TAPER narrows to a point, SWORD is a pointed blade
     * widest a third of the way out, OUTLINE the round bar's outline.
     */
    @JvmStatic
    fun drawClockHand(
        canvas: Canvas, radius: Float, clock: StudioClock, paint: Paint, opacity: Float, style: ClockHandStyle,
        angle: Float, length: Float, width: Float, color: Long,
    ) {
        setPaintColor(paint, opacity, color)
        val tip = -length * radius
        val tail = clock.tail * radius
        val half = width * radius / 2f
        canvas.save()
        canvas.rotate(angle)
        when (style) {
            ClockHandStyle.ROUND, ClockHandStyle.OUTLINE -> {
                paint.style = if (style == ClockHandStyle.OUTLINE) Paint.Style.STROKE else Paint.Style.FILL
                if (style == ClockHandStyle.OUTLINE) paint.strokeWidth = (half / 2f).coerceAtLeast(1f)
                canvas.drawRoundRect(RectF(-half, tip - half, half, tail + half), half, half, paint)
            }
            ClockHandStyle.TAPER -> {
                paint.style = Paint.Style.FILL
                canvas.drawPath(Path().apply {
                    moveTo(-half, tail)
                    lineTo(half, tail)
                    lineTo(half * 0.25f, tip)
                    lineTo(-half * 0.25f, tip)
                    close()
                }, paint)
            }
            ClockHandStyle.SWORD -> {
                paint.style = Paint.Style.FILL
                val widest = tip / 3f
                canvas.drawPath(Path().apply {
                    moveTo(0f, tail)
                    lineTo(half * 1.4f, widest)
                    lineTo(0f, tip)
                    lineTo(-half * 1.4f, widest)
                    close()
                }, paint)
            }
        }
        paint.style = Paint.Style.FILL
        canvas.restore()
    }

    /**
     * The rows a live list shows, at most its count: calendar events for AGENDA, the weather
     * forecast rows for HOURLY and DAILY, and the rows of its source for FEED, as the data
     * snapshot lists them.
     */
    @JvmStatic
    fun resolveRepeatItems(node: StudioNode, data: DataSnapshot): List<StudioListItem> {
        val repeat = node.repeat
        val key = when (repeat.source) {
            RepeatSource.AGENDA -> "calendar"
            RepeatSource.HOURLY -> "weather.hourly"
            RepeatSource.DAILY -> "weather.daily"
            RepeatSource.FEED -> "sources." + repeat.sourceKey
        }
        val rows = data.lists[key] as? List<*> ?: return emptyList()
        return rows.filterIsInstance<StudioListItem>().take(repeat.count.coerceAtLeast(0))
    }

    /**
     * [text] laid out [width] wide at [size] in [typeface] and [color] (alpha scaled to [alpha] of
     * 255), at most two lines ending in an ellipsis.
     */
    @JvmStatic
    fun buildTextLayout(text: String, width: Float, size: Float, color: Long, typeface: Typeface, alpha: Int): StaticLayout {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textSize = size.coerceAtLeast(1f)
            this.color = color.toInt()
            this.alpha = ((((color ushr 24) and 0xFF).toInt()) * alpha.coerceIn(0, 255)) / 255
        }
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .setMaxLines(2)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
    }

    /**
     * A chart layer: the last chart.days daily values of its binding's history (missing days are
     * 0) as bars, a line or a filled area in the layer color, scaled to the largest value (from 0,
     * or from the smallest one without a zero baseline), with weekday initials under it when labels
     * are on.
     */
    @JvmStatic
    fun drawDataNode(canvas: Canvas, node: StudioNode, data: DataSnapshot, paint: Paint, width: Float, height: Float, typeface: Typeface) {
        val chart = node.chart
        val days = StudioRenderer.recentDayKeys(data.timestamp).takeLast(chart.days.coerceIn(1, 14))
        val history = (data.history?.get(chart.binding) as? Map<*, *>).orEmpty()
        val values = days.map { (history[it] as? Number)?.toFloat()?.takeIf { v -> v.isFinite() } ?: 0f }
        val labelSize = if (chart.labels) (height * 0.16f).coerceAtMost(node.style.fontSize) else 0f
        val plotHeight = (height - labelSize * 1.4f).coerceAtLeast(1f)
        val top = values.maxOrNull() ?: 0f
        val bottom = if (chart.zeroBaseline) minOf(0f, values.minOrNull() ?: 0f) else values.minOrNull() ?: 0f
        val span = (top - bottom).takeIf { it > 0f } ?: 1f
        fun y(value: Float) = plotHeight - (value - bottom) / span * plotHeight
        val step = width / values.size
        val fill = Paint(paint).apply { style = Paint.Style.FILL }
        when (chart.style) {
            ChartStyle.BARS -> values.forEachIndexed { i, v ->
                val left = i * step + step * 0.18f
                val right = (i + 1) * step - step * 0.18f
                val corner = (right - left) / 2f
                canvas.drawRoundRect(RectF(left, y(v), right, plotHeight), corner, corner, fill)
            }
            ChartStyle.LINE, ChartStyle.AREA -> {
                val line = Path()
                values.forEachIndexed { i, v ->
                    val x = i * step + step / 2f
                    if (i == 0) line.moveTo(x, y(v)) else line.lineTo(x, y(v))
                }
                if (chart.style == ChartStyle.AREA) {
                    val area = Path(line).apply {
                        lineTo((values.size - 1) * step + step / 2f, plotHeight)
                        lineTo(step / 2f, plotHeight)
                        close()
                    }
                    canvas.drawPath(area, Paint(fill).apply { alpha = fill.alpha / 3 })
                }
                canvas.drawPath(line, Paint(paint).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = chart.lineWidth
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                })
            }
        }
        if (chart.labels && labelSize > 0f) {
            val text = TextPaint(fill).apply {
                this.typeface = typeface
                textSize = labelSize
                textAlign = Paint.Align.CENTER
            }
            val format = java.text.SimpleDateFormat("EEEEE", data.locale)
            val parse = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            days.forEachIndexed { i, day ->
                val label = runCatching { format.format(parse.parse(day)!!) }.getOrDefault("")
                canvas.drawText(label, i * step + step / 2f, height - labelSize * 0.2f, text)
            }
        }
    }
}
