package com.cyvinix.one4widgets.studio

/**
 * Applies a slider value to one float field of an effect, selected by [index]. Indices 1-3, 5-7
 * and 9 set fields StudioEffect does not have (EffectFieldUpdaterUncalled) and change nothing here.
 */
class EffectFieldUpdater(
    private val original: StudioEffect,
    private val callback: (WidgetDocument) -> Unit,
    private val list: List<StudioEffect>,
    private val index: Int
) : (Any) -> Unit {

    /**
     * value must be a Number where a field is set, or a ClassCastException is thrown; any index
     * outside 0..9, negative included, updates angle.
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
            1, 2, 3, 5, 6, 7, 9 -> Unit
            else -> {
                val updated = original.copy(angle = (value as Number).toFloat())
                StudioEditorHelpers.replaceEffect(callback, list, original, updated)
            }
        }
    }
}
