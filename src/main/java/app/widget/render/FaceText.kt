package app.widget.render

import app.widget3.CanvasDrawer
import app.widget3.WeatherUtils
import sizing.SizeScale

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.cyvinix.one4widgets.data.WeatherApi

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Text helpers of the canvas faces (top-level in the app, reached unqualified from the faces and
 * through the TextFitter/TextDrawer names): fitting text to a width, centring it on a point,
 * stacking lines, and the small caption paints.
 */

/** The stack and anchor names of the faces for TextAlign. */
typealias StackAlign = TextAlign

typealias TextAnchor = TextAlign

private fun asTextPaint(paint: Paint): TextPaint = paint as? TextPaint ?: TextPaint(paint)

/** Now in [pattern] in the default locale. */
fun formatDatePattern(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/** [text] cut with an ellipsis to [width] px in [paint]. */
fun ellipsizeText(text: String, paint: Paint, width: Float): String =
    TextUtils.ellipsize(text, asTextPaint(paint), maxOf(0f, width), TextUtils.TruncateAt.END).toString()

/**
 * Shrinks [paint] until [text] fits [maxWidth], but not below [minScale] of its size; text still
 * too wide then is ellipsized. Returns the text to draw (unchanged when it fits).
 */
fun fitText(text: String, paint: Paint, maxWidth: Float, minScale: Float): String {
    val width = paint.measureText(text)
    if (maxWidth <= 0f || width <= maxWidth) return text
    val size = paint.textSize
    paint.textSize = size * maxOf(minScale, maxWidth / width)
    return if (paint.measureText(text) <= maxWidth) text else ellipsizeText(text, paint, maxWidth)
}

fun shrinkToFit(text: String, paint: Paint, maxWidth: Float, minScale: Float): String = fitText(text, paint, maxWidth, minScale)

fun shrinkTextToFit(text: String, paint: Paint, maxWidth: Float, minScale: Float): String = fitText(text, paint, maxWidth, minScale)

/**
 * Draws [text] centred on ([cx], [cy]) both ways, shrunk to [maxWidth] when that is positive and
 * the text is wider.
 */
fun drawText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float = 0f, key: String = "Text") {
    val textPaint = TextPaint(asTextPaint(paint))
    textPaint.textAlign = Paint.Align.LEFT
    if (maxWidth > 0f) {
        val width = textPaint.measureText(text)
        if (width > maxWidth) textPaint.textSize = textPaint.textSize * maxWidth / width
    }
    val metrics = textPaint.fontMetrics
    CanvasDrawer.drawTextAt(canvas, key, text, cx - textPaint.measureText(text) / 2f,
        cy - (metrics.ascent + metrics.descent) / 2f, textPaint)
}

fun drawFittedText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float = 0f, key: String = "Text") =
    drawText(canvas, text, cx, cy, paint, maxWidth, key)

/**
 * [text] centred on ([cx], [cy]) at the largest size (up to the paint's) at which it fits
 * [maxWidth] by [maxHeight].
 */
fun drawTextBlock(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float, maxHeight: Float,
                  key: String = "Text") {
    val textPaint = TextPaint(asTextPaint(paint))
    val metrics = textPaint.fontMetrics
    val height = metrics.descent - metrics.ascent
    if (maxHeight > 0f && height > maxHeight) textPaint.textSize = textPaint.textSize * maxHeight / height
    drawText(canvas, text, cx, cy, textPaint, maxWidth, key)
}

/**
 * Lines stacked [gap] apart and centred as a block on [centerY], each placed against [x] by
 * [align]. A positive [maxWidth] shrinks each line to it; a positive [maxHeight] shrinks the whole
 * block to it.
 */
fun drawTextStack(canvas: Canvas, lines: List<Pair<String, Paint>>, x: Float, centerY: Float, gap: Float,
                  align: TextAlign? = TextAlign.START, key: String = "Text", maxWidth: Float = 0f, maxHeight: Float = 0f) {
    if (lines.isEmpty()) return
    val paints = lines.map { (text, paint) ->
        val p = TextPaint(asTextPaint(paint))
        p.textAlign = Paint.Align.LEFT
        if (maxWidth > 0f) {
            val w = p.measureText(text)
            if (w > maxWidth) p.textSize = p.textSize * maxWidth / w
        }
        p
    }
    fun lineHeight(p: TextPaint): Float = p.fontMetrics.let { it.descent - it.ascent }
    var total = paints.sumOf { lineHeight(it).toDouble() }.toFloat() + gap * (lines.size - 1)
    var scaledGap = gap
    if (maxHeight > 0f && total > maxHeight) {
        val scale = maxHeight / total
        paints.forEach { it.textSize = it.textSize * scale }
        scaledGap = gap * scale
        total = maxHeight
    }
    var top = centerY - total / 2f
    lines.forEachIndexed { index, (text, _) ->
        val p = paints[index]
        val width = p.measureText(text)
        val left = when (align ?: TextAlign.START) {
            TextAlign.START -> x
            TextAlign.CENTER -> x - width / 2f
            TextAlign.END -> x - width
        }
        CanvasDrawer.drawTextAt(canvas, key, text, left, top - p.fontMetrics.ascent, p)
        top += lineHeight(p) + scaledGap
    }
}

