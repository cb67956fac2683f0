/*
 * Builds a new StudioReliefSettings copy from one edited control value, with caseIndex choosing
 * which field changes, and passes it with the effect, callback and items to
 * ArtworkChangeApplier.applyReliefSettings.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

class ReliefSettingsUpdate(
    val settings: StudioReliefSettings,
    val effect: StudioEffect,
    val callback: Function1<Any?, Unit>,
    val items: List<*>,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Indexes other than 1, 9, 10 and 11 match no branch, so the value is ignored.
        when (caseIndex) {
            // The value arrives as a percentage, so 50 gives scale 0.5f.
            1 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(scale = (value as Number).toFloat() / 100f))
            9 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(grid = value as com.cyvinix.one4widgets.studio.StudioReliefGrid))
            10 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(weave = value as com.cyvinix.one4widgets.studio.StudioFabricWeave))
            // toInt truncates a fractional seed. Any index past 12 sets steps, also truncated, so
            // 3.7 becomes 3.
            11 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(seed = (value as Number).toInt()))
        }
    }
}
