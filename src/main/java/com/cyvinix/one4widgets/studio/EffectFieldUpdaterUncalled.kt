// EffectFieldUpdater's indices 1-3, 5-7 and 9, moved verbatim: StudioEffect has no opacityValue, feather, intensity, mirror, spacing, blend or milliseconds. Listed, never built.
package com.cyvinix.one4widgets.studio

/**
 * Each instance is fixed at construction to one effect, its list and a field index. Each call sets
 * that one field from the value, then passes the callback, the list, the original and the edited
 * copy to StudioEditorHelpers.replaceEffect.
 */
class EffectFieldUpdaterUncalled(
    private val original: StudioEffect,
    private val callback: (WidgetDocument) -> Unit,
    private val list: List<StudioEffect>,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Every branch casts the value to Number, so a value of another type throws
        // ClassCastException. An index with no branch, such as 0, 4 or 8, does nothing.
        when (index) {
            1 -> {
                // The value is stored unscaled, so 30 becomes 30.0.
                val updated = original.copy(opacityValue = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            2 -> {
                val updated = original.copy(feather = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            3 -> {
                // The slider gives a percentage and the field stores a fraction: 50 → 0.5, 100 →
                // 1.0.
                val updated = original.copy(intensity = (value as Number).toFloat() / 100f)
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            // Mirror, spacing and milliseconds are also stored unscaled, unlike intensity and
            // blend, which are divided by 100.
            5 -> {
                val updated = original.copy(mirror = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            6 -> {
                val updated = original.copy(spacing = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            7 -> {
                // Same scaling as intensity: 25 → 0.25.
                val updated = original.copy(blend = (value as Number).toFloat() / 100f)
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }

            9 -> {
                val updated = original.copy(milliseconds = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
        }
    }
}
