/*
 * Provides stateless helpers for a widget editor: placing a document's node tree into sized
 * copies, flattening visible nodes with their inherited transform, opacity and lock state,
 * recolouring nodes by quick-style role, resolving component inputs, filtering selections and
 * building day keys. Nodes form a tree through parentId, and both tree walks start from the nodes
 * whose parentId is null and recurse only into GROUP nodes, stopping once depth passes 8. Input
 * resolution shares one value map and one visiting set across recursive calls, so each input is
 * evaluated once and only a reference chain that loops back on itself fails. Document edits return
 * copies rather than changing the nodes they receive.
 */
package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import evaluation.EvalBudget
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The class body holds only its companion object, so instances carry no state of their own.
 */
class StudioRenderer {
    companion object {
        @Volatile
        @JvmField
        var timestamp: Long = 0L

        @JvmField
        var lastKey: String = ""

        @JvmField
        var cachedBitmap: Bitmap? = null

        /**
         * Each of these is a separate instance, but all of them share only the companion's fields.
         */
        @JvmField
        val layout = StudioRenderer()

        @JvmField
        val selection = StudioRenderer()

        @JvmField
        val quickStyles = StudioRenderer()

        @JvmField
        val components = StudioRenderer()

        @JvmField
        val calendar = StudioRenderer()

        /**
         * Lays out the children of [parent] (the root when null) inside a box of [width] x [height],
         * adds the placed copies to [out] and recurses into groups up to eight levels deep.
         */
        @JvmStatic
        fun layoutChildren(
            document: WidgetDocument,
            rootUsesCanvas: Boolean,
            out: ArrayList<StudioNode>,
            parent: StudioNode?,
            width: Float,
            height: Float,
            depth: Int
        ) {
            // A call whose depth is above 8 adds nothing, so children of groups nested deeper than
            // that never reach out.
            if (depth > 8) return
            // Children keep document order; with a null parent this matches nodes whose parentId
            // is null. Invisible children are still placed and added, but they never take part in
            // the flow.
            val children = document.nodes.filter { it.parentId == parent?.id }
            val stack = parent?.layout?.stack ?: StackMode.FREE
            val padding = parent?.layout?.padding ?: 0f
            // Padding is capped at half the smaller side so the two insets never exceed the box,
            // e.g. a 100 x 40 box with padding 30 gets an inset of 20.
            val inset = padding.coerceAtMost(minOf(width, height) / 2f)
            var gap = parent?.layout?.gap ?: 0f
            // FREE and VERTICAL both treat height as the main axis.
            val mainSize = if (stack == StackMode.HORIZONTAL) width else height
            val crossSize = if (stack == StackMode.HORIZONTAL) height else width
            // Visible children that take part in the stack flow (fill-container images and rectangles do not).
            val flowing = children.filter {
                it.visible && (!listOf(NodeKind.IMAGE, NodeKind.RECTANGLE).contains(it.kind) ||
                    !it.layout.fillContainer)
            }
            // Children with a weight of zero or less keep their own scaled main-axis size, which
            // is summed into fixedSize.
            val fixed = flowing.filter { growWeight(stack, it) <= 0f }
            val fixedSize = fixed.sumOf {
                (it.scale * (if (stack == StackMode.HORIZONTAL) it.bounds.width else it.bounds.height)).toDouble()
            }.toFloat()
            val totalGrow = flowing.sumOf { growWeight(stack, it).toDouble() }.toFloat()
            val doubleInset = 2f * inset
            val available = mainSize - doubleInset
            // growSpace is what is left for growing children after insets, gaps and fixed sizes,
            // never below 1; e.g. main size 200, inset 10, three children, gap 8 and fixed size 50
            // give 180 - 16 - 50 = 114.
            val growSpace = (available - (flowing.size - 1).coerceAtLeast(0) * gap - fixedSize).coerceAtLeast(1f)
            var cursor = inset
            // Justification applies only when nothing grows, because growing children already take
            // up the free space.
            if (stack != StackMode.FREE && totalGrow <= 0f && flowing.isNotEmpty()) {
                // free goes negative when the content overflows, so CENTER and END then start
                // before the inset.
                val free = available - (flowing.size - 1) * gap - fixedSize
                when (parent?.layout?.justify) {
                    StackJustify.CENTER -> cursor = free / 2f + inset
                    StackJustify.END -> cursor = free + inset
                    StackJustify.SPACE_BETWEEN -> {
                        if (flowing.size > 1) {
                            // SPACE_BETWEEN replaces the parent's gap, e.g. available 180, fixed
                            // size 120 and three children give a gap of 30. A single child keeps
                            // the original gap and starts at the inset.
                            gap = ((available - fixedSize) / (flowing.size - 1)).coerceAtLeast(0f)
                        }
                        cursor = inset
                    }
                    else -> cursor = inset
                }
            }
            for (child in children) {
                val fills = listOf(NodeKind.IMAGE, NodeKind.RECTANGLE).contains(child.kind) &&
                    child.layout.fillContainer
                // Root children of a canvas-based document are anchored against the canvas size
                // rather than the box, unless they fill their container.
                val canvasRelative = parent == null && rootUsesCanvas && !fills
                // The first value of the pair is used as the position and the second as the extent
                // on that axis.
                val horizontal = HomeWidgetStore.anchorPosition(
                    child.bounds.x,
                    child.bounds.width,
                    child.layout.referenceWidth,
                    if (canvasRelative) document.canvas.width else width,
                    child.layout.horizontal
                )
                val vertical = HomeWidgetStore.anchorPosition(
                    child.bounds.y,
                    child.bounds.height,
                    child.layout.referenceHeight,
                    if (canvasRelative) document.canvas.height else height,
                    child.layout.vertical
                )
                val bounds = StudioBounds(horizontal.first, vertical.first, horizontal.second, vertical.second)
                // Root children that are anchored to the canvas, or that use a FREE anchor, are
                // shifted by the size difference times contentAnchor; e.g. a 400-wide box, a
                // 300-wide canvas and contentAnchor.x 0.5 move x by 50.
                var childBounds = if (parent == null && !fills) {
                    bounds.copy(
                        x = bounds.x + (if (!canvasRelative && child.layout.horizontal != Anchor.FREE) 0f
                        else (width - document.canvas.width) * document.canvas.contentAnchor.x),
                        y = bounds.y + (if (!canvasRelative && child.layout.vertical != Anchor.FREE) 0f
                        else (height - document.canvas.height) * document.canvas.contentAnchor.y)
                    )
                } else {
                    bounds
                }
                if (fills) {
                    childBounds = StudioBounds(0f, 0f, width, height)
                }
                // fillGroupWidth spans the inner width between the insets; in a horizontal stack
                // growWeight also gives such a node weight 1.
                if (child.layout.fillGroupWidth) {
                    childBounds = childBounds.copy(x = inset, width = (width - doubleInset).coerceAtLeast(1f))
                }
                // In a stack, each visible non-fill child gets its slot here, which overrides its
                // anchored bounds. Invisible children keep their anchored bounds and do not move
                // the cursor.
                if (stack != StackMode.FREE && child.visible && !fills) {
                    // Growing children split growSpace by weight, e.g. weights 1 and 3 over 120
                    // give 30 and 90. Other children use their scaled size.
                    val mainExtent = if (growWeight(stack, child) > 0f && totalGrow > 0f) {
                        growWeight(stack, child) * growSpace / totalGrow
                    } else {
                        (if (stack == StackMode.HORIZONTAL) childBounds.width else childBounds.height) * child.scale
                    }
                    // STRETCH fills the cross size minus both insets; like mainExtent, this is a
                    // scaled (visual) extent.
                    val crossExtent = if (parent?.layout?.alignment == StackAlignment.STRETCH) {
                        (crossSize - doubleInset).coerceAtLeast(1f)
                    } else {
                        (if (stack == StackMode.HORIZONTAL) childBounds.height else childBounds.width) * child.scale
                    }
                    // CENTER centres within the full cross size and ignores the inset, END keeps
                    // the inset from the far edge, and every other alignment starts at the inset.
                    val crossOffset = when (parent?.layout?.alignment) {
                        StackAlignment.CENTER -> (crossSize - crossExtent) / 2f
                        StackAlignment.END -> crossSize - inset - crossExtent
                        else -> inset
                    }
                    // Dividing by scale turns the visual extents back into unscaled bounds, so
                    // after scaling the node covers exactly its slot.
                    var newWidth = (if (stack == StackMode.HORIZONTAL) mainExtent else crossExtent) / child.scale
                    var newHeight = (if (stack == StackMode.HORIZONTAL) crossExtent else mainExtent) / child.scale
                    // Shift by the pivot so that scaling around it keeps the slot position.
                    val newX = child.pivotX * ((child.scale - 1f) * newWidth) +
                        (if (stack == StackMode.HORIZONTAL) cursor else crossOffset)
                    val newY = child.pivotY * ((child.scale - 1f) * newHeight) +
                        (if (stack == StackMode.HORIZONTAL) crossOffset else cursor)
                    // The 1-pixel minimum is applied after the pivot shift, so that shift uses the
                    // unclamped size.
                    newWidth = newWidth.coerceAtLeast(1f)
                    newHeight = newHeight.coerceAtLeast(1f)
                    childBounds = StudioBounds(newX, newY, newWidth, newHeight)
                    // The cursor advances by the visual extent, not the clamped bounds.
                    cursor = mainExtent + gap + cursor
                }
                // out receives copies; the document's own nodes are left untouched.
                val placed = child.copy(
                    bounds = childBounds,
                    rotation = if (fills) 0f else child.rotation,
                    scale = if (fills) 1f else child.scale
                )
                out.add(placed)
                // A group's children are laid out inside the group's placed size, and they read
                // the stack settings from the placed copy.
                if (child.kind == NodeKind.GROUP) {
                    layoutChildren(document, rootUsesCanvas, out, placed, childBounds.width, childBounds.height, depth + 1)
                }
            }
        }

        /** Recolours every node whose quick-style role is [role]; clock nodes get the stroke colour too. */
        @JvmStatic
        fun applyQuickStyleColor(
            document: WidgetDocument,
            role: StudioQuickStyle.Role,
            color: Long? = null,
            source: StudioColorSource? = null
        ): WidgetDocument {
            if (color != null) {
                // A colour must fit in 32 unsigned bits; anything else throws
                // IllegalArgumentException.
                require(color in 0L..0xFFFFFFFFL)
            }
            // Matching nodes lose their styleId and colour expression so the direct colour takes
            // effect. A null color keeps the current colour but still resets the source, which
            // defaults to CUSTOM.
            val nodes = document.nodes.map { node ->
                if (quickStyleRole(node) == role) {
                    node.copy(
                        styleId = "",
                        style = node.style.copy(
                            color = color ?: node.style.color,
                            strokeColor = if (node.kind == NodeKind.CLOCK && color != null) color else node.style.strokeColor,
                            colorExpression = "",
                            colorSource = source ?: StudioColorSource.CUSTOM,
                            strokeColorSource = if (node.kind == NodeKind.CLOCK) source ?: StudioColorSource.CUSTOM
                            else node.style.strokeColorSource
                        )
                    )
                } else {
                    node
                }
            }
            return document.copy(nodes = nodes)
        }

        @JvmStatic
        fun growWeight(mode: StackMode, node: StudioNode): Float {
            // In a horizontal stack, fillGroupWidth overrides grow with a fixed weight of 1; in
            // every other mode only grow counts.
            if (mode == StackMode.HORIZONTAL && node.layout.fillGroupWidth) {
                return 1f
            }
            return node.layout.grow
        }

        /** Resolves all inputs of [component] for [ref]; failures are reported to [issues]. */
        @JvmStatic
        fun applyComponentInputs(
            component: StudioComponent,
            ref: StudioComponentRef,
            data: DataSnapshot,
            budget: EvalBudget = EvalBudget(11),
            issues: MutableList<StudioIssue> = ArrayList(),
            nodeId: String? = null
        ): DataSnapshot {
            // A new map is filled here, so the typed map of the incoming snapshot is not changed.
            @Suppress("UNCHECKED_CAST")
            val values = LinkedHashMap(data.typed as Map<String, FormulaValue>)
            // One visiting set is shared by all inputs; resolveInput's finally block empties it
            // again after each top-level call.
            val visiting = LinkedHashSet<String>()
            // stateKeys maps a component-local key to an outer state key; outer values that are
            // present are copied to state.<local key> so component expressions can read them.
            // Missing ones are skipped.
            for ((key, stateKey) in ref.stateKeys) {
                val value = values["state.$stateKey"]
                if (value != null) {
                    values["state.$key"] = value
                }
            }
            // A failing input does not stop the loop; its message (empty when there is none) is
            // recorded as an issue. Inputs already cached by an earlier input's references are
            // returned from the map.
            for (input in component.inputs) {
                val error = runCatching {
                    resolveInput(data, values, component, visiting, ref, budget, "inputs.${input.key}")
                }.exceptionOrNull()
                if (error != null) {
                    issues.add(StudioIssue(24, error.message ?: "", nodeId, "component", null))
                }
            }
            return data.copy(typed = values)
        }

        @JvmStatic
        fun collectResolvedNodes(
            document: WidgetDocument,
            out: ArrayList<ResolvedNode>,
            parentId: String?,
            parentTransform: StudioTransform,
            opacity: Float,
            locked: Boolean,
            depth: Int
        ) {
            // The same depth cap as layoutChildren applies.
            if (depth > 8) return
            // Filtering out invisible nodes here also drops their whole subtree, because recursion
            // only follows the children that are kept.
            val children = document.nodes.filter { it.parentId == parentId && it.visible }
            for (node in children) {
                // Transforms, opacity and lock state accumulate down the tree, e.g. a parent at
                // opacity 0.5 and a node at 0.8 give 0.4. Any locked ancestor locks every node
                // beneath it.
                val transform = parentTransform.concat(NodeTransforms.nodeTransform(node))
                val nodeOpacity = node.style.opacity * opacity
                val nodeLocked = locked || node.locked
                out.add(ResolvedNode(node, transform, nodeOpacity, nodeLocked))
                if (node.kind == NodeKind.GROUP) {
                    collectResolvedNodes(document, out, node.id, transform, nodeOpacity, nodeLocked, depth + 1)
                }
            }
        }

        @JvmStatic
        fun quickStyleRole(node: StudioNode): StudioQuickStyle.Role? {
            // Text bound to a clock.* value is styled with clocks. Kinds that map to null are
            // never matched by applyQuickStyleColor.
            return when (node.kind) {
                NodeKind.CLOCK -> StudioQuickStyle.Role.CLOCK
                NodeKind.TEXT -> if (node.content.binding.startsWith("clock.")) {
                    StudioQuickStyle.Role.CLOCK
                } else {
                    StudioQuickStyle.Role.TEXT
                }
                NodeKind.LIST, NodeKind.CHART -> StudioQuickStyle.Role.TEXT
                NodeKind.ICON, NodeKind.PATH -> StudioQuickStyle.Role.ICONS
                NodeKind.PROGRESS, NodeKind.RING, NodeKind.ARC, NodeKind.LINE -> StudioQuickStyle.Role.ACCENT
                else -> null
            }
        }

        /** Resolves [key]; component inputs are evaluated once, cached in [values] and guarded against cycles. */
        @JvmStatic
        fun resolveInput(
            data: DataSnapshot,
            values: LinkedHashMap<String, FormulaValue>,
            component: StudioComponent,
            visiting: LinkedHashSet<String>,
            ref: StudioComponentRef,
            budget: EvalBudget,
            key: String
        ): FormulaValue {
            // Keys outside inputs.* are looked up in a snapshot that includes the values resolved
            // so far, including the state aliases.
            if (!key.startsWith("inputs.")) {
                return ExpressionEngine.resolveValue(key, data.copy(typed = values))
            }
            values[key]?.let { return it }
            // An unknown input throws IllegalStateException, which applyComponentInputs records as
            // an issue.
            val input = component.inputs.firstOrNull { "inputs.${it.key}" == key }
                ?: throw IllegalStateException("Unknown component input")
            // A key already on the current chain fails with IllegalArgumentException, e.g. input a
            // whose expression reads inputs.b while b reads inputs.a.
            require(visiting.add(key)) { "Component input cycle" }
            try {
                // The reference's override wins over the component's default. After that, an
                // expression is tried first, then a binding, then the literal.
                val value = ref.inputs[input.key] ?: input.value
                val resolved = try {
                    when {
                        value.expression.isNotBlank() -> ExpressionEngine.evaluate(
                            ExpressionEngine.INSTANCE.parse(value.expression),
                            data,
                            budget
                        ) { name -> resolveInput(data, values, component, visiting, ref, budget, name as String) }
                        value.binding.isNotBlank() -> resolveInput(data, values, component, visiting, ref, budget, value.binding)
                        else -> StudioEditorHelpers.parseGlobalValue(input.type, value.literal)
                    }
                } catch (e: ColumnSyntaxException) {
                    if (!(e.message ?: "").startsWith("Unavailable value")) {
                        throw e
                    }
                    StudioEditorHelpers.parseGlobalValue(input.type, value.fallback)
                }
                // A result whose type differs from the declared input type throws and is not
                // cached.
                require(resolved.type == input.type)
                values[key] = resolved
                return resolved
            } finally {
                // Removing the key even on failure means a later, non-cyclic reuse of the same
                // input is not reported as a cycle.
                visiting.remove(key)
            }
        }

        /**
         * Returns the selectable nodes among [ids]: unlocked, visible and not filling their container,
         * leaving out nodes whose selected ancestor is already part of the result.
         */
        @JvmStatic
        fun selectableNodes(doc: WidgetDocument, ids: Set<String>, data: DataSnapshot): List<ResolvedNode> {
            if (ids.isEmpty()) {
                return emptyList()
            }
            // Nodes with zero opacity, inherited opacity included, are left out along with locked
            // nodes.
            val candidates = HomeWidgetStore.collectLayoutIssues(doc, data).filter { resolved ->
                ids.contains(resolved.node.id) && !resolved.locked && resolved.opacity > 0f &&
                    !(listOf(NodeKind.IMAGE, NodeKind.RECTANGLE).contains(resolved.node.kind) &&
                        resolved.node.layout.fillContainer)
            }
            val candidateIds = candidates.map { it.node.id }.toSet()
            // A candidate is dropped when another candidate is its ancestor, e.g. selecting group
            // G and its child C returns only G.
            return candidates.filter { resolved ->
                candidates.none { other ->
                    other.node.id != resolved.node.id &&
                        candidateIds.contains(other.node.id) &&
                        doc.descendants(other.node.id).contains(resolved.node.id)
                }
            }
        }

        /** Formats the fourteen days ending on [timeMillis] as yyyy-MM-dd, oldest first. */
        @JvmStatic
        fun recentDayKeys(timeMillis: Long): List<String> {
            // The calendar uses the default time zone, so the day boundaries follow the device's
            // zone.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            // Starting 13 days back and stepping forward one day at a time gives 14 consecutive
            // keys that end on the day of timeMillis. Calendar.add rolls over month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_YEAR, -13)
            // Locale.US keeps the digits ASCII whatever the device locale is.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return (0..13).map {
                val day = format.format(calendar.time)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                day
            }
        }

        @JvmStatic
        fun selectableNodes(document: WidgetDocument, ids: Set<String>): List<ResolvedNode> {
            // Same selection rules as above, evaluated against an empty DataSnapshot.
            return selectableNodes(document, ids, DataSnapshot())
        }
    }
}
