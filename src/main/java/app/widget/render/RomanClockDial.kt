package app.widget.render

import android.graphics.Bitmap

/**
 * The Roman clock's dial as WidgetRenderer.drawRomanClockBitmap draws it: RomanClockWidget sets
 * [bitmap] as the clock view's dial icon (the second hand is a drawable of its own).
 */
class RomanClockDial(@JvmField val bitmap: Bitmap)
