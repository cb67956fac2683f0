/*
 * Performs one action on a StudioNode through the editor view model, with caseIndex choosing
 * which. Most cases first set the busy state to false, directly or through a helper, and then
 * toggle visibility or lock, select the node, or move its style to or from model.pendingEdit. Case
 * 5 instead reads that state as a multi-select flag.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class StudioNodeAction(
    val model: StudioEditorViewModel,
    val node: StudioNode,
    val busy: MutableState<Boolean>,
    val caseIndex: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                ArtworkChangeApplier.setBooleanState(busy, false)
                model.updateNode(node.copy(visible = !node.visible))
            }
            1 -> {
                ArtworkChangeApplier.setBooleanState(busy, false)
                model.selectNode(node.id)
            }
            2 -> {
                busy.value = false
                // Stashes the current style for editing, so case 3 can later write the edited copy
                // back.
                model.pendingEdit.value = node.style
            }
            3 -> {
                busy.value = false
                // The style is taken from pendingEdit, so case 2 or another writer must have
                // stored a StudioStyle there first.
                model.updateNode(node.copy(style = model.pendingEdit.value as com.cyvinix.one4widgets.studio.StudioStyle))
            }
            4 -> {
                ArtworkChangeApplier.setBooleanState(busy, false)
                model.updateNode(node.copy(locked = !node.locked))
            }
            5 -> {
                // With the flag set the node is toggled in the multi-selection, otherwise it becomes the only selection
                if (busy.value) {
                    val current = model.selectedNodeIds
                    // With selection [a, b], node b leaves [a] and node c gives [a, b, c].
                    model.selectedNodeIds = if (node.id in current) (current - node.id) else (current + node.id)
                } else {
                    // A single selection also resets focusedIndex to -1 and zoom to 0.
                    model.primarySelection = node.id
                    model.focusedIndex = -1
                    model.zoom = 0
                }
            }
            6 -> {
                StudioLazyListBuilder.setFlag(busy, false)
                model.selectNode(node.id)
            }
            else -> {
                StudioLazyListBuilder.setFlag(busy, false)
                // Indexes outside 0 to 6 toggle the lock, just as case 4 does.
                model.updateNode(node.copy(locked = !node.locked))
            }
        }
    }
}
