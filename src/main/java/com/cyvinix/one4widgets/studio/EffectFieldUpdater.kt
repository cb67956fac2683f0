package com.cyvinix.one4widgets.studio

/**
 * Applies a slider value to one float field of an effect, selected by [index];
 * indices 3 and 7 take a percentage.
 */
class EffectFieldUpdater(
    private val original: StudioEffect,
    private val callback: (WidgetDocument) -> Unit,
    private val list: List<StudioEffect>,
    private val index: Int
) : (Any) -> Unit {

    /**
     * value must be a Number or a ClassCastException is thrown; any index outside 0..9, negative
     * included, updates rotationDegrees.
     */
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                // Each branch copies only one field, so every other setting of original is kept in
                // the replacement.
                val updated = original.copy(strength = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            1 -> {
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
            4 -> {
                val updated = original.copy(scale = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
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
            8 -> {
                val updated = original.copy(radius = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            9 -> {
                val updated = original.copy(milliseconds = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            else -> {
                val updated = original.copy(rotationDegrees = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
        }
    }
}
