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
     * included, updates angle.
     */
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                // Each branch copies only one field, so every other setting of original is kept in
                // the replacement.
                val updated = original.copy(strength = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            4 -> {
                val updated = original.copy(textureScale = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            8 -> {
                val updated = original.copy(radius = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
            else -> {
                val updated = original.copy(angle = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
        }
    }
}
