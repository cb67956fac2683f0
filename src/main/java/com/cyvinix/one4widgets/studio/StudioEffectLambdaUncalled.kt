// StudioEffectLambda's cases 0-4, 6, 7 and 9 on, moved verbatim: StudioEffect has no outline, shadow angle/offset/opacity, tone, surface grain or bevel fields, and StudioReliefSettings no strength, density, edgeBreak, bilinear, clustering, smoothness, intensity, patternColor or patternAlpha. Listed, never built.
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * Holds one effect edit: baseEffect is the effect before the change, caseIndex picks which of its
 * fields the input replaces, and target and items are passed through unchanged to
 * ArtworkChangeApplier. As a Lambda of arity 1 it can stand wherever a one-argument callback is
 * expected.
 */
class StudioEffectLambdaUncalled(
    val baseEffect: StudioEffect,
    val target: Function1<*, *>,
    val items: List<StudioOverlayItem>,
    val caseIndex: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Each case casts the input, builds a copy of baseEffect with one field changed, and hands
     * both the old and the new effect to ArtworkChangeApplier. No case checks the input first, so
     * a null or wrongly typed value throws before anything is applied.
     */
    override fun invoke(input: Any?): Any {
        // There is no case 5 or 8. Those indexes, like negative ones or any above 16, land in the
        // else branch and set shadowOpacity.
        when (caseIndex) {
            0 -> {
                // Converting through Number accepts Int, Float or Double inputs alike.
                val index = (input as Number).toFloat()
                // outlineWidthDp receives the number as a Float, so an Int 3 becomes 3.0f. Every
                // other field of baseEffect carries over through copy.
                val next = baseEffect.copy(outlineWidthDp = index)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            // Cases 1, 3 and 14 are identical: each writes the input to outlineColorArgb.
            1 -> {
                // toLong widens integer inputs with their sign kept and truncates fractional ones.
                val color = (input as Number).toLong()
                val next = baseEffect.copy(outlineColorArgb = color)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            2 -> {
                // The angle is copied as given, with no wrap into a 0 to 360 range, so 450 stays
                // 450.
                val degrees = (input as Number).toFloat()
                val next = baseEffect.copy(shadowAngleDeg = degrees)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            3 -> {
                val color = (input as Number).toLong()
                val next = baseEffect.copy(outlineColorArgb = color)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            4 -> {
                // Like the other numeric cases, the value is not clamped here, so a negative
                // offset is copied as it is.
                val offset = (input as Number).toFloat()
                val next = baseEffect.copy(shadowOffsetDp = offset)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            // The cast comes before the copy, so a Number input throws and no change is applied.
            6 -> {
                // Only a Boolean is accepted here, not a Number.
                val enabled = input as Boolean
                val next = baseEffect.copy(toneEnabled = enabled)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            7 -> {
                // The when is used as a value over the enum, so adding a StudioReliefPattern entry
                // will not compile until it gets a preset here.
                val pattern = input as StudioReliefPattern
                // Preset relief settings for the chosen pattern
                val relief = when (pattern) {
                    // DIMPLE passes no grid argument, and neither do HONEYCOMB or any preset from
                    // LEATHER on, so those take the constructor's default grid. Only PERFORATED
                    // and BUBBLES choose a grid.
                    StudioReliefPattern.DIMPLE -> StudioReliefSettings(
                        pattern = pattern,
                        strength = 0.62f,
                        density = 0.5f,
                        edgeBreak = 0.25f,
                        bilinear = true
                    )
                    StudioReliefPattern.PERFORATED -> StudioReliefSettings(
                        pattern = pattern,
                        strength = 0.5f,
                        grid = StudioReliefGrid.HEX,
                        density = 0.45f,
                        bilinear = true
                    )
                    // BUBBLES is the only preset that sets intensity, here above 1 at 1.2f. Every
                    // other preset keeps the default.
                    StudioReliefPattern.BUBBLES -> StudioReliefSettings(
                        pattern = pattern,
                        intensity = 1.2f,
                        strength = 0.72f,
                        grid = StudioReliefGrid.SQUARE,
                        density = 0.55f,
                        edgeBreak = 0.45f,
                        bilinear = true
                    )
                    StudioReliefPattern.HONEYCOMB -> StudioReliefSettings(
                        pattern = pattern,
                        strength = 0.8f,
                        density = 0.5f,
                        bilinear = true
                    )
                    // From LEATHER on, no preset passes strength, so all of them take its default.
                    // Clustering and smoothness are set only by LEATHER, KNURLED, HAMMERED,
                    // FABRIC, PUFFY, ENGRAVED and FROSTED.
                    StudioReliefPattern.LEATHER -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.45f,
                        clustering = 0.45f,
                        smoothness = 0.55f,
                        edgeBreak = 0.12f,
                        bilinear = true
                    )
                    // KNURLED and HAMMERED differ only in smoothness (0.7f against 0.55f) and
                    // edgeBreak (0.3f against 0.5f).
                    StudioReliefPattern.KNURLED -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.55f,
                        clustering = 0.7f,
                        smoothness = 0.7f,
                        edgeBreak = 0.3f,
                        bilinear = true
                    )
                    StudioReliefPattern.HAMMERED -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.55f,
                        clustering = 0.7f,
                        smoothness = 0.55f,
                        edgeBreak = 0.5f,
                        bilinear = true
                    )
                    // QUILTED is the only preset that sets patternColor. Every other preset keeps
                    // its default.
                    StudioReliefPattern.QUILTED -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.55f,
                        edgeBreak = 0.15f,
                        bilinear = true,
                        patternColor = 0xFFF3EEE2L
                    )
                    StudioReliefPattern.FABRIC -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.45f,
                        clustering = 0.45f,
                        smoothness = 0.6f,
                        bilinear = true
                    )
                    StudioReliefPattern.RIBBED -> StudioReliefSettings(
                        pattern = pattern,
                        strength = 0.82f,
                        density = 0.5f,
                        edgeBreak = 0.2f,
                        bilinear = true
                    )
                    // PUFFY passes no bilinear argument, so it takes the constructor default
                    // rather than the explicit true the other presets set.
                    StudioReliefPattern.PUFFY -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.6f,
                        clustering = 0.6f,
                        smoothness = 0.45f,
                        edgeBreak = 0.7f
                    )
                    StudioReliefPattern.ENGRAVED -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.6f,
                        clustering = 0.6f,
                        smoothness = 0.7f,
                        bilinear = true
                    )
                    // FROSTED is the only preset that sets patternAlpha, here 0.75f.
                    StudioReliefPattern.FROSTED -> StudioReliefSettings(
                        pattern = pattern,
                        density = 0.6f,
                        clustering = 0.4f,
                        smoothness = 0.4f,
                        bilinear = true,
                        patternAlpha = 0.75f
                    )
                }
                // The preset is a whole new StudioReliefSettings, so any field a branch leaves out
                // falls back to its constructor default. Earlier relief tweaks are dropped when a
                // pattern is picked.
                ArtworkChangeApplier.applyReliefSettings(baseEffect, target, items, relief)
            }

            9 -> {
                // The grain value is copied unscaled, unlike cases 10 and 13, which divide by 100.
                val grain = (input as Number).toFloat()
                val next = baseEffect.copy(surfaceGrain = grain)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            10 -> {
                val percent = (input as Number).toFloat()
                // Input arrives as a percentage and is stored as a fraction, e.g. 50 becomes 0.5f.
                val next = baseEffect.copy(bevelIntensity = percent / 100f)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            11 -> {
                // Unlike the two percent cases around it, the size goes in as given, so 12 is
                // stored as 12f.
                val size = (input as Number).toFloat()
                val next = baseEffect.copy(bevelSizePx = size)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            12 -> {
                val angle = (input as Number).toFloat()
                val next = baseEffect.copy(bevelAngleDeg = angle)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            13 -> {
                val percent = (input as Number).toFloat()
                // Same percent scaling as bevelIntensity, e.g. 25 becomes 0.25f.
                val next = baseEffect.copy(bevelSoftness = percent / 100f)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            14 -> {
                val color = (input as Number).toLong()
                val next = baseEffect.copy(outlineColorArgb = color)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            // Float.toInt clamps, so inputs beyond the Int range become Int.MAX_VALUE or
            // Int.MIN_VALUE and NaN becomes 0. A Long above 2^24 also loses precision on the way
            // through Float: for example, 16777217 becomes 16777216.
            15 -> {
                // Going through toFloat then toInt truncates toward zero, so 2.9 becomes 2 and
                // -2.9 becomes -2.
                val quality = (input as Number).toFloat().toInt()
                val next = baseEffect.copy(bevelQuality = quality)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            16 -> {
                // Opacity is stored without the percent division used by cases 10 and 13, so an
                // input of 50 is kept as 50f, not 0.5f.
                val opacity = (input as Number).toFloat()
                val next = baseEffect.copy(outlineOpacity = opacity)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }

            else -> {
                val opacity = (input as Number).toFloat()
                val next = baseEffect.copy(shadowOpacity = opacity)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }
        }
        // Every path returns Unit. The Any return type only satisfies Function1<Any?, Any>, and a
        // caller gets nothing from the result.
        return Unit
    }
}
