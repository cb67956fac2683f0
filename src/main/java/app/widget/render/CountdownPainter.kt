package app.widget.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import java.util.Locale
import kotlin.math.max

/**
 * The countdown detail face: the value (days left, "today" or a placeholder) large in the
 * accent colour, the label under it and a bar filling over the last 30 days; all three come
 * from [info] (CountdownLabelFactory) for the face's Context.
 */
class CountdownPainter(private val info: Function1<Context, Any?>) : CanvasPainter {

    override fun draw(canvas: Canvas, width: Float, height: Float, style: TextStyle) {
        val context = style.source as Context
        val data = info(context) as Forecast
        val cx = width / 2f
        val valuePaint = style.makePaint(style.boldTypeface, 0.36f * height, style.hyphenation, -0.03f)
        TextBlocks.drawTextLines(canvas, data.value, cx, height * 0.4f, valuePaint, width * 0.9f, id = "Countdown_text_value")
        val labelPaint = style.makePaint(style.regularTypeface, 0.1f * height, style.maxLines, 0.1f)
        val label = TextBlocks.ellipsize(data.label.uppercase(Locale.getDefault()), labelPaint, width * 0.9f)
        TextBlocks.drawTextLines(canvas, label, cx, height * 0.7f, labelPaint, id = "Countdown_text_label")
        val barHeight = max(WidgetRenderer5.getDensityScaleF(style) * 4f, height * 0.04f)
        val barTop = height * 0.84f
        WidgetRenderer5.drawProgress(canvas, "Countdown_track", "Countdown_fill", style,
            RectF(width * 0.1f, barTop, width * 0.9f, barTop + barHeight), data.progress)
    }
}
