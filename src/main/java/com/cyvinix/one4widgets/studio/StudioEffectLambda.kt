/*
 * Turns one edited value into a copied StudioEffect, then passes the old effect, the copy, target
 * and items to ArtworkChangeApplier.replaceEffect2.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

// Applies one edited value to a copy of the effect; caseIndex selects which property is set.
class StudioEffectLambda(
    val baseEffect: StudioEffect,
    val target: Function1<*, *>,
    val items: List<StudioEffect>,
    val caseIndex: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        // Only 5 and 8 act; any other caseIndex changes nothing and still returns Unit.
        when (caseIndex) {
            5 -> {
                // Non-Number input throws ClassCastException; an Int 3 becomes 3.0f.
                val blur = (input as Number).toFloat()
                val next = baseEffect.copy(radius = blur)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }
            8 -> {
                val texture = input as StudioSurfaceTexture
                val next = baseEffect.copy(texture = texture)
                ArtworkChangeApplier.replaceEffect2(target, items, baseEffect, next)
            }
        }
        return Unit
    }
}
