/*
 * Acts as a no-argument action that edits one node: mode 0 removes a rule, and any other mode sets
 * opacity. The copied node then goes to the view model.
 */
package com.cyvinix.one4widgets.studio

class NodeEditAction2(
    private val ruleIndex: Int,
    private val mode: Int,
    private val studioViewModel: StudioEditorViewModel,
    private val node: StudioNode
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            val newNode = node.copy(
                rules = node.rules.filterIndexed { index, _ -> index != ruleIndex }
            )
            studioViewModel.updateNode(newNode)
        } else {
            // Here ruleIndex is read as a percentage, so 40 gives opacity 0.4.
            val newNode = node.copy(style = node.style.copy(opacity = (ruleIndex / 100f)))
            studioViewModel.updateNode(newNode)
        }
    }
}
