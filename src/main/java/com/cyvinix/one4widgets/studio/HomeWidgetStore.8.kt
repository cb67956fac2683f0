package com.cyvinix.one4widgets.studio

import evaluation.EvalBudget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HomeWidgetStore {
    @Volatile
    @JvmField
    var idCounter = 0L

    @JvmStatic
    fun setNodeText(font: String?, node: StudioNode): StudioNode = when (node.kind) {
        // Clearing textStyleId detaches the node from its named text style. A null font only
        // throws for TEXT nodes.
        NodeKind.TEXT -> node.copy(textStyleId = "", style = node.style.copy(font = font!!))
        else -> node
    }

    @JvmStatic
    fun formatDate(locale: Locale, date: Date, pattern: String): String =
        SimpleDateFormat(pattern, locale).format(date)

    @JvmStatic
    fun formatDateUsing(locale: Locale, date: Date, pattern: String): String =
        SimpleDateFormat(pattern, locale).format(date)

    @JvmStatic
    fun replaceNamedStyle(
        doc: WidgetDocument,
        id: String,
        style: StudioStyle,
        name: String?,
    ): WidgetDocument {
        val existing = requireNotNull(doc.styles.firstOrNull { it.id == id })
        // Text-scoped styles are linked through textStyleId and others through style.styleId, so
        // only the matching kind of link is rewritten.
        val textScope = existing.scope == StyleScope.TEXT
        return mapNodes(doc.copy(styles = doc.styles.map { if (it.id == id) it.copy(style = style, name = name ?: it.name) else it })) { node ->
            when {
                textScope && node.textStyleId == id -> node.copy(textStyle = style, textStyleId = id)
                !textScope && node.style.styleId == id -> node.copy(style = style.copy(styleId = id))
                else -> node
            }
        }
    }

    @JvmStatic
    fun hasMediaNodes(doc: WidgetDocument): Boolean =
        (doc.nodes + doc.sizeLayouts.flatMap { it.nodes } + doc.components.flatMap { it.nodes }).any {
            (it.kind == NodeKind.IMAGE && it.content.binding == "music.art") ||
                    PaletteColorizer.needsPalette(it)
        }

    @JvmStatic
    fun resolveGlobals(doc: WidgetDocument, snapshot: DataSnapshot, budget: EvalBudget, issues: MutableList<StudioIssue>): DataSnapshot {
        val cache = snapshot.typed.toMutableMap()
        val visiting = mutableSetOf<String>()
        doc.states.forEach { state ->
            if (!cache.containsKey("state.${state.key}")) {
                runCatching { StudioEditorHelpers.parseGlobalValue(state.type, state.value.literal) }
                    .onSuccess { cache["state.${state.key}"] = it }
                    .onFailure { issues += StudioIssue(it.message.orEmpty(), path = "state:${state.key}") }
            }
        }
        // Each failing global is recorded and skipped; the shared cache lets later globals reuse
        // earlier results.
        doc.globals.forEach { global ->
            runCatching { resolveGlobalValue(cache, doc, snapshot, visiting, budget, "globals.${global.key}") }
                .onFailure { issues += StudioIssue(it.message.orEmpty(), path = "global:${global.key}") }
        }
        return snapshot.copy(typed = cache)
    }

    // Fits the canvas into the given size; responsive canvases and full-bleed root images fill it entirely.
    @JvmStatic
    fun computeCanvasFit(doc: WidgetDocument, width: Float, height: Float): StudioViewport {
        // Example: a 200×100 canvas in a 400×400 area gives scale min(2, 4) = 2. The floor keeps a
        // zero-sized area from producing a zero scale.
        val scale = minOf(width / doc.canvas.width, height / doc.canvas.height).coerceAtLeast(0.0001f)
        val full = doc.canvas.responsive || doc.nodes.any { it.parentId == null && it.kind == NodeKind.IMAGE && FormulaUtils.isFullBleed(it) }
        // In the fitted case, the leftover space is split by the anchor. With anchor y = 0.5, the
        // y offset is (400 − 200) × 0.5 = 100.
        return if (full) StudioViewport(width / scale, height / scale, scale, 0f, 0f)
        else StudioViewport(doc.canvas.width, doc.canvas.height, scale, ((width - doc.canvas.width * scale) * doc.canvas.contentAnchor.x), ((height - doc.canvas.height * scale) * doc.canvas.contentAnchor.y))
    }

    @JvmStatic
    fun resolveGlobalsQuietly(doc: WidgetDocument, base: DataSnapshot, budget: EvalBudget): DataSnapshot =
        resolveGlobals(doc, base, budget, mutableListOf())

    @JvmStatic
    fun copyTextStyle(target: StudioStyle, from: StudioStyle): StudioStyle = target.copy(
        font = from.font, fontSize = from.fontSize, bold = from.bold, styleId = "",
        letterSpacing = from.letterSpacing, lineSpacing = from.lineSpacing,
        weight = from.weight, italic = from.italic,
    )

    // Resolves a globals./colors. reference into the cache; the visiting set detects reference cycles.
    @JvmStatic
    fun resolveGlobalValue(
        cache: MutableMap<String, FormulaValue>,
        doc: WidgetDocument,
        base: DataSnapshot,
        visiting: MutableSet<String>,
        budget: EvalBudget,
        reference: String,
    ): FormulaValue {
        // A cached entry wins, so states and already-resolved globals are not evaluated again.
        cache[reference]?.let { return it }
        // The delimiter-missing value is the whole reference, so "globals.accent" splits into
        // "globals" and "accent", while a bare "accent" gives "accent" for both parts and never
        // matches a global.
        val kind = reference.substringBefore('.', reference)
        val name = reference.substringAfter('.', reference)
        // Only globals. and colors. prefixes map to declared globals; any other reference is
        // handed to the expression engine against the current cache.
        val global = doc.globals.firstOrNull { it.key == name && kind in listOf("globals", "colors") }
            ?: return ExpressionEngine.resolveValue(reference, base.copy(typed = cache))
        // add returns false when the key is already on the current resolution path, which means a
        // cycle, and require then throws.
        require(visiting.add(global.key)) { "Global reference cycle at ${global.name}" }
        val value = try {
            val decl = global.value
            try {
                when {
                    decl.expression.isNotBlank() -> ExpressionEngine.evaluate(
                        ExpressionEngine.parse(decl.expression), base, budget
                    ) { resolveGlobalValue(cache, doc, base, visiting, budget, it) }

                    decl.binding.isNotBlank() -> resolveGlobalValue(cache, doc, base, visiting, budget, decl.binding)
                    else -> StudioEditorHelpers.parseGlobalValue(global.type, decl.literal)
                }
            } catch (error: ColumnSyntaxException) {
                // Only "Unavailable value" errors fall back to the declared fallback; any other
                // syntax error propagates.
                if (!error.message.orEmpty().startsWith("Unavailable value")) throw error
                StudioEditorHelpers.parseGlobalValue(global.type, decl.fallback)
            }
        } finally {
            // Removing the key even on failure keeps a failed global from later being reported as
            // a cycle.
            visiting -= global.key
        }
        // A value of the wrong type is never cached.
        require(value.type == global.type) { "${global.name} needs ${global.type.name.lowercase()}" }
        cache["globals.${global.key}"] = value
        // Colors are stored under both prefixes, so colors.x and globals.x hit the same cache
        // entry.
        if (global.type == GlobalType.COLOR) cache["colors.${global.key}"] = value
        return value
    }

    @JvmStatic
    fun validateDocument(doc: WidgetDocument, snapshot: DataSnapshot): List<StudioIssue> {
        val issues = ArrayList<StudioIssue>()
        runCatching { WidgetDesignCodec.validateDocument(doc) }
            .onFailure { issues.add(StudioIssue(it.message ?: "Invalid design")); return issues }
        // Each size layout is validated as its own document with the layouts removed, so recursion
        // stops after one level; its messages are prefixed with the layout name.
        if (doc.sizeLayouts.isNotEmpty()) {
            issues.addAll(validateDocument(doc.copy(sizeLayouts = emptyList()), snapshot))
            doc.sizeLayouts.forEach { layout ->
                issues.addAll(validateDocument(
                    doc.copy(canvas = layout.canvas, nodes = layout.nodes, sizeLayouts = emptyList()),
                    snapshot
                ).map { it.copy(message = "${layout.name}: ${it.message}", layoutId = layout.id) })
            }
            return issues
        }
        val types = ExpressionEngine.types(doc)
        // Keys are stripped of their prefix, so globals.a and colors.a both count as a dependency
        // on "a".
        val dependencies = doc.globals.associate { global ->
            val refs = (ExpressionEngine.referencedVariables(global.value.expression) + global.value.binding)
                .filter { it.startsWith("globals.") || it.startsWith("colors.") }
                .map { it.substringAfter('.') }
            global.key to refs
        }
        val visiting = mutableSetOf<String>()
        val visited = mutableSetOf<String>()
        doc.globals.forEach { global ->
            runCatching { checkGlobalCycle(visiting, visited, dependencies, global.key) }
                .onFailure { issues.add(StudioIssue(it.message.orEmpty(), path = "global:${global.key}")) }
            validateExpression(issues, global.value.expression, global.type, null, "global:${global.key}", types)
            validateValue(issues, global.value, global.type, null, "global:${global.key}", types)
            if (global.value.expression.isBlank() && global.value.binding.isBlank()) {
                runCatching { StudioEditorHelpers.parseGlobalValue(global.type, global.value.literal) }
                    .onFailure { issues.add(StudioIssue(it.message.orEmpty(), path = "global:${global.key}")) }
            }
        }
        doc.states.forEach { state -> runCatching { StudioEditorHelpers.parseGlobalValue(state.type, state.value.literal) }.onFailure { issues.add(StudioIssue(it.message.orEmpty(), path = "state:${state.key}")) } }
        validateExpression(issues, doc.canvas.backgroundExpression, GlobalType.COLOR, null, "background", types)
        validateNodes(doc, issues, doc.nodes, types)
        doc.components.forEach { component ->
            val componentTypes = LinkedHashMap(types + component.inputs.associate { "inputs.${it.key}" to it.type } +
                component.states.associate { "state.${it.key}" to it.type })
            // Component defaults are checked without a node id, then each matching instance is
            // checked with its own inputs.
            validateComponentInputs(component, componentTypes, issues, emptyMap(), null)
            doc.nodes.filter { it.kind == NodeKind.COMPONENT && it.component.id == component.id && it.component.version == component.version }.forEach { node ->
                validateComponentInputs(component, componentTypes, issues, node.component.inputs, node.id)
            }
            validateNodes(doc, issues, component.nodes, componentTypes)
        }
        doc.nodes.filter { it.kind == NodeKind.COMPONENT }.forEach { node ->
            val component = doc.components.first { it.id == node.component.id && it.version == node.component.version }
            component.states.forEach { stateInput ->
                if (doc.states.none { it.key == node.component.stateKeys[stateInput.key] && it.type == stateInput.type }) {
                    issues.add(StudioIssue("Choose a matching block state", nodeId = node.id, path = "component input"))
                }
            }
        }
        val resolved = resolveGlobals(doc, snapshot, EvalBudget(steps = 11), issues)
        validateNodeExpressions(issues, doc.nodes, resolved)
        if (doc.canvas.backgroundExpression.isNotBlank()) {
            ExpressionEngine.evaluateWithBudget(doc.canvas.backgroundExpression, resolved)
                .onFailure { if ("Unavailable value" !in it.message.orEmpty()) issues.add(StudioIssue(it.message.orEmpty(), path = "background")) }
        }
        doc.nodes.filter { it.kind == NodeKind.COMPONENT }.forEach { node ->
            val component = doc.components.first { it.id == node.component.id && it.version == node.component.version }
            validateNodeExpressions(issues, component.nodes, resolveComponentInputsWithDefaults(component, node.component, resolved, issues, node.id))
        }
        val rendered = resolveDocument(doc, resolved)
        val allNodes = ArrayList<ResolvedNode>()
        collectVisibleNodes(rendered, allNodes, null, StudioTransform(), 1f, false, 0)
        allNodes.forEach { node ->
                val b = node.bounds()
                // The right and bottom edges get 0.5 of slack; the left and top edges do not.
                if (b.x < 0f || b.y < 0f || b.x + b.width > doc.canvas.width + 0.5f || b.y + b.height > doc.canvas.height + 0.5f) {
                    issues.add(StudioIssue("${node.node.name} extends beyond the canvas", node.node.id, "position", code = IssueCode.OFF_CANVAS))
                }
            }
        if (doc.nodes.isEmpty()) issues.add(
            StudioIssue("Add at least one layer before placing the widget", path = "canvas")
        )
        // Only top-level nodes count toward this limit.
        if (doc.nodes.size > 70) issues.add(StudioIssue("A simpler scene will update faster", code = IssueCode.TOO_COMPLEX))
        // Currency sources are exempt from both URL checks.
        doc.sources.filter { it.enabled && it.url.isBlank() && it.kind != SourceKind.CURRENCY }.forEach { source ->
            issues.add(
                StudioIssue(
                    "Add a URL for ${source.name}",
                    path = "sources"
                )
            )
        }
        doc.sources.filter { it.enabled && it.kind != SourceKind.CURRENCY && !DesignValidator.isSafeUrl(it.url) }.forEach { source ->
            issues.add(
                StudioIssue(
                    "Use an HTTPS URL without credentials for ${source.name}",
                    path = "sources"
                )
            )
        }
        // Fallbacks are checked for every source, including disabled ones.
        doc.sources.forEach { source -> source.fields.forEach { field ->
            runCatching { StudioEditorHelpers.parseGlobalValue(field.type, field.fallback) }
                .onFailure { issues.add(StudioIssue("${source.name} · ${field.key}: ${it.message.orEmpty()}", path = "sources")) }
        } }
        return issues.toList()
    }
}
