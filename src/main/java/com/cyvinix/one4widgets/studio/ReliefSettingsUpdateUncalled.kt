// ReliefSettingsUpdate's cases 0, 2-8, 12 and the default, moved verbatim: StudioReliefSettings has no amount, strength, offset, radius, smoothness, contrast, fade, enabled, opacity or steps. Listed, never built.
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose caseIndex picks the single field of settings that the incoming value
 * replaces; every case hands that copy, with effect, callback and items as they are, to
 * ArtworkChangeApplier.applyReliefSettings.
 */
class ReliefSettingsUpdateUncalled(
    val settings: StudioReliefSettings,
    val effect: StudioEffect,
    val callback: Function1<Any?, Unit>,
    val items: List<*>,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Cases 0, 3 and 4 store the number as given, while cases 2, 5, 6, 7 and 12 divide it
            // by 100, so a reading of 50 becomes 0.5.
            0 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(amount = (value as Number).toFloat()))

            2 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(strength = (value as Number).toFloat() / 100f))
            3 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(offset = (value as Number).toFloat()))
            4 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(radius = (value as Number).toFloat()))
            5 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(smoothness = (value as Number).toFloat() / 100f))
            6 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(contrast = (value as Number).toFloat() / 100f))
            7 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(fade = (value as Number).toFloat() / 100f))

            // Only this case casts value to Boolean; each other case casts it to Number, so a
            // value of the wrong type throws ClassCastException.
            8 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(enabled = value as Boolean))

            // Any index not listed, 1 and 9 to 11 included, falls to the last branch, which sets
            // steps with toFloat().toInt() and so truncates toward zero: 3.7 gives 3.
            12 -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(opacity = (value as Number).toFloat() / 100f))
            else -> ArtworkChangeApplier.applyReliefSettings(effect, callback, items, settings.copy(steps = (value as Number).toFloat().toInt()))
        }
    }
}
