/*
 * Performs one studio document edit per caseIndex on a document and view model captured at
 * creation. The edits apply the document as it is, space selected layers evenly, copy and paste a
 * style through pendingEdit, or append a new global, state or source under a free key. Case 4 must
 * run before case 5, since case 5 reads pendingEdit with a non-null assertion and throws when it
 * is empty. The private helpers pick the top-level selected nodes, distribute them along one axis
 * and derive unique keys.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

class StudioDocumentLambda(
    val viewModel: StudioEditorViewModel,
    val document: WidgetDocument,
    val caseIndex: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Takes the same fields as the primary constructor, with the first two parameters swapped.
     */
    constructor(
        document: WidgetDocument,
        viewModel: StudioEditorViewModel,
        caseIndex: Int,
    ) : this(viewModel, document, caseIndex)

    override fun invoke(): Unit = when (caseIndex) {
        0 -> viewModel.applyEdit(document)
        // Kind 1 sets canvas showGrid, which StudioCanvas does not have (StudioDocumentLambdaUncalled).
        1 -> Unit
        // Cases 2 and 3 distribute the selection horizontally and vertically respectively.
        2 -> viewModel.applyEdit(distributeLayers(document, viewModel.selectedNodeIds, true))
        3 -> viewModel.applyEdit(distributeLayers(document, viewModel.selectedNodeIds, false))
        4 -> {
            viewModel.pendingEdit.value =
                document.nodes.firstOrNull { it.id in viewModel.selectedNodeIds }?.style
        }
        5 -> {
            // Only selected nodes without a selected ancestor receive the copied style; selected
            // descendants keep their own.
            val cleared = selectTopLevelNodes(document, viewModel.selectedNodeIds)
                .map { it.id }
                .toSet()
            viewModel.applyEdit(
                document.copy(nodes = document.nodes.map { node ->
                    if (node.id in cleared) {
                        node.copy(style = viewModel.pendingEdit.value!!)
                    } else {
                        node
                    }
                })
            )
        }
        6 -> {
            // With "accent" and "accent2" already present, the new key is "accent3" and its name
            // is "Accent3".
            val key = uniqueName("accent", document.globals.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    globals = document.globals + StudioGlobal(
                        key = key,
                        name = key.replaceFirstChar(Char::uppercase),
                    )
                )
            )
        }
        7 -> {
            // The new state is a toggle that starts at "false", keyed "enabled", "enabled2" and so
            // on.
            val key = uniqueName("enabled", document.states.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    states = document.states + StudioGlobal(
                        key = key,
                        name = key.replaceFirstChar(Char::uppercase),
                        type = GlobalType.TOGGLE,
                        value = StudioValue("false"),
                    )
                )
            )
        }
        else -> {
            // Every index not matched above, including 8 and any negative one, appends a source
            // keyed "feed" or its next free numbered form.
            val key = uniqueName("feed", document.sources.map { it.key })
            viewModel.commitDocument(
                document.copy(
                    sources = document.sources + StudioSource(
                        key = key,
                        name = key.replaceFirstChar(Char::uppercase),
                    )
                )
            )
        }
    }
}

/** [base] when no key in [existing] takes it, else [base] with the lowest free number from 2. */
private fun uniqueName(base: String, existing: List<String>): String {
    // The plain base is returned even when numbered forms exist; for example, existing ["accent2"]
    // yields "accent".
    if (base !in existing) return base
    var index = 2
    while ("$base$index" in existing) index++
    return "$base$index"
}

/** The nodes of [ids] that have no selected ancestor, in document order. */
private fun selectTopLevelNodes(document: WidgetDocument, ids: Set<String>): List<StudioNode> =
    document.nodes.filter { node ->
        node.id in ids && ids.none { other -> other != node.id && node.id in document.descendants(other) }
    }

/**
 * Spaces the selected top-level layers evenly along one axis ([horizontal] x, else y): the first
 * and last keep their places and the gaps between neighbours become equal. Fewer than three
 * layers leave the document as it is.
 */
private fun distributeLayers(document: WidgetDocument, ids: Set<String>, horizontal: Boolean): WidgetDocument {
    // Locked layers are dropped before the count, and the rest are ordered by their start
    // coordinate on the chosen axis.
    val nodes = selectTopLevelNodes(document, ids).filterNot { it.locked }
        .sortedBy { StudioPanels.pickAxisCoordinate(horizontal, it.bounds) }
    if (nodes.size < 3) return document
    fun start(node: StudioNode) = StudioPanels.pickAxisCoordinate(horizontal, node.bounds)
    fun extent(node: StudioNode) = if (horizontal) node.bounds.width else node.bounds.height
    val first = start(nodes.first())
    val end = start(nodes.last()) + extent(nodes.last())
    // For example, on x, layers at 0, 30 and 90 that are each 10 wide give end 100 and gap (100 -
    // 0 - 30) / 2 = 35, so they move to 0, 45 and 90. Extents are summed as Double before
    // converting back to Float.
    val gap = (end - first - nodes.sumOf { extent(it).toDouble() }.toFloat()) / (nodes.size - 1)
    var position = first
    val moved = nodes.associate { node ->
        val bounds = if (horizontal) node.bounds.copy(x = position) else node.bounds.copy(y = position)
        position += extent(node) + gap
        node.id to node.copy(bounds = bounds)
    }
    // Nodes that were not moved stay as they are, and the document keeps its original node order.
    return document.copy(nodes = document.nodes.map { moved[it.id] ?: it })
}
