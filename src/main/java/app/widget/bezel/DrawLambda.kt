package app.widget.bezel

import app.widget.render.HourPoint
import app.widget.render.RoundedShape
import app.widget.render.TextStyle

/**
 * Tick mappers of the bezel faces, one per kind (a lambda group): each maps a tick index to the
 * HourPoint (key, colour, length, stroke width) that drawRingBezels draws.
 *
 * Kind 23, the wind face's compass ring (first: the TextStyle, second: the RoundedShape), 36 ticks
 * one per 10 degrees: the four cardinal points (every 9th tick) long and in the main colour, the
 * others short and faint.
 */
class DrawLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val style = first as TextStyle
        val shape = second as RoundedShape
        val stroke = shape.shortSide * 0.014f
        return if (i % 9 == 0) {
            HourPoint("cardinal", style.limit, shape.shortSide * 0.07f, stroke * 1.6f)
        } else {
            HourPoint("tick", style.getDividerColor(72), shape.shortSide * 0.035f, stroke)
        }
    }
}
