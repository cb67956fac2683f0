/*
 * Callable that writes one value into the style field chosen by kind and passes the new style to
 * callback. Kind 0 sets overflow, 1 the minimum size, 2 the maximum size, and any other value sets
 * tabularDigits.
 */
package com.cyvinix.one4widgets.studio

class StyleUpdateCallback(
    private val style: StudioStyle,
    private val callback: (StudioStyle) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(callback: (StudioStyle) -> Unit, style: StudioStyle, kind: Int) : this(style, callback, kind)

    override fun invoke(value: Any?) {
        val updated = when (kind) {
            0 -> style.copy(overflow = value as TextOverflowPolicy)
            1 -> {
                val size = (value as Number).toFloat()
                // A minimum above the maximum is dropped without calling back; for example, min
                // 10, max 20 and value 25 is dropped. The negated test also drops NaN.
                if (!(size <= style.maxFontSize)) return
                style.copy(minFontSize = size)
            }
            2 -> {
                val size = (value as Number).toFloat()
                if (!(size >= style.minFontSize)) return
                style.copy(maxFontSize = size)
            }
            else -> style.copy(tabularDigits = value as Boolean)
        }
        callback(updated)
    }
}