/**
 * [text] split into two lines at the space that leaves the wider line narrowest (as [measure]
 * measures); one line when it holds no space.
 */
fun wrapLines(text: String, measure: (String) -> Float): List<String> {
    val trimmed = text.trim()
    var best: List<String> = listOf(trimmed)
    var bestWidth = Float.MAX_VALUE
    trimmed.forEachIndexed { index, ch ->
        if (ch == ' ') {
            val first = trimmed.substring(0, index).trim()
            val second = trimmed.substring(index + 1).trim()
            if (first.isNotEmpty() && second.isNotEmpty()) {
                val wider = maxOf(measure(first), measure(second))
                if (wider < bestWidth) {
                    bestWidth = wider
                    best = listOf(first, second)
                }
            }
        }
    }
    return best
}

/**
 * The small label paint of a face: [sizeSp] sp in the regular face and the label colour, spaced
 * 0.06 em, capped so a 9 sp caption is at most about 8% of [height].
 */
fun createNumberPaint(height: Float, sizeSp: Float, style: TextStyle): TextPaint =
    style.createPaint(style.regularTypeface, SizeScale.scaledSize(sizeSp, height * sizeSp * 0.009f, style), style.maxLines, 0.06f, false)

/** The text helpers under the name the thirty- and studio faces use. */
object TextFitter {
    @JvmStatic
    fun fitText(text: String, paint: Paint, maxWidth: Float, minScale: Float): String =
        app.widget.render.fitText(text, paint, maxWidth, minScale)

    @JvmStatic
    fun shrinkTextToFit(text: String, paint: Paint, maxWidth: Float, minScale: Float): String =
        app.widget.render.fitText(text, paint, maxWidth, minScale)

    @JvmStatic
    fun ellipsize(text: String, paint: Paint, width: Float): String = ellipsizeText(text, paint, width)

    @JvmStatic
    fun ellipsizeText(text: String, paint: Paint, width: Float): String = app.widget.render.ellipsizeText(text, paint, width)

    @JvmStatic
    fun drawCentered(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float = 0f, key: String = "Text") =
        drawText(canvas, text, cx, cy, paint, maxWidth, key)

    /**
     * [text] centred on ([cx], [cy]); [defaults] is the default-argument mask the call sites
     * kept: bit 32 set means no [maxWidth] was given (the text is not shrunk).
     */
    @JvmStatic
    fun drawFittedText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float = 0f,
                       key: String = "Text", defaults: Int = 32) =
        drawText(canvas, text, cx, cy, paint, if (defaults and 32 != 0) 0f else maxWidth, key)

    @JvmStatic
    fun drawTextLines(canvas: Canvas, lines: List<Pair<String, Paint>>, x: Float, centerY: Float, gap: Float,
                      align: TextAlign? = TextAlign.START, key: String = "Text", maxWidth: Float = 0f, maxHeight: Float = 0f) =
        drawTextStack(canvas, lines, x, centerY, gap, align, key, maxWidth, maxHeight)

    /**
     * drawTextLines with the default-argument mask the call sites kept: bit 128 set leaves the
     * width unlimited; a null [align] is START.
     */
    @JvmStatic
    fun drawTextLinesDefaults(canvas: Canvas, lines: List<Pair<String, Paint>>, x: Float, centerY: Float, gap: Float,
                              align: TextAlign?, key: String, maxWidth: Float, defaults: Int) =
        drawTextStack(canvas, lines, x, centerY, gap, align, key, if (defaults and 128 != 0) 0f else maxWidth)

    @JvmStatic
    fun splitBalanced(text: String, measure: (String) -> Float): List<String> = wrapLines(text, measure)
}

