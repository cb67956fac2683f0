package com.cyvinix.one4widgets.studio

/**
 * A weight chip's tap (StudioStripContent2): the node's text takes [weight]. Written from its one
 * caller.
 */
class StudioTabAction(
    private val weight: Int,
    private val model: StudioEditorViewModel,
    private val node: StudioNode,
    private val style: StudioStyle,
) : () -> Unit {
    override fun invoke() {
        model.updateNode(node.copy(style = style.copy(weight = weight)))
    }
}
