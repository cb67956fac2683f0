package com.cyvinix.one4widgets.studio

// Collects the bindings that the nodes, components and globals of a widget document depend on,
// and lays out and resizes widget documents.
object HomeWidgetStore {
    private const val MAX_CONTAINER_DEPTH = 8

    fun collectUsedBindings(doc: WidgetDocument): Set<String> {
        val renderedNodes = doc.nodes.filter { isNodeRendered(it, doc.nodes) }
        val used = renderedNodes.flatMap { collectNodeBindings(it) }.toMutableSet()
        used += ExpressionEngine.referencedVariables(doc.canvas.backgroundExpression)
        renderedNodes.filter { it.kind == NodeKind.COMPONENT }.forEach { instance ->
            val component = doc.components.firstOrNull {
                // The id and the version must both match. An instance with no matching component
                // adds nothing.
                it.id == instance.component.id && it.version == instance.component.version
            } ?: return@forEach
            val inputs = component.nodes
                .filter { isNodeRendered(it, component.nodes) }
                .map { ArtworkChangeApplier.resolveNodeBindings(it, instance.component) }
                .flatMap(::collectNodeBindings)
                .toSet()
            used += inputs
            // One visited set is shared by all inputs of this component instance.
            val visitedInputs = LinkedHashSet<String>()
            inputs.forEach { name -> collectInputDependencies(visitedInputs, component, instance, used, name) }
        }
        // One visited set is shared by all globals of the document.
        val visitedGlobals = LinkedHashSet<String>()
        // This iterates a copy because the recursion adds to used. Names it adds are followed
        // inside that same recursion.
        used.toList().forEach { collectGlobalDependencies(doc, it, visitedGlobals, used) }
        // Blank names are dropped, such as the empty binding of a text node that has only an
        // expression.
        return used.filterNot { it.isBlank() }.toSet()
    }

    fun collectGlobalDependencies(
        document: WidgetDocument,
        name: String,
        visited: LinkedHashSet<String>,
        dependencies: MutableSet<String>,
    ) {
        // visited stops cycles between globals. Each name is expanded at most once per document.
        if (!visited.add(name)) return
        val global = document.globals.firstOrNull { global ->
            name in listOf("globals.${global.key}", "colors.${global.key}")
        } ?: return
        val next = ExpressionEngine.referencedVariables(global.value.expression) + global.value.binding
        dependencies += next
        next.forEach { collectGlobalDependencies(document, it, visited, dependencies) }
    }

    fun collectInputDependencies(
        visited: LinkedHashSet<String>,
        component: StudioComponent,
        instance: StudioNode,
        dependencies: MutableSet<String>,
        name: String,
    ) {
        // Only "inputs." names are followed. Other names a value references, such as globals, are
        // still added to dependencies and are expanded later by collectGlobalDependencies.
        if (!name.startsWith("inputs.") || !visited.add(name)) return
        val input = component.inputs.firstOrNull { "inputs.${it.key}" == name } ?: return
        // The instance's own value for an input wins over the component's default.
        val value = instance.component.inputs[input.key] ?: input.value
        val next = ExpressionEngine.referencedVariables(value.expression) + value.binding
        dependencies += next
        next.forEach { collectInputDependencies(visited, component, instance, dependencies, it) }
    }

