/*
 * Builds glass surface presets and checks a surface's fields against allowed ranges.
 * applyGlassPreset changes only kind, blur, tint, opacity and coat, leaving the other fields of
 * the copy as they were. validateSurface throws IllegalArgumentException at the first rule that
 * fails.
 */
@file:JvmName("StudioSurfaceKt")

package com.cyvinix.one4widgets.studio

/**
 * Matches exactly 64 lowercase hex characters followed by .webp, and is used for both the static
 * asset and each animation frame.
 */
private val AssetFileRegex = Regex("[a-f0-9]{64}\\.webp")

/** Returns a copy of [current] turned into glass with the preset's blur, tint, opacity and coat. */
internal fun applyGlassPreset(kind: GlassKind, current: StudioSurface): StudioSurface = current.copy(
    kind = SurfaceKind.GLASS,
    blur = if (kind == GlassKind.CLEAR) 0f else 18f,
    tint = if (kind == GlassKind.TINTED) 0xFFB3C9D7 else 0xFFE9EEF1,
    opacity = when (kind) {
        GlassKind.CLEAR -> 0.12f
        GlassKind.FROSTED -> 0.18f
        GlassKind.TINTED -> 0.26f
    },
    coat = when (kind) {
        GlassKind.CLEAR -> 0.08f
        GlassKind.FROSTED -> 0.14f
        GlassKind.TINTED -> 0.22f
    }
)

internal fun validateSurface(surface: StudioSurface) {
    requireNotNull(surface.kind)
    require(surface.endColor in 0L..0xFFFF_FFFFL)
    require(surface.tint in 0L..0xFFFF_FFFFL)
    require(surface.borderColor in 0L..0xFFFF_FFFFL)
    require(surface.angle.isFinite() && surface.angle in -360f..360f)
    require(surface.blur.isFinite() && surface.blur in 0f..36f)
    require(surface.coat.isFinite() && surface.coat in 0f..1f)
    require(surface.border.isFinite() && surface.border in 0f..10f)
    require(surface.opacity.isFinite() && surface.opacity in 0f..1f)
    // An empty asset means there is no image, and it passes.
    require(surface.asset.isEmpty() || surface.asset.matches(AssetFileRegex))
    require(surface.frames.size <= 24)
    require(surface.frames.all { it.matches(AssetFileRegex) })
    require(surface.frameMillis in 100..3_000)
    // Animation needs at least two frames and a photo or glass kind; e.g. a glass surface with one
    // frame fails with the import message.
    if (surface.animated) require(surface.frames.size >= 2 && surface.kind in setOf(SurfaceKind.PHOTO, SurfaceKind.GLASS)) {
        "Import an animated background first"
    }
}
