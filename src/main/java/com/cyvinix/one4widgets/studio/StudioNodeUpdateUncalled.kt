// StudioNodeUpdate's actions 9, 11, 12, 22 and 23-27, moved verbatim: StudioStyle has no circleShape, visible (a StudioValue), height or direction, and StudioArtwork no offsetX, offsetY or scale. Listed, never built.
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * Applies one inspector edit to node: action picks which style field p1 replaces, and the rebuilt
 * value goes to listener, the StudioEditorViewModel.
 */
class StudioNodeUpdateUncalled(
    val node: StudioNode,
    val listener: StudioEditorViewModel,
    val action: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The when has no else, so an action outside 9, 11, 12, 22 and 23 to 27 does nothing and
        // p1 is ignored.
        when (action) {
            // Actions 9, 11, 12 and 22 send a whole new node to updateNode. Copy keeps the node's
            // other fields and the style's other fields.
            9 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(
                        circleShape = p1 as Boolean
                    )
                )
            )

            11 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(
                        visible = p1 as StudioValue
                    )
                )
            )

            12 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(
                        height = (p1 as Number).toFloat()
                    )
                )
            )

            22 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(
                        direction = p1 as String
                    )
                )
            )

            // Actions 23 to 27 pass the unchanged node together with a separate new style. Artwork
            // is copied so that only one of its fields moves.
            23 -> listener.applyStyle(
                node,
                node.style.copy(
                    artwork = node.style.artwork.copy(
                        offsetX = (p1 as Number).toFloat()
                    )
                )
            )

            // Actions 24 and 25 write the same offsetY and differ only in calling
            // applyStyleWithUpdate rather than applyStyle. Actions 26 and 27 split scale the same
            // way.
            24 -> listener.applyStyleWithUpdate(
                node,
                node.style.copy(
                    artwork = node.style.artwork.copy(
                        offsetY = (p1 as Number).toFloat()
                    )
                )
            )

            25 -> listener.applyStyle(
                node,
                node.style.copy(
                    artwork = node.style.artwork.copy(
                        offsetY = (p1 as Number).toFloat()
                    )
                )
            )

            26 -> listener.applyStyleWithUpdate(
                node,
                node.style.copy(
                    artwork = node.style.artwork.copy(
                        scale = (p1 as Number).toFloat()
                    )
                )
            )

            27 -> listener.applyStyle(
                node,
                node.style.copy(
                    artwork = node.style.artwork.copy(
                        scale = (p1 as Number).toFloat()
                    )
                )
            )
        }
    }
}
