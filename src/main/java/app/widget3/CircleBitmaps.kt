package app.widget3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * The round background of the circle widgets (WidgetTheme.applyCircleBackground) in the
 * non-gradient styles, drawn like the rectangular backgrounds of the same style: 0 a filled disc in
 * the fill colour, 1 an outline ring in the secondary text colour, 2 nothing (clear), 3 glass, a
 * translucent disc of the fill colour whose opacity grows with the glass scale, with a faint rim.
 */
object CircleBitmaps {

    @JvmStatic
    fun render(style: Int, fillColor: Int, strokeColor: Int, glassScale: Float, sizePx: Int): Bitmap {
        val size = sizePx.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val center = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        when (style) {
            1 -> {
                val stroke = size * 0.02f
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = stroke
                paint.color = strokeColor
                canvas.drawCircle(center, center, center - stroke / 2f, paint)
            }
            2 -> Unit
            3 -> {
                // Glass level 3 (scale 1.0) gives about 20% opacity; level 5 (1.75) about 35%.
                val alpha = (0.2f * glassScale).coerceIn(0.05f, 0.6f)
                paint.style = Paint.Style.FILL
                paint.color = Color.argb((alpha * 255).toInt(), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor))
                canvas.drawCircle(center, center, center, paint)
                val rim = size * 0.01f
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = rim
                paint.color = Color.argb(((alpha + 0.1f).coerceAtMost(1f) * 255).toInt(), 255, 255, 255)
                canvas.drawCircle(center, center, center - rim / 2f, paint)
            }
            else -> {
                paint.style = Paint.Style.FILL
                paint.color = fillColor
                canvas.drawCircle(center, center, center, paint)
            }
        }
        return bitmap
    }
}
