package com.cyvinix.one4widgets.studio

import evaluation.EvalBudget

object HomeWidgetStore {
    @JvmStatic
    fun resolveDocument(
        document: WidgetDocument,
        snapshot: DataSnapshot,
        width: Float = document.canvas.width,
        height: Float = document.canvas.height
    ): WidgetDocument {
        val issues = mutableListOf<Any>()
        val budget = EvalBudget(11)
        val resolved = resolveGlobals(document, snapshot, budget, issues)
        // Component instances become groups, followed by their resolved child nodes.
        val nodes = buildList {
            document.nodes.forEach { node -> val expandedNode = resolveNode(budget, node, resolved)
                if (expandedNode.kind == NodeKind.COMPONENT) {
                    // The instance is matched on both id and version. If no definition matches,
                    // the instance is still emitted as an empty group.
                    val component = document.components.firstOrNull { it.id == expandedNode.component.id && it.version == expandedNode.component.version }
                    add(expandedNode.copy(kind = NodeKind.GROUP))
                    if (component != null) {
                        val componentSnapshot = resolveComponentInputs(component, expandedNode.component, resolved, budget, issues, expandedNode.id)
                        component.nodes.forEach { componentNode -> val resolvedChild = resolveNode(budget, ArtworkChangeApplier.resolveNodeBindings(componentNode, expandedNode.component), componentSnapshot)
                            // Child ids get the instance id as a prefix, so two instances of one
                            // component never collide. Root children are parented to the instance,
                            // and all children are forced visible.
                            add(ArtworkChangeApplier.scaleChildToComponent(resolvedChild, component, expandedNode).copy(id = "${expandedNode.id}:${componentNode.id}", parentId = componentNode.parentId?.let { "${expandedNode.id}:$it" } ?: expandedNode.id, visible = true))
                        }
                    }
                } else add(expandedNode)
            }
        }

        val backgroundExpression = document.canvas.backgroundExpression
        // If the expression fails to evaluate or does not yield a color, the static canvas
        // background is used.
        val backgroundValue = if (backgroundExpression.isBlank()) document.canvas.background else ExpressionEvaluator.safely(backgroundExpression, resolved, budget).getOrNull()?.let { runCatching { it.asColor() }.getOrNull() }
            ?: document.canvas.background
        val resolvedDocument = document.copy(canvas = document.canvas.copy(background = backgroundValue), nodes = nodes)
        // When no node hugs its content, the measuring passes are skipped and the document is laid
        // out once.
        if (resolvedDocument.nodes.none { it.layout.hugContent || it.layout.hugWidth || (it.kind == NodeKind.LIST && it.repeat.hugContent) }) return layoutDocument(resolvedDocument, width, height)
        // Without a measure function nothing can be sized, so a plain layout is returned.
        val measureCard = resolved.measure ?: return layoutDocument(resolvedDocument, width, height)
        // Fixed number of passes: measure hugging text and lists, then resize hugging groups from their children.
        return (0 until 8).fold(resolvedDocument) { currentDocument, _ ->
            var measuredDocument = currentDocument
            val measuredNodes = layoutDocument(measuredDocument, width, height).nodes
                .filter { it.kind == NodeKind.LIST && it.repeat.hugContent || it.kind == NodeKind.TEXT && it.layout.hugContent }
                .associate { it.id to measureCard(it).height.coerceIn(1f, 4000f) }
            measuredDocument = measuredDocument.copy(nodes = measuredDocument.nodes.map { node -> measuredNodes[node.id]?.let { node.copy(bounds = node.bounds.copy(height = it)) } ?: node })
            var docForHugGroups = measuredDocument
            // Innermost groups come last in the node list, so they are sized first.
            docForHugGroups.nodes.reversed().filter { it.kind == NodeKind.GROUP && (it.layout.hugContent || it.layout.hugWidth) }.forEach { initialGroup -> var group = initialGroup
                // Fill-container images and rectangles are left out, since their size comes from
                // the group.
                val children = docForHugGroups.nodes.filter { it.parentId == group.id && it.visible && (it.kind !in setOf(NodeKind.IMAGE, NodeKind.RECTANGLE) || !it.layout.fillContainer) }
                // Example for a horizontal stack with children 40 and 60 wide, scale 1, gap 8 and
                // padding 4: 40 + 60 + 8 + 4*2 = 116. Free layout adds padding only once, after
                // the rightmost edge.
                if (group.layout.hugWidth) { val width = when (group.layout.stack) { StackMode.HORIZONTAL -> children.sumOf { (it.bounds.width * it.scale).toDouble() }.toFloat() + group.layout.gap * (children.size - 1).coerceAtLeast(0) + group.layout.padding * 2; StackMode.VERTICAL -> (children.maxOfOrNull { it.bounds.width * it.scale } ?: 0f) + group.layout.padding * 2; else -> (children.maxOfOrNull { node -> val bounds = ResolvedNode(node, node.nodeTransform(), 1f, false).bounds(); bounds.x + bounds.width } ?: 0f) + group.layout.padding }
                    group = group.copy(bounds = group.bounds.copy(width = width.coerceIn(1f, 4000f))); docForHugGroups = docForHugGroups.replace(group)
                }
                if (group.layout.hugContent) { val height = when (group.layout.stack) {
                    StackMode.VERTICAL -> children.sumOf { (it.bounds.height * it.scale).toDouble() }.toFloat() + group.layout.gap * (children.size - 1).coerceAtLeast(0) + group.layout.padding * 2
                    StackMode.HORIZONTAL -> (children.maxOfOrNull { it.bounds.height * it.scale } ?: 0f) + group.layout.padding * 2
                    else -> (children.maxOfOrNull { node ->
                        val bounds = ResolvedNode(node, node.nodeTransform(), 1f, false).bounds()
                        bounds.y + bounds.height
                    } ?: 0f) + group.layout.padding
                }
                    // The document is updated right away, so outer groups handled later see this
                    // group's new size.
                    docForHugGroups = docForHugGroups.replace(group.copy(bounds = group.bounds.copy(height = height.coerceIn(1f, 4000f))))
                }
            }
            docForHugGroups
        }.let { layoutDocument(it, width, height) }
    }

    fun collectLayoutIssues(document: WidgetDocument, data: DataSnapshot = DataSnapshot()): ArrayList<Any> {
        // Viewport overrides come from the data snapshot. Missing or non-numeric values fall back
        // to the canvas size.
        val width = data.values["studio.viewportWidth"]?.toFloatOrNull() ?: document.canvas.width
        val height = data.values["studio.viewportHeight"]?.toFloatOrNull() ?: document.canvas.height
        val resolved = resolveDocument(document, data, width, height)
        val visibleNodes = ArrayList<Any>()
        collectVisibleNodes(resolved, visibleNodes, null, AffineTransform(), 1f, false, 0)
        return visibleNodes
    }

    @JvmStatic
    fun anchorNode(document: WidgetDocument, node: StudioNode, horizontal: Anchor, vertical: Anchor): StudioNode {
        val parent = document.nodes.firstOrNull { it.id == node.parentId }
        val current = node.layout
        // Anchoring is relative to the parent's bounds, or to the canvas when there is no parent
        // or it is not found.
        val parentWidth = parent?.bounds?.width ?: document.canvas.width
        val parentHeight = parent?.bounds?.height ?: document.canvas.height
        return node.copy(layout = current.copy(horizontal, vertical, parentWidth, parentHeight))
    }
}
