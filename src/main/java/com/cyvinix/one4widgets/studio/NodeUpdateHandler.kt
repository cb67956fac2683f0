/*
 * Applies one edit to a single node, chosen by the action code, and passes the result to the
 * editor session. Anchor changes rebuild the node with withAnchor, put it back with
 * document.replace and set the canvas responsive. Offsets go either to the session's alignNode or
 * through HomeWidgetStore.moveNode. Style, color, option and fill-width changes build a new
 * document and pass it to applyEdit. The value is cast to a type fixed by each action, so callers
 * must pair every code with a value of that type, and every call starts from the document captured
 * at construction.
 */
package com.cyvinix.one4widgets.studio

/**
 * Applies an edit to [node] in [document] (anchors, offsets, alignment, color,
 * named styles, group width filling, content anchor) and hands the result to
 * the [session].
 *
 * The [action] parameter selects which update operation to perform.
 */
class NodeUpdateHandler(
    private val session: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val node: StudioNode,
    private val action: Int
) {
    operator fun invoke(value: Any?) {
        when (action) {
            // Action 0 sets the horizontal anchor (positional argument) and turns on the canvas
            // responsive flag, copied from the canvas of the incoming document.
            0 -> session.applyEdit(
                withAnchor(
                    document,
                    node,
                    value as Anchor
                ).let(document::replace).copy(
                    canvas = document.canvas.copy(responsive = true)
                )
            )
            // Action 1 mirrors action 0 for the vertical anchor, which is passed by name so that
            // the horizontal anchor stays as it was.
            1 -> session.applyEdit(
                withAnchor(
                    document,
                    node,
                    anchorY = value as Anchor
                ).let(document::replace).copy(
                    canvas = document.canvas.copy(responsive = true)
                )
            )
            // Actions 2, 4, 5 and 7 differ only in the two flags passed to alignNode: the first is
            // true for 2 and 4, and the second is true for 4 and 7.
            2 -> session.alignNode(document, node.id, true, (value as Number).toFloat(), false)
            // Action 3 passes the number as moveNode's positional coordinate, while action 6
            // passes it as the named y argument.
            3 -> session.applyEdit(
                HomeWidgetStore.moveNode(
                    document,
                    node.id,
                    (value as Number).toFloat()
                )
            )
            4 -> session.alignNode(document, node.id, true, (value as Number).toFloat(), true)
            5 -> session.alignNode(document, node.id, false, (value as Number).toFloat(), false)
            6 -> session.applyEdit(
                HomeWidgetStore.moveNode(
                    document,
                    node.id,
                    y = (value as Number).toFloat()
                )
            )
            7 -> session.alignNode(document, node.id, false, (value as Number).toFloat(), true)
            8 -> session.applyEdit(ColorReferenceUpdater.applyColorGlobal(document, node.id, value as String))
            9 -> {
                val styleId = value as String
                // requireNotNull throws when the node id no longer matches any node in the
                // document, so a stale node fails instead of silently editing nothing.
                val targetNode = requireNotNull(document.nodes.firstOrNull { it.id == node.id })
                val namedStyle = document.styles.firstOrNull {
                    it.id == styleId && it.scope == StyleScope.TEXT
                }
                // An empty id clears the text style, and any other id must name a style with TEXT
                // scope or require throws IllegalArgumentException.
                require(styleId.isEmpty() || namedStyle != null)
                // Choosing a named text style clears styleId, while clearing the text style keeps
                // the node's existing styleId.
                val newStyleId = if (namedStyle != null) "" else targetNode.styleId
                // listOfNotNull(...).first() yields the style copied from the named style when one
                // was found, and otherwise the node's own style.
                val newStyle = listOfNotNull(
                    namedStyle?.let { HomeWidgetStore.copyTextStyle(targetNode.style, it.style) },
                    targetNode.style
                ).first()
                session.applyEdit(
                    document.replace(
                        targetNode.copy(
                            styleId = newStyleId,
                            textStyleId = styleId,
                            style = newStyle
                        )
                    )
                )
            }
            10 -> {
                val styleId = value as String
                val targetNode = requireNotNull(document.nodes.firstOrNull { it.id == node.id })
                val namedStyle = document.styles.firstOrNull {
                    it.id == styleId && it.scope != StyleScope.TEXT
                }
                require(styleId.isEmpty() || namedStyle != null)
                // Action 10 mirrors action 9 for styles outside TEXT scope. Choosing one clears
                // textStyleId and takes that style's style, or the node's own style when the named
                // one has none, and an empty id keeps both textStyleId and style.
                val newTextStyleId = if (namedStyle != null) "" else targetNode.textStyleId
                val newStyle = if (namedStyle != null) {
                    (namedStyle.style ?: targetNode.style)
                } else {
                    targetNode.style
                }
                session.applyEdit(
                    document.replace(
                        targetNode.copy(
                            styleId = styleId,
                            textStyleId = newTextStyleId,
                            style = newStyle
                        )
                    )
                )
            }
            11 -> session.applyEdit(FormulaUtils.setNodeOption(document, node.id, value as Boolean))
            12 -> {
                val fillWidth = value as Boolean
                val textNodeId = node.id
                var doc = document
                // When the node is not a text node, its parent is not a group, or the flag already
                // matches, doc stays unchanged and is still applied at the end.
                doc.nodes.firstOrNull { it.id == textNodeId && it.kind == NodeKind.TEXT }?.let { textNode ->
                    doc.nodes.firstOrNull { it.id == textNode.parentId && it.kind == NodeKind.GROUP }?.let { groupNode ->
                        if (textNode.layout.fillGroupWidth != fillWidth) {
                            // The relaid-out copy of the node supplies the bounds that the new
                            // bounds are built from in both branches.
                            val freeNode = HomeWidgetStore.relayoutDocument(
                                doc
                            ).nodes.first { it.id == textNodeId }
                            // Turning fill off keeps the relaid-out bounds and makes the
                            // horizontal anchor FREE.
                            if (!fillWidth) {
                                doc = doc.replace(
                                    textNode.copy(
                                        bounds = freeNode.bounds,
                                        layout = textNode.layout.copy(
                                            horizontal = Anchor.FREE,
                                            fillGroupWidth = false
                                        )
                                    )
                                )
                            } else {
                                // Padding is capped at half of the group width
                                val padding = groupNode.layout.padding.let { p ->
                                    if (p > groupNode.bounds.width / 2f) groupNode.bounds.width / 2f else p
                                }
                                // Example: a group 100 wide with padding 60 has its padding capped
                                // to 50, giving a width of 0 that is raised to 1, so the text is
                                // never narrower than 1. With padding 10, the text gets x 10 and
                                // width 80.
                                val contentWidth = (groupNode.bounds.width - 2 * padding).let { w ->
                                    if (w < 1f) 1f else w
                                }
                                // referenceWidth records the group width that the fill was
                                // computed against.
                                doc = doc.replace(
                                    textNode.copy(
                                        bounds = freeNode.bounds.copy(x = padding, width = contentWidth),
                                        layout = textNode.layout.copy(
                                            horizontal = Anchor.FREE,
                                            referenceWidth = groupNode.bounds.width,
                                            fillGroupWidth = true
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                // This runs on every path, so a call that changed nothing still sends the document
                // to applyEdit.
                session.applyEdit(doc)
            }
            else -> session.applyEdit(FormulaUtils.setContentAnchor(document, node.id, value as ContentAnchor))
        }
    }
}

/**
 * The node with a new horizontal and/or vertical anchor. Its reference size becomes the container
 * its bounds are measured in: the parent group's box for a child, the canvas for a top-level node.
 */
private fun withAnchor(document: WidgetDocument, node: StudioNode, anchorX: Anchor? = null, anchorY: Anchor? = null): StudioNode {
    // A parentId that matches no node falls back to the canvas size, the same as for a top-level
    // node.
    val parent = document.nodes.firstOrNull { it.id == node.parentId }
    return node.copy(
        layout = node.layout.copy(
            horizontal = anchorX ?: node.layout.horizontal,
            vertical = anchorY ?: node.layout.vertical,
            referenceWidth = parent?.bounds?.width ?: document.canvas.width,
            referenceHeight = parent?.bounds?.height ?: document.canvas.height,
        ),
    )
}
