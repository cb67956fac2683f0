/*
 * Turns a value emitted by a settings control into an edit of one studio node through the editor
 * view model, with the integer option picking which edit runs. Invoking the object casts the
 * incoming value to the type that option expects, builds either the new selection or a copied
 * node, and hands it to the editor; every branch returns Unit.
 */
package com.cyvinix.one4widgets.studio

/**
 * Applies a value from a settings control to a studio node; [option] selects the edited property.
 */
class NodeSettingChange : (Any?) -> Any? {
    private val option: Int

    private val node: StudioNode

    private val editor: StudioEditorViewModel

    constructor(node: StudioNode, editor: StudioEditorViewModel, option: Int) {
        this.option = option
        this.node = node
        this.editor = editor
    }

    /**
     * Stores the same state as the other constructor; only the parameter order differs.
     */
    constructor(editor: StudioEditorViewModel, node: StudioNode, option: Int) {
        this.option = option
        this.editor = editor
        this.node = node
    }

    override fun invoke(p: Any?): Any? = when (option) {
            7 -> {
                // A null or non-Boolean value throws here rather than being ignored.
                val checked = p as Boolean
                if (checked) {
                    editor.setSelectedNodeIds(
                        ids = editor.selectedNodeIds + node.id
                    )
                } else {
                    editor.setSelectedNodeIds(
                        ids = editor.selectedNodeIds - node.id
                    )
                }
                Unit
            }

            12 -> {
                val motion = p as ClockMotion
                editor.updateNode(
                        updated = node.copy(clockMotion = motion)
                    )
                Unit
            }

            26 -> {
                val style = p as StudioStyle
                editor.updateNode(
                        updated = node.copy(
                            style = style
                        )
                    )
                Unit
            }

            // The other options stand in NodeSettingChangeUncalled (README).
            else -> Unit
        }
}
