/*
 * Builds a no-argument callback that commits an edited copy of the document through
 * editor.commitDocument, with the edit picked by the constructor used. The state path drops
 * matching states and resets every toggle, increment or set-state tap on the key, in top-level
 * nodes and in each size layout's nodes, all in one commit.
 */
package com.cyvinix.one4widgets.studio

// Kind 0 removes a global; kind 1 removes a state and clears the taps bound to it.
class RemoveGlobalJob private constructor(
    private val kind: Int,
    private val document: WidgetDocument,
    private val editor: StudioEditorViewModel,
    private val global: StudioGlobal,
) : () -> Unit {
    /**
     * Editor given first selects kind 0.
     */
    constructor(
        editor: StudioEditorViewModel,
        document: WidgetDocument,
        global: StudioGlobal,
    ) : this(0, document, editor, global)

    /**
     * Document given first selects kind 1.
     */
    constructor(
        document: WidgetDocument,
        editor: StudioEditorViewModel,
        global: StudioGlobal,
    ) : this(1, document, editor, global)

    override fun invoke() =
        when (kind) {
            0 -> {
                // Every global with the key is dropped; an unknown key still commits an unchanged
                // copy.
                val globals = document.globals.filterNot { it.key == global.key }
                editor.commitDocument(document.copy(globals = globals))
            }
            else -> {
                // When this is false no top-level node matches, so reusing the unmapped list
                // changes nothing.
                val referencesState = document.nodes.any { node ->
                    node.tap.target == global.key && node.tap.kind in listOf(
                        TapKind.TOGGLE,
                        TapKind.INCREMENT,
                        TapKind.SET_STATE,
                    )
                }
                val states = document.states.filterNot { it.key == global.key }
                val nodes =
                    if (referencesState) {
                        // Once any state-kind tap references the key, every top-level
                        // toggle, increment and set-state tap targeting it is cleared.
                        document.nodes.map { node ->
                            if (node.tap.target == global.key && node.tap.kind in listOf(
                                    TapKind.TOGGLE,
                                    TapKind.INCREMENT,
                                    TapKind.SET_STATE,
                                )
                            ) node.copy(tap = StudioTap()) else node
                        }
                    } else {
                        document.nodes
                    }
                // Layout nodes are checked regardless of referencesState, so a tap bound only
                // inside a size layout is still reset.
                val sizeLayouts = document.sizeLayouts.map { layout ->
                    layout.copy(
                        nodes = layout.nodes.map { node ->
                            if (node.tap.target == global.key &&
                                node.tap.kind in listOf(
                                    TapKind.TOGGLE,
                                    TapKind.INCREMENT,
                                    TapKind.SET_STATE,
                                )
                            ) {
                                // A default StudioTap replaces the whole tap, target included.
                                node.copy(tap = StudioTap())
                            } else {
                                node
                            }
                        },
                    )
                }
                editor.commitDocument(document.copy(states = states, nodes = nodes, sizeLayouts = sizeLayouts))
            }
        }
}
