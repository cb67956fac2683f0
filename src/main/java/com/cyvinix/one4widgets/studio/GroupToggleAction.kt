package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState

/**
 * A group layer's expand button (kind 0, StudioItemRenderer; its icon is E.StudioPanelBodies kind 3): flips the
 * group's id in [collapsed], the set FormulaUtils.isGroupExpanded reads beside the layer search.
 */
class GroupToggleAction(
    private val node: StudioNode,
    private val collapsed: MutableState<Any?>,
    private val search: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "GroupToggleAction kind $kind is not written" }
        val ids = (collapsed.value as? Set<*>).orEmpty()
        collapsed.value = if (node.id in ids) ids - node.id else ids + node.id
    }
}