    fun collectNodeBindings(node: StudioNode): Set<String> = buildSet {
        addAll(node.rules.filter(StudioRule::enabled).flatMap(StudioPanels::collectOperandSources))
        if (node.kind == NodeKind.CLOCK || node.clockMotion != ClockMotion.NONE) add("clock.now")
        if (NodeFilter.needsPalette(node)) add("music.art")
        // A FEED list with a blank sourceKey adds nothing, since it would yield "sources..title".
        if (node.kind == NodeKind.LIST && (node.repeat.source != RepeatSource.FEED || node.repeat.sourceKey.isNotBlank())) {
            add(
                when (node.repeat.source) {
                    RepeatSource.AGENDA -> "calendar.title"
                    RepeatSource.HOURLY, RepeatSource.DAILY -> "weather.temperature"
                    RepeatSource.FEED -> "sources.${node.repeat.sourceKey}.title"
                },
            )
        }
        if (node.kind == NodeKind.CHART) add(node.chart.binding)
        if (node.kind == NodeKind.IMAGE && node.content.binding == "music.art") add("music.art")
        if (WeatherIcons.isWeatherIcon(node)) {
            // Hourly icon keys are kept as they are. Any other weather icon depends on
            // "weather.icon".
            add(node.content.binding.takeIf { it in HourlyForecastMap.iconKeys } ?: "weather.icon")
        }
        if (node.kind == NodeKind.TEXT) {
            add(node.content.binding)
            addAll(ExpressionEngine.referencedVariables(node.content.expression))
            val template = node.content.template
            if (template.isNotEmpty()) {
                BindingTemplate.tokens(template).forEach { add(it.binding) }
            }
        }
        if (node.kind in listOf(NodeKind.PROGRESS, NodeKind.RING)) {
            add(node.style.progress.binding)
            addAll(ExpressionEngine.referencedVariables(node.style.progress.expression))
        }
        listOf(
            node.visibilityExpression,
            node.style.colorExpression,
            node.style.fontSizeExpression,
        ).forEach { addAll(ExpressionEngine.referencedVariables(it)) }
    }

    fun isNodeRendered(node: StudioNode, nodes: List<StudioNode>): Boolean {
        if (!node.visible) return false
        var parentId = node.parentId
        var depth = 0
        // The depth counter stops the walk after MAX_CONTAINER_DEPTH ancestors, so a parentId
        // cycle cannot loop forever. An unchecked node beyond that depth counts as rendered.
        while (parentId != null && depth++ < MAX_CONTAINER_DEPTH) {
            // A parentId that names no node in the list means the node is not rendered.
            val parent = nodes.firstOrNull { it.id == parentId } ?: return false
            if (!parent.visible) return false
            parentId = parent.parentId
        }
        return true
    }

    fun removeStyle(document: WidgetDocument, id: String) = mapNodes(
        document.copy(styles = document.styles.filterNot { it.id == id }),
    ) { it.copy(styleId = it.styleId.takeUnless { styleId -> styleId == id }.orEmpty()) }

    fun requireValidDocument(document: WidgetDocument) {
        val issues = validateDocument(document, DataSnapshot())
        val blocking = issues.filter(StudioIssue::blocking)
        require(blocking.isEmpty()) { blocking.joinToString("\n") { it.message } }
    }

    fun resizeCanvas(document: WidgetDocument, size: Pair<Int, Int>): WidgetDocument {
        // An unchanged size returns the same instance.
        if (document.canvas.columns to document.canvas.rows == size) return document
        return StudioDocuments.resizeDocument(document, size).copy(id = document.id, title = document.title)
    }

    fun layoutDocument(doc: WidgetDocument, x: Float, y: Float): WidgetDocument {
        val placed = ArrayList<StudioNode>()
        val rootImage = !doc.canvas.responsive &&
            doc.nodes.any { it.parentId == null && it.kind == NodeKind.IMAGE && ImageNodes.fillsCanvas(it) }
        layoutChildren(doc, rootImage, placed, null, x, y, 0)
        return doc.copy(nodes = placed)
    }

    /**
     * Returns the new position and size. For example, END with position 10, oldSize 100 and
     * newSize 120 gives position 30.
     */
    fun anchorPosition(position: Float, offset: Float, oldSize: Float, newSize: Float, anchor: Anchor) = when (anchor) {
        Anchor.FREE, Anchor.START -> position to offset
        Anchor.CENTER -> position + (newSize - oldSize) / 2 to offset
        Anchor.END -> position + newSize - oldSize to offset
        // STRETCH and PROPORTIONAL never shrink a size below 1.
        Anchor.STRETCH -> position to (offset + newSize - oldSize).coerceAtLeast(1f)
        // This divides by oldSize, so oldSize must be nonzero.
        Anchor.PROPORTIONAL -> (position * newSize / oldSize) to (offset * newSize / oldSize).coerceAtLeast(1f)
    }

    fun relayoutDocument(document: WidgetDocument) =
        layoutDocument(document, document.canvas.width, document.canvas.height)
}
