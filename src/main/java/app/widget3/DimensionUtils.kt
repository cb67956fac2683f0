package app.widget3

import android.content.Context

/** Pixel sizes of drawn widget bitmaps. */
object DimensionUtils {

    /**
     * fraction of the shorter display side in pixels, capped at maxPx and at least 1: a circle widget's
     * background (0.3 of that side, at most 512) is drawn no larger than the widget can show.
     */
    @JvmStatic
    fun scaledSize(fraction: Float, maxPx: Int, context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (minOf(metrics.widthPixels, metrics.heightPixels) * fraction).toInt().coerceIn(1, maxOf(1, maxPx))
    }
}
