package com.cyvinix.one4widgets.studio

import java.util.UUID

/**
 * A widget design: its canvas, node tree, data sources, per-size layouts and named styles.
 */
data class WidgetDocument(
    val schemaVersion: Int = 2,
    val id: String = UUID.randomUUID().toString(),
    val title: String = "My widget",
    val canvas: StudioCanvas = StudioCanvas(),
    val nodes: List<StudioNode> = emptyList(),
    val origin: TemplateOrigin = TemplateOrigin(),
    val globals: List<StudioGlobal> = emptyList(),
    val components: List<StudioComponent> = emptyList(),
    val sources: List<StudioSource> = emptyList(),
    val states: List<StudioGlobal> = emptyList(),
    val taskerEnabled: Boolean = false,
    val stockSymbol: String = "AAPL",
    val currencyBase: String = "EUR",
    val currencyQuote: String = "USD",
    val fontNames: Map<String, String> = emptyMap(),
    val personalization: List<String> = emptyList(),
    val accessVersion: Int = 1,
    /** Home-screen integration settings. */
    val home: StudioHomeIntegration = StudioHomeIntegration(),
    /** Per-size design layouts. */
    val sizeLayouts: List<StudioSizeLayout> = emptyList(),
    /** Shared, named styles. */
    val styles: List<StudioNamedStyle> = emptyList()
) {
    companion object {
        /**
         * A component checked as a document of its own (DesignValidator): its id, name, nodes and
         * font names with the given globals, sources and states; everything else at its default.
         */
        @JvmStatic
        fun standalone(
            id: String, title: String, nodes: List<StudioNode>, globals: List<StudioGlobal>,
            sources: List<StudioSource>, states: List<StudioGlobal>, fontNames: Map<String, String>,
        ): WidgetDocument = WidgetDocument(
            id = id, title = title, nodes = nodes, globals = globals, sources = sources,
            states = states, fontNames = fontNames,
        )
    }

    /** Every non-blank asset path this document references — across all per-size layouts and
     *  reusable components too, plus the ".font" files of nodes and named styles. */
    fun assets(): Set<String> = buildSet {
        // Top-level, per-size and component nodes all count. The empty string used for non-.font
        // fonts is dropped by the blank filter.
        val effective = nodes + sizeLayouts.flatMap { it.nodes } + components.flatMap { it.nodes }
        effective.forEach { node ->
            addAll(listOfNotNull(node.asset, node.paletteAsset, node.style.font.takeIf { it.endsWith(".font") } ?: ""))
        }
        addAll(canvas.surface.assets())
        sizeLayouts.forEach { addAll(it.canvas.surface.assets()) }
        // Named styles' font files are included too.
        styles.forEach { add(it.style.font.takeIf { f -> f.endsWith(".font") } ?: "") }
    }.filterNot(String::isBlank).toSet()

    /** Returns this document without [id] and its descendants. */
    fun delete(id: String): WidgetDocument = copy(nodes = nodes.filterNot { it.id in descendants(id) })

    /** [id] and the ids of its descendants, down to eight levels. */
    fun descendants(id: String): Set<String> {
        val selected = mutableSetOf(id)
        // Each pass adds one more level, because the filter runs before any adds. Deeper nodes are
        // not included. Only top-level nodes are searched, and a parent cycle cannot loop forever.
        repeat(8) {
            nodes.filter { it.parentId in selected }.forEach { selected += it.id }
        }
        return selected
    }

    /** Data-dependency keys referenced by this document, including every per-size layout. */
    fun dependencies(): Set<String> {
        // With sizeLayouts cleared, the first pass sees only the top-level canvas and nodes. Each
        // layout then stands in for them in its own pass.
        val base = HomeWidgetStore.referencedKeys(copy(sizeLayouts = emptyList()))
        val perSize = sizeLayouts.flatMap {
            HomeWidgetStore.referencedKeys(
                copy(canvas = it.canvas, nodes = it.nodes, sizeLayouts = emptyList())
            )
        }
        return base + perSize
    }

    /** Replaces the node that has the same id as [node]. */
    fun replace(node: StudioNode): WidgetDocument = copy(nodes = nodes.map { current ->
        if (current.id == node.id) node else current
    })

    /** A copy with fresh ids for the document and each of its sources. */
    /**
     * Marks an image or rectangle as the design's background (it fills its container) and puts it
     * behind every other layer; with false the flag is cleared and the order kept.
     */
    fun setBackgroundLayer(id: String, background: Boolean): WidgetDocument {
        val node = nodes.find { it.id == id } ?: return this
        val updated = node.copy(layout = node.layout.copy(fillContainer = background))
        val others = nodes.filterNot { it.id == id }
        return copy(nodes = if (background) listOf(updated) + others else nodes.map { if (it.id == id) updated else it })
    }

    fun independentCopy(): WidgetDocument = copy(
        id = UUID.randomUUID().toString(),
        sources = sources.map { it.copy(id = UUID.randomUUID().toString()) }
    )

    /** Appends a copy of [id] and its descendants with fresh ids; the copied root is offset by 8. */
    fun duplicate(id: String): WidgetDocument {
        val subtree = descendants(id)
        val remap = subtree.associateWith { UUID.randomUUID().toString() }
        val copies = nodes.filter { it.id in subtree }.map { original ->
            val parent = remap[original.parentId] ?: original.parentId
            original.copy(
                id = remap.getValue(original.id),
                parentId = parent,
                name = "${original.name} copy",
                bounds = if (original.id == id) {
                    original.bounds.copy(
                        x = original.bounds.x + 8f,
                        y = original.bounds.y + 8f
                    )
                } else original.bounds
            )
        }
        // Copies are appended after all existing nodes, and every copied node's name gets " copy".
        return copy(nodes = nodes + copies)
    }

    /** Whether the widget follows the home screen's style, or any node's fill or stroke
     *  colour comes from it. */
    /** The document as drawn with its size layout [id]: that layout's canvas and nodes; unchanged when none has the id. */
    fun selectSizeLayout(id: String): WidgetDocument {
        val layout = sizeLayouts.firstOrNull { it.id == id } ?: return this
        return copy(canvas = layout.canvas, nodes = layout.nodes)
    }

    fun needsHomeStyle(): Boolean {
        if (home.followsStyle) return true
        return (nodes + sizeLayouts.flatMap { it.nodes } + components.flatMap { it.nodes }).any { node ->
            node.style.colorSource.name.startsWith("HOME_") || node.style.strokeColorSource.name.startsWith("HOME_")
        }
    }

    /** Dissolves group [id]: its children keep their ids and move to the group's parent, with
     *  the group's transform, visibility, lock and opacity baked in. If that parent is a stack,
     *  it becomes free and its children keep their laid-out bounds. */
    fun ungroup(id: String): WidgetDocument {
        // Lay the document out first so members keep the bounds they are drawn at.
        val before = HomeWidgetStore.relayoutDocument(this)
        // The group is looked up in the laid-out copy; an unknown id or a non-group node returns
        // this document unchanged.
        val group = before.nodes.find { it.id == id && it.kind == NodeKind.GROUP }
            ?: return this
        val parent = nodes.firstOrNull { it.id == group.parentId }
        // A null parent means the group sits at the top level, so no stack is converted.
        val parentStack = parent != null && parent.layout.stack != StackMode.FREE
        val moved = nodes.map { n ->
            when {
                parentStack && n.id == parent?.id ->
                    n.copy(layout = n.layout.copy(stack = StackMode.FREE))
                // This also matches the group itself, but the group is dropped later, so only its
                // siblings keep their laid-out bounds.
                parentStack && n.parentId == parent?.id -> {
                    // Take the laid-out node so it stays where the stack placed it.
                    val placed = before.nodes.first { o -> o.id == n.id }
                    placed.copy(layout = n.layout.copy(
                        horizontal = Anchor.FREE, vertical = Anchor.FREE,
                        grow = 0f))
                }
                else -> n
            }
        }
        val groupTransform = NodeTransforms.nodeTransform(group)
        val members = ArrayList<StudioNode>(moved.size)
        // Rebuilds the node list depth-first from the top-level nodes, so the group's children
        // take the group's place in the order. A node whose parent chain never reaches a top-level
        // node is not visited and is left out.
        fun visit(nodes: List<StudioNode>, transform: StudioTransform, entry: String?) {
            for (n in nodes.filter { it.parentId == entry }) {
                if (n.id == group.id) {
                    for (c in nodes.filter { it.parentId == id }) {
                        val node = before.nodes.first { p -> p.id == c.id }
                        val ft = transform.concat(NodeTransforms.nodeTransform(node))
                        // Maps the child's pivot into the group parent's space. For example, width
                        // 100 with pivotX 0.5 maps local x 50.
                        val world = ft.transformPoint(
                            node.bounds.width * node.pivotX,
                            node.bounds.height * node.pivotY)
                        // Reads a and b (scaleX and skewY) as s·cos θ and s·sin θ. For example, a 0 and
                        // b 2 give 90° and scale 2.
                        val rot = Math.toDegrees(
                            kotlin.math.atan2(ft.b.toDouble(), ft.a.toDouble())).toFloat()
                        val wScale = kotlin.math.sqrt(ft.b * ft.b + ft.a * ft.a)
                        // Subtracting the pivot offset puts the pivot back on the mapped point.
                        // Opacities multiply, so 0.5 × 0.8 gives 0.4.
                        members.add(node.copy(parentId = group.parentId,
                            bounds = node.bounds.copy(
                                x = world.x - node.bounds.width * node.pivotX,
                                y = world.y - node.bounds.height * node.pivotY),
                            rotation = rot, scale = wScale,
                            visible = node.visible && group.visible,
                            locked = node.locked || group.locked,
                            style = node.style.copy(opacity = node.style.opacity * group.style.opacity),
                            layout = node.layout.copy(
                                horizontal = Anchor.FREE, vertical = Anchor.FREE,
                                grow = 0f, fillGroupWidth = false, fillContainer = false)))
                        // Children of a nested group keep that group as their parent and are
                        // copied unchanged.
                        if (node.kind == NodeKind.GROUP) visit(
                            nodes, transform, node.id)
                    }
                } else {
                    members.add(n)
                    if (n.kind == NodeKind.GROUP) visit(nodes, transform, n.id)
                }
            }
        }
        visit(moved, groupTransform, null)
        return copy(nodes = members)
    }
}
