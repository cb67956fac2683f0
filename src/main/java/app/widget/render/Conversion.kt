package app.widget.render

/**
 * One unit pair of the unit converter widget: the units converted from and to, and the mapping
 * (a RingDataMapper taking a Number) between them.
 */
class Conversion(
    @JvmField val fromUnit: String,
    @JvmField val toUnit: String,
    private val mapping: (Any?) -> Any?,
) {
    /** The value in fromUnit converted to toUnit. */
    fun converter(value: Double): Double = (mapping(value) as Number).toDouble()

    /** The pair's label, e.g. "km → mi"; a widget's configured pair is stored under it. */
    fun describe(): String = "$fromUnit \u2192 $toUnit"
}
