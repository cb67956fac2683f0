package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * The highlight section's edits (StudioSections.HighlightSection): kind 0 sets the highlight
 * colour; 1 and 3 preview the padding and the corner radius while their slider moves, 2 and 4
 * commit them.
 */
internal class FieldLambda(
    private val kind: Int,
    private val editor: StudioEditorViewModel,
    private val node: StudioNode,
    private val style: StudioStyle,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) = when (kind) {
        0 -> editor.updateNode(node.copy(style = style.copy(highlightColor = (value as Number).toLong())))
        1 -> editor.replaceNode(node.copy(style = style.copy(highlightPadding = (value as Number).toFloat())))
        2 -> editor.updateNode(node.copy(style = style.copy(highlightPadding = (value as Number).toFloat())))
        3 -> editor.replaceNode(node.copy(style = style.copy(highlightRadius = (value as Number).toFloat())))
        else -> editor.updateNode(node.copy(style = style.copy(highlightRadius = (value as Number).toFloat())))
    }
}