/** The text helpers under the name the modern and music faces use. */
object TextDrawer {
    @JvmStatic
    fun drawCenteredText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint, maxWidth: Float = 0f,
                         cacheKey: String = "Text") = drawText(canvas, text, cx, cy, paint, maxWidth, cacheKey)

    @JvmStatic
    fun drawTextStack(canvas: Canvas, lines: List<Pair<String, Paint>>, x: Float, centerY: Float, gap: Float,
                      align: TextAlign? = TextAlign.START, key: String = "Text", maxWidth: Float = 0f) =
        app.widget.render.drawTextStack(canvas, lines, x, centerY, gap, align, key, maxWidth)

    @JvmStatic
    fun ellipsizeText(text: String, paint: Paint, width: Float): String = app.widget.render.ellipsizeText(text, paint, width)

    @JvmStatic
    fun fitText(text: String, paint: Paint, maxWidth: Float, minScale: Float): String =
        app.widget.render.fitText(text, paint, maxWidth, minScale)

    /**
     * [text] wrapped to [width] (two lines at most, the last ellipsized), its first line's top at
     * [top]; [x] is the left edge, or the centre when the paint is centre-aligned. A positive
     * [maxHeight] drops lines that would not fit it.
     */
    @JvmStatic
    fun drawTextStaticLayout(canvas: Canvas, text: String, paint: TextPaint, x: Float, top: Float, width: Float, maxHeight: Float) {
        val layoutPaint = TextPaint(paint)
        val centred = paint.textAlign == Paint.Align.CENTER
        layoutPaint.textAlign = Paint.Align.LEFT
        val lineHeight = layoutPaint.fontMetrics.let { it.descent - it.ascent }
        val maxLines = if (maxHeight > 0f) maxOf(1, minOf(2, (maxHeight / lineHeight).toInt())) else 2
        val layoutWidth = maxOf(1, width.toInt())
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, layoutPaint, layoutWidth)
            .setAlignment(if (centred) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setIncludePad(false)
            .build()
        val left = if (centred) x - layoutWidth / 2f else x
        for (line in 0 until layout.lineCount) {
            val start = layout.getLineStart(line)
            val end = layout.getLineEnd(line)
            var shown = text.substring(start, end).trimEnd()
            val ellipsis = layout.getEllipsisCount(line)
            if (ellipsis > 0) shown = text.substring(start, start + layout.getEllipsisStart(line)).trimEnd() + "\u2026"
            val lineLeft = if (centred) left + (layoutWidth - layoutPaint.measureText(shown)) / 2f else left
            CanvasDrawer.drawTextAt(canvas, "TextLayout", shown, lineLeft, top + layout.getLineBaseline(line), layoutPaint)
        }
    }
}

/** Paints and small pieces of the minimal faces. */
object MinimalFaces {
    /** The big figure of a minimal face: the regular face at [size] px in [color], slightly tightened. */
    @JvmStatic
    @JvmOverloads
    fun minimalTextPaint(style: TextStyle, size: Float, color: Int = style.limit): TextPaint =
        style.createPaint(style.regularTypeface, size, color, -0.02f, false)

    /** A spaced line in [color] (the accent at its call), bold when [bold]. */
    @JvmStatic
    fun accentTextPaint(style: TextStyle, size: Float, color: Int, bold: Boolean, letterSpacing: Float): TextPaint =
        style.createPaint(if (bold) style.boldTypeface else style.regularTypeface, size, color, letterSpacing, false)

    @JvmStatic
    fun captionPaint(height: Float, sizeSp: Float, style: TextStyle): TextPaint = createNumberPaint(height, sizeSp, style)

    @JvmStatic
    fun formatDate(context: Context, pattern: String): String = WidgetRenderer5.formatCurrentDate(context, pattern)

    /** The current condition's icon, [size] px square, centred on ([cx], [cy]) and tinted the primary colour. */
    @JvmStatic
    fun drawWeatherIcon(canvas: Canvas, cx: Float, cy: Float, size: Float, style: TextStyle) {
        val context = style.source as Context
        val code = WeatherUtils.currentConditionCode(context)
        val drawable = ContextCompat.getDrawable(context, WeatherApi.getWeatherIconRes(code, WeatherUtils.isDaytime(context)))
            ?.mutate() ?: return
        val half = size / 2f
        drawable.setBounds((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
        drawable.colorFilter = PorterDuffColorFilter(style.limit, PorterDuff.Mode.SRC_IN)
        CanvasDrawer.drawDrawable(canvas, "MinimalFaces_icon", drawable)
    }
}
