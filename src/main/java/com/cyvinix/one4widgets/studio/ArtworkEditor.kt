/*
 * Builds the artwork property panel for one studio node. Each control reads one field of the given
 * artwork and, on change, passes a copy with only that field replaced, together with the node and
 * callback, to applyArtwork or applyArtworkNode. Sliders with live handlers call applyArtwork
 * while dragging and applyArtworkNode on commit. Dropdowns, colour fields and the mask path field
 * call applyArtworkNode only. Every copy starts from the artwork passed into this composition, so
 * each edit builds on the last value the panel was recomposed with.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable

@Composable
internal fun ArtworkEditor(
    node: StudioNode,
    artwork: StudioArtwork,
    callback: (StudioNode) -> Unit,
) {
    // Opacity is held as a 0..1 fraction but shown as a percentage: 0.4 appears as 40, and
    // committing 65 stores 0.65. Its live handler does nothing, so no change is applied until the
    // slider commits.
    SliderField("Opacity", artwork.opacity * 100f, 0f, 100f, onLiveChange = {}, onCommit = { applyArtworkNode(callback, node, artwork.copy(opacity = it / 100f)) })
    RoundedRadiusEditor(node, artwork, callback)
    // Colour and tint also ignore live changes and apply only the committed value.
    ArgbField("Color", artwork.color, onLiveChange = {}, onCommit = { applyArtworkNode(callback, node, artwork.copy(color = it)) })
    GradientKindDropdown(artwork.gradient, onSelect = { applyArtworkNode(callback, node, artwork.copy(gradient = it)) })
    ArgbField("Tint", artwork.tint, onLiveChange = {}, onCommit = { applyArtworkNode(callback, node, artwork.copy(tint = it)) })
    // Offset sends each intermediate value through applyArtwork while dragging, then the final
    // value through applyArtworkNode on release. Every slider below with a non-empty live handler
    // pairs the two calls the same way.
    SliderField("Offset X", artwork.offsetX, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(offsetX = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(offsetX = it)) })
    SliderField("Offset Y", artwork.offsetY, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(offsetY = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(offsetY = it)) })
    // The scale slider range is 0.1 to 4 on each axis, rather than the shared dimension bounds.
    SliderField("Scale X", artwork.scaleX, 0.1f, 4f, onLiveChange = { applyArtwork(callback, node, artwork.copy(scaleX = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(scaleX = it)) })
    SliderField("Scale Y", artwork.scaleY, 0.1f, 4f, onLiveChange = { applyArtwork(callback, node, artwork.copy(scaleY = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(scaleY = it)) })
    // Rotation and blur, like opacity, ignore live changes and apply only on commit.
    SliderField("Rotation", artwork.rotation, SizeDimensionMin, SizeDimensionMax, onLiveChange = {}, onCommit = { applyArtworkNode(callback, node, artwork.copy(rotation = it)) })
    SliderField("Blur", artwork.blur, SizeDimensionMin, SizeDimensionMax, onLiveChange = {}, onCommit = { applyArtworkNode(callback, node, artwork.copy(blur = it)) })
    // Choosing PATH while maskPath is blank seeds a default closed path, so the path field has
    // valid data to edit. Any other choice keeps the existing maskPath, even when switching away
    // from PATH.
    MaskShapeDropdown(artwork.mask, onSelect = {
        applyArtworkNode(
            callback,
            node,
            artwork.copy(
                mask = it,
                maskPath = if (it == MaskShape.PATH && artwork.maskPath.isBlank()) "M50,0 L100,50 L50,100 L0,50 Z" else artwork.maskPath,
            ),
        )
    })
    // The error flag is recomputed on every composition from the stored path. A commit that fails
    // validation leaves maskPath unchanged.
    TextCommitField(
        value = artwork.maskPath,
        label = "Mask path (WxH, then SVG path data)",
        isError = runCatching { DesignValidator.validatePathData(artwork.maskPath) }.isFailure,
        error = "Bad path grammar",
        onCommit = {
            // Only path data that passes validation is applied.
            if (runCatching { DesignValidator.validatePathData(it) }.isSuccess) {
                applyArtworkNode(callback, node, artwork.copy(maskPath = it))
            }
        },
    )
    // The stroke width range starts at 0 rather than at SizeDimensionMin.
    SliderField("Stroke width", artwork.strokeWidth, 0f, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(strokeWidth = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(strokeWidth = it)) })
    SliderField("Shadow size", artwork.shadowBlur, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(shadowBlur = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(shadowBlur = it)) })
    SliderField("Glow size", artwork.glowRadius, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(glowRadius = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(glowRadius = it)) })
    // Shadow and glow colours pass no live handler, so they change only on commit.
    ArgbField("Shadow color", artwork.shadowColor, onCommit = { applyArtworkNode(callback, node, artwork.copy(shadowColor = it)) })
    SliderField("Spread", artwork.spread, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(spread = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(spread = it)) })
    ArgbField("Glow color", artwork.glowColor, onCommit = { applyArtworkNode(callback, node, artwork.copy(glowColor = it)) })
    // The same gradient-kind dropdown is reused here with an explicit label to pick the stroke's
    // kind.
    GradientKindDropdown("Stroke kind", artwork.strokeKind, onSelect = { applyArtworkNode(callback, node, artwork.copy(strokeKind = it)) })
    ArgbField("Pattern color", artwork.patternColor, onCommit = { applyArtworkNode(callback, node, artwork.copy(patternColor = it)) })
    SliderField("Pattern scale", artwork.patternScale, SizeDimensionMin, SizeDimensionMax, onLiveChange = { applyArtwork(callback, node, artwork.copy(patternScale = it)) }, onCommit = { applyArtworkNode(callback, node, artwork.copy(patternScale = it)) })
}
