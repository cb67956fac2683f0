package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * Editor callback that writes an edited value back into [node]; [action] selects the property.
 */
class StudioNodeUpdate(
    val node: StudioNode,
    val listener: StudioEditorViewModel,
    val action: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Takes the listener before the node and builds the same instance as the primary constructor.
     */
    constructor(listener: StudioEditorViewModel, node: StudioNode, action: Int) : this(node, listener, action)

    /**
     * Each action that sets a field casts p1 to one fixed type, so a null or mismatched value makes
     * the cast throw and no update happens. Any Number is accepted where a float is stored, for
     * example Int 12 becomes 12f.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> listener.updateNode(
                node.copy(
                    layout = node.layout.copy(
                        padding = (p1 as Number).toFloat()
                    )
                )
            )

            1 -> listener.updateNode(
                node.copy(
                    layout = node.layout.copy(
                        alignment = p1 as StackAlignment
                    )
                )
            )

            // The Boolean becomes a weight of 1f when true and 0f when false, so no other weight
            // can be set here.
            2 -> listener.updateNode(
                node.copy(
                    layout = node.layout.copy(
                        grow = if (p1 as Boolean) 1f else 0f
                    )
                )
            )

            3 -> listener.updateNode(
                node.copy(
                    layout = node.layout.copy(
                        justify = p1 as StackJustify
                    )
                )
            )

            4 -> listener.updateNode(
                node.copy(
                    content = node.content.copy(literal = p1 as String)
                )
            )

            // Setting a text color also sets colorSource to CUSTOM, so the style records the value
            // as a custom color.
            5 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(
                        colorExpression = p1 as String,
                        colorSource = StudioColorSource.CUSTOM
                    )
                )
            )

            6 -> listener.updateNode(
                node.copy(
                    content = p1 as StudioValue
                )
            )

            7 -> listener.updateNode(
                node.copy(
                    content = p1 as StudioValue
                )
            )

            // Wraps the raw string in a new StudioValue with only literal set, so its other fields
            // keep their defaults.
            8 -> listener.updateNode(
                node.copy(
                    content = StudioValue(literal = p1 as String)
                )
            )

            10 -> listener.updateNode(
                node.copy(
                    style = node.style.copy(font = p1 as String)
                )
            )

            13 -> {
                val pathData = p1 as String
                // Only store path data that passes validation
                runCatching {
                    DesignValidator.validatePathData(pathData)
                }.onSuccess {
                    listener.updateNode(
                        node.copy(
                            path = pathData
                        )
                    )
                }
            }

            // Only the right edge changes and the left edge is kept, so the value shifts the
            // width.
            14 -> {
                listener.updateNode(
                    node.copy(
                        bounds = node.bounds.copy(
                            width = (p1 as Number).toFloat() - node.bounds.x
                        )
                    )
                )
            }

            15 -> {
                listener.updateNode(
                    node.copy(
                        bounds = node.bounds.copy(
                            height = (p1 as Number).toFloat() - node.bounds.y
                        )
                    )
                )
            }

            // Sends the rotated node through replaceNode, while action 17 writes the same rotation
            // through updateNode.
            16 -> {
                listener.replaceNode(
                    node.copy(
                        rotation = (p1 as Number).toFloat()
                    )
                )
            }

            17 -> listener.updateNode(
                node.copy(
                    rotation = (p1 as Number).toFloat()
                )
            )

            18 -> listener.updateNode(
                node.copy(
                    content = node.content.copy(literal = p1 as String)
                )
            )

            19 -> listener.updateNode(
                node.copy(
                    tap = p1 as StudioTap
                )
            )

            20 -> listener.updateNode(
                node.copy(
                    content = p1 as StudioValue
                )
            )

            21 -> listener.updateNode(
                node.copy(
                    content = p1 as StudioValue
                )
            )

            // Actions 9, 11, 12 and 22-27 set fields no model class has (StudioNodeUpdateUncalled)
            // and change nothing here.
            9, 11, 12, 22, 23, 24, 25, 26, 27 -> Unit

            // The original node and a new style go to applyStyleWithUpdate (28) or applyStyle
            // (else), each setting the opacity.
            28 -> listener.applyStyleWithUpdate(
                node,
                node.style.copy(
                    opacity = (p1 as Number).toFloat()
                )
            )

            else -> listener.applyStyle(
                node,
                node.style.copy(
                    opacity = (p1 as Number).toFloat()
                )
            )
        }
    }
}
