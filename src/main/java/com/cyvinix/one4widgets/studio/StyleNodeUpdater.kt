/*
 * Writes one numeric style value into a copy of the node, picked by arg: 0 sets highlightColor, 1
 * and 2 set letterSpacing, and any other arg sets lineSpacing.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

internal class StyleNodeUpdater(
    private val arg: Int,
    private val editor: StudioEditorViewModel,
    private val node: StudioNode,
    private val style: StudioStyle,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Cases 1 and 3 go through replaceNode and the rest through updateNode. The copy starts from
     * the captured style, and a value that is not a Number throws ClassCastException.
     */
    override fun invoke(value: Any?) = when (arg) {
        0 -> editor.updateNode(node.copy(style = style.copy(highlightColor = (value as Number).toLong())))
        1 -> editor.replaceNode(
            node.copy(style = style.copy(letterSpacing = (value as Number).toFloat())),
        )
        2 -> editor.updateNode(
            node.copy(style = style.copy(letterSpacing = (value as Number).toFloat())),
        )
        3 -> editor.replaceNode(
            node.copy(style = style.copy(lineSpacing = (value as Number).toFloat())),
        )
        else -> editor.updateNode(
            node.copy(style = style.copy(lineSpacing = (value as Number).toFloat())),
        )
    }
}
