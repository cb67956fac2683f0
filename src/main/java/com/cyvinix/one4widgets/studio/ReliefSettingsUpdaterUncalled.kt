// ReliefSettingsUpdater's modes 1, 4, 7 and the default, moved verbatim: StudioReliefSettings has no grain, radius, tint or opacity. Listed, never built.
package com.cyvinix.one4widgets.studio

/**
 * Float callback whose mode picks the one setting that value replaces in a copy of settings; the
 * copy goes, with effect, onChanged and effects, to
 * StudioEditorHelpers.applyReliefSettingsInverse.
 */
internal class ReliefSettingsUpdaterUncalled(
    private val settings: StudioReliefSettings,
    private val effect: StudioEffect,
    private val onChanged: (StudioEffect) -> Unit,
    private val effects: List<StudioEffect>,
    private val mode: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (mode) {
            // Grain, tint and opacity take value divided by 100, so 40 gives 0.4, while mode 4
            // keeps radius raw; every mode other than 1, 4 and 7 sets opacity.
            1 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(grain = value / 100f))

            4 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(radius = value))

            7 -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(tint = value / 100f))
            else -> StudioEditorHelpers.applyReliefSettingsInverse(effect, onChanged, effects, settings.copy(opacity = value / 100f))
        }
    }
}
