package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

class StudioDocumentLambda(
    val viewModel: StudioEditorViewModel,
    val document: WidgetDocument,
    val caseIndex: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Same fields as the primary constructor, with the first two arguments swapped.
     */
    constructor(
        document: WidgetDocument,
        viewModel: StudioEditorViewModel,
        caseIndex: Int,
    ) : this(viewModel, document, caseIndex)

    override fun invoke(): Unit = when (caseIndex) {
        0 -> viewModel.applyEdit(document)
        1 -> viewModel.applyEdit(document.copy(canvas = document.canvas.copy(showGrid = true)))
        2 -> viewModel.applyEdit(distributeLayers(document, viewModel.selectedNodeIds, true))
        3 -> viewModel.applyEdit(distributeLayers(document, viewModel.selectedNodeIds, false))
        4 -> {
            // Copies the style of the first selected node in document order, or null when nothing
            // is selected.
            viewModel.pendingEdit.value =
                document.nodes.firstOrNull { it.id in viewModel.selectedNodeIds }?.style
        }
        5 -> {
            val cleared = selectTopLevelNodes(document, viewModel.selectedNodeIds)
                .map { it.id }
                .toSet()
            viewModel.applyEdit(
                document.copy(nodes = document.nodes.map { node ->
                    if (node.id in cleared) {
                        // Throws NullPointerException if no style was copied. Only the selected
                        // top-level nodes get the style.
                        node.copy(style = viewModel.pendingEdit.value!!)
                    } else {
                        node
                    }
                })
            )
        }
        6 -> {
            // uniqueName receives the existing keys, so the new key does not collide with them.
            // The label upper-cases the first character, for example "accent" becomes "Accent".
            val key = uniqueName("accent", document.globals.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    globals = document.globals + StudioGlobal(
                        key = key,
                        label = key.replaceFirstChar(Char::uppercase),
                    )
                )
            )
        }
        7 -> {
            // The new state is a toggle defaulting to "false".
            val key = uniqueName("enabled", document.states.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    states = document.states + StudioGlobal(
                        key = key,
                        label = key.replaceFirstChar(Char::uppercase),
                        type = GlobalType.TOGGLE,
                        default = StudioValue("false"),
                    )
                )
            )
        }
        else -> {
            val key = uniqueName("feed", document.sources.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    sources = document.sources + StudioSource(
                        key = key,
                        label = key.replaceFirstChar(Char::uppercase),
                    )
                )
            )
        }
    }
}
