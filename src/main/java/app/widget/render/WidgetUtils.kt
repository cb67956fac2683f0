/*
 * Gathers drawing helpers for widget rendering that take their Context and styling from a
 * TextStyle. They provide a density-based scale factor, a divider line, text paints built from a
 * flag mask, clock-time formatting on a copied Calendar, and a check that weather data is usable.
 * dpScale feeds drawRoundLine's stroke width, and the two WidgetLayoutRenderer styles are created
 * once and exposed through getters.
 */
package app.widget.render

import app.widget3.CanvasDrawer
import app.widget3.WeatherUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint

import com.cyvinix.one4widgets.data.WeatherApi

import java.text.SimpleDateFormat
import java.util.Calendar

object WidgetUtils {

    val TEMPERATURE_SAMPLES = listOf(21.0, 23.0, 24.0, 22.0, 18.0)

    private val TITLE_STYLE = WidgetLayoutRenderer(28)
    private val SUBTITLE_STYLE = WidgetLayoutRenderer(29)

    val titleStyle: WidgetLayoutRenderer get() = TITLE_STYLE
    val subtitleStyle: WidgetLayoutRenderer get() = SUBTITLE_STYLE

    /**
     * theme.source must be a Context or the cast throws; with density 2.0 and lineSpacing 1.5 the
     * scale is 3.0.
     */
    fun dpScale(theme: TextStyle): Float {
        val context = theme.source as Context
        val density = context.resources.displayMetrics.density
        return density * theme.lineSpacing
    }

    /**
     * Draws a horizontal line at height pos from x 0 to len, with a round-capped stroke one scaled
     * unit wide.
     */
    fun drawRoundLine(pos: Float, len: Float, canvas: Canvas, theme: TextStyle, key: String) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = theme.getDividerColor(46)
            strokeWidth = 1.0f * dpScale(theme)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        CanvasDrawer.drawLine(canvas, key, 0.0f, pos, len, pos, paint)
    }

    // mask bit 4: use the theme's limit, bit 8: regular typeface, bit 0x10: no padding
    fun createTextPaint(x: Float, y: Float, size: Int, mask: Int, theme: TextStyle): TextPaint {
        // For example, mask 0x14 takes theme.limit as the size, zero padding and the bold
        // typeface, while mask 0 keeps size, y and bold.
        val s = if ((mask and 4) != 0) theme.limit else size
        val pad = if ((mask and 0x10) != 0) 0.0f else y
        val typeface = if ((mask and 8) != 0) theme.regularTypeface else theme.boldTypeface
        return TextStyle.makePaint(theme, typeface, x, s, pad, 16)
    }

    fun formatTime(fmt: SimpleDateFormat, cal: Calendar, hour: Int, min: Int): String {
        // Works on a clone so the caller's Calendar keeps its time; the date and seconds come from
        // cal unchanged.
        val temp = cal.clone() as Calendar
        temp.set(Calendar.HOUR_OF_DAY, hour)
        temp.set(Calendar.MINUTE, min)
        return fmt.format(temp.time)
    }

    fun hasValidTemperature(theme: TextStyle): Boolean {
        val ctx = theme.source as Context
        val location = WeatherUtils.locationName(ctx)
        // Both a non-blank location name and a plausible current temperature are required, and the
        // temperature is not read when the location is blank.
        return !location.isBlank() && WeatherApi.isPlausibleTemperature(WeatherUtils.currentTemperature(ctx))
    }
}
