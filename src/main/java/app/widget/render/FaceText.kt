package app.widget.render

import app.widget3.CanvasDrawer
import app.widget3.WeatherUtils
import sizing.SizeScale

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextPaint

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

/** Now in [pattern] in the default locale. */
fun formatDatePattern(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/** [text] cut with an ellipsis to [width] px in [paint]. */
fun ellipsizeText(text: String, paint: TextPaint, width: Float): String = CanvasWidgets.ellipsizeText(text, paint, width)

/**
 * Shrinks [paint] (at most to [minScale] of its size) until [text] fits [maxWidth], then
 * ellipsizes; the paint stays shrunk. Returns the text to draw.
 */
fun fitText(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String =
    CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, minScale)

fun shrinkToFit(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String =
    CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, minScale)

/**
 * [text] centred on ([cx], [cy]), shrunk only to fit [maxWidth]; a [maxWidth] of 0 or less (the
 * faces' "no width given") leaves the width unlimited.
 */
fun drawText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: TextPaint, maxWidth: Float = 0f, key: String = "Text") =
    CanvasWidgets.drawFittedText(canvas, text, cx, cy, paint, if (maxWidth > 0f) maxWidth else Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY, key)

fun drawFittedText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: TextPaint, maxWidth: Float = 0f, key: String = "Text") =
    drawText(canvas, text, cx, cy, paint, maxWidth, key)

/** [text] centred on ([cx], [cy]), shrunk only to fit [maxWidth] by [maxHeight]. */
fun drawTextBlock(canvas: Canvas, text: String, cx: Float, cy: Float, paint: TextPaint, maxWidth: Float, maxHeight: Float,
                  key: String = "Text") = CanvasWidgets.drawFittedText(canvas, text, cx, cy, paint, maxWidth, maxHeight, key)

/**
 * Lines stacked [gap] apart and centred as a block on [centerY], each anchored at [x] by [align]
 * (START when null); a [maxWidth] or [maxHeight] of 0 or less leaves that side unlimited.
 */
fun drawTextStack(canvas: Canvas, lines: List<Pair<String, TextPaint>>, x: Float, centerY: Float, gap: Float,
                  align: TextAlign? = TextAlign.START, key: String = "Text", maxWidth: Float = 0f, maxHeight: Float = 0f) =
    CanvasWidgets.drawTextLines(canvas, lines, x, centerY, gap, align ?: TextAlign.START, key,
        if (maxWidth > 0f) maxWidth else Float.POSITIVE_INFINITY, if (maxHeight > 0f) maxHeight else Float.POSITIVE_INFINITY)

/** [text] split into two lines at the space that leaves the wider line narrowest. */
fun wrapLines(text: String, measure: (String) -> Float): List<String> = CanvasWidgets.splitBalanced(text, measure)

/** wrapLines measuring with the measurer's paint. */
fun wrapLines(text: String, measurer: TextWidthMeasurer): List<String> =
    CanvasWidgets.splitBalanced(text) { measurer.paint.measureText(it) }

/**
 * The small label paint of a face: [sizeSp] sp in the regular face and the label colour, spaced
 * 0.06 em, capped so a 9 sp caption is at most about 8% of [height].
 */
fun createNumberPaint(height: Float, sizeSp: Float, style: TextStyle): TextPaint =
    style.createPaint(style.regularTypeface, SizeScale.scaledSize(sizeSp, height * sizeSp * 0.009f, style), style.maxLines, 0.06f, false)

/** The paint of a text block (title, artist) in [typeface] at [textSize] px, [color] and [letterSpacing]. */
fun TextStyle.buildLayoutStyle(typeface: android.graphics.Typeface, textSize: Float, color: Int, letterSpacing: Float = 0f): TextPaint =
    createPaint(typeface, textSize, color, letterSpacing, false)

/** The text helpers under the name the modern and music faces use. */
object TextDrawer {
    @JvmStatic
    fun drawCenteredText(canvas: Canvas, text: String, cx: Float, cy: Float, paint: TextPaint, maxWidth: Float = 0f,
                         cacheKey: String = "Text") = drawText(canvas, text, cx, cy, paint, maxWidth, cacheKey)

    @JvmStatic
    fun drawTextStack(canvas: Canvas, lines: List<Pair<String, TextPaint>>, x: Float, centerY: Float, gap: Float,
                      align: TextAlign? = TextAlign.START, cacheKey: String = "Text", maxWidth: Float = 0f) =
        app.widget.render.drawTextStack(canvas, lines, x, centerY, gap, align, cacheKey, maxWidth)

    @JvmStatic
    fun ellipsizeText(text: String, paint: TextPaint, width: Float): String = CanvasWidgets.ellipsizeText(text, paint, width)

    @JvmStatic
    fun fitText(text: String, paint: TextPaint, maxWidth: Float, minScale: Float): String =
        CanvasWidgets.shrinkTextToFit(text, paint, maxWidth, minScale)

    /**
     * [text] in at most two lines of [maxWidth] (the last ellipsized), its top at [top]: centred
     * on [x] when [centered], else starting at it. A [maxHeight] of 0 or less allows two lines at
     * the paint's size.
     */
    @JvmStatic
    fun drawTextStaticLayout(canvas: Canvas, text: String, paint: TextPaint, x: Float, top: Float, maxWidth: Float, maxHeight: Float,
                             centered: Boolean = false) =
        CanvasWidgets.drawTextBlock(canvas, text, paint, x, top, maxWidth, maxHeight,
            (if (centered) 0 else 0x80) or (if (maxHeight > 0f) 0 else 0x100))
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
