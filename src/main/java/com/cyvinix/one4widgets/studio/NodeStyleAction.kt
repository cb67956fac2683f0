package com.cyvinix.one4widgets.studio

/** A layer row's selection checkbox (kind 7, StudioItemRenderer): adds the node to the multi-selection when checked, drops it when not. */
class NodeStyleAction(private val viewModel: StudioEditorViewModel, private val node: StudioNode, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        check(kind == 7) { "NodeStyleAction kind $kind is not written" }
        val ids = viewModel.selectedNodeIds
        viewModel.selectedNodeIds = if (checked) ids + node.id else ids - node.id
    }
}
