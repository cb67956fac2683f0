package com.cyvinix.one4widgets.studio

/** A layer row's visibility button (kind 2, StudioItemRenderer; its icon is LayerRowActions kind 2): hides a shown node, shows a hidden one. */
class NodeActionCallback(private val viewModel: StudioEditorViewModel, private val node: StudioNode, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 2) { "NodeActionCallback kind $kind is not written" }
        viewModel.updateNode(node.copy(visible = !node.visible))
    }
}
