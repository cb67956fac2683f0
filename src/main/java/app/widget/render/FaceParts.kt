package app.widget.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextPaint
import app.widget3.CanvasDrawer
import com.cyvinix.one4widgets.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

/** The personal faces' helpers (WidgetFaces: counters, savings, money, bills, portfolio). */
object FaceParts {

    /** While the catalog draws sample faces (WidgetRenderer4.sampleMode), empty photo slots show the sample pattern. */
    @JvmStatic
    val patternPlaceholders: Boolean get() = WidgetRenderer4.sampleMode

    /** One dp in px, times the style's size scale. */
    @JvmStatic
    fun scale(style: TextStyle): Float = (style.source as Context).resources.displayMetrics.density * style.lineSpacing

    /** A spaced capitals label paint: size dp, at most a tenth of height, regular face, secondary colour. */
    @JvmStatic
    fun capsPaint(height: Float, size: Float, style: TextStyle): TextPaint =
        style.createPaint(style.regularTypeface, min(height * 0.1f, scale(style) * size), style.maxLines, 0.12f, false)

    /** "1 day", "5 days". */
    @JvmStatic
    fun daysText(style: TextStyle, days: Int): String =
        (style.source as Context).resources.getQuantityString(R.plurals.rt_days_count, days, days)

    /** A grouped amount with at most two decimals, e.g. 1234.5 as "1,234.5". */
    @JvmStatic
    fun formatAmount(value: Number): String {
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.maximumFractionDigits = 2
        return format.format(value.toDouble())
    }

    /** The message of a face not set up yet, centred in the face. */
    @JvmStatic
    fun drawEmptyState(width: Float, height: Float, canvas: Canvas, style: TextStyle, text: String) {
        val paint = style.createPaint(style.regularTypeface, min(min(width, height) * 0.11f, scale(style) * 14f), style.maxLines, 0f, false)
        CanvasWidgets.drawTextBlock(canvas, text, paint, width / 2f, height / 2f - paint.fontSpacing, width * 0.9f, paint.fontSpacing * 2f, 0)
    }

    /** The face's title in spaced capitals along the top, size px high, ellipsized to the width. */
    @JvmStatic
    fun drawHeader(size: Float, side: Float, canvas: Canvas, style: TextStyle, text: String) {
        val paint = style.createPaint(style.regularTypeface, size * 0.7f, style.maxLines, 0.12f, false)
        val width = canvas.width.toFloat().coerceAtLeast(side)
        val title = CanvasWidgets.ellipsizeText(text.uppercase(Locale.getDefault()), paint, width)
        CanvasDrawer.drawText(canvas, "DrawnFacesOwn_header", title, 0f, size * 0.8f, paint)
    }

    /** A rounded track with the accent fill for fraction of its width. */
    @JvmStatic
    fun drawProgressBar(fraction: Float, canvas: Canvas, track: RectF, style: TextStyle) {
        WidgetRenderer5.drawProgress(canvas, "DrawnFacesOwn_track", "DrawnFacesOwn_fill", style, track, fraction)
    }
}
