/*
 * Immutable settings for one studio effect, each field defaulted so a bare constructor call yields
 * an enabled effect.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

/**
 * A fresh random id per construction makes default-built effects unequal, while copy() keeps the
 * id.
 */
data class StudioEffect(
    val id: String = UUID.randomUUID().toString(),
    val kind: StudioEffectKind = StudioEffectKind.COLOR,
    val enabled: Boolean = true,
    val strength: Float = 1f,
    val saturation: Float = 1f,
    val contrast: Float = 1f,
    val brightness: Float = 0f,
    val color: Long = 0xFFE0393EL,
    val radius: Float = 12f,
    val x: Float = 0f,
    val y: Float = 8f,
    val relief: StudioReliefSettings = StudioReliefSettings(),
    val texture: StudioSurfaceTexture = StudioSurfaceTexture.GRAIN,
    val textureScale: Float = 1f,
    val angle: Float = 0f,
    val lightAngle: Float = 225f,
    val sheen: Float = 0.25f,
    val seed: Int = 1,
)
