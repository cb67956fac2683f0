/*
 * Slider callback that, by mode, copies the relief settings with one field set from the value and
 * passes them to applyReliefSettingsInverse with the effect, the effects list and the change
 * callback. Modes 1 and 4 and any unlisted mode do nothing.
 */
package com.cyvinix.one4widgets.studio

internal class ReliefSettingsUpdater(
    private val settings: StudioReliefSettings,
    private val effect: StudioEffect,
    private val onChanged: (StudioEffect) -> Unit,
    private val effects: List<StudioEffect>,
    private val mode: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (mode) {
            0 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(depth = value))
            // Percent sliders are scaled to fractions, so 60 becomes 0.6.
            2 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(sheen = value / 100f))
            3 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(angle = value))
            5 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(highlight = value / 100f))
            6 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(shadow = value / 100f))
        }
    }
}
