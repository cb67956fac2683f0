package com.cyvinix.one4widgets.studio

/**
 * This document with every reference to a data key of [keys] moved to the key it maps to: value
 * bindings, expressions ("{key}" placeholders of templates too), rule sources and operand
 * sources, and the state targets of taps ("state.x" keys rename the tap target x). Top-level,
 * per-size and component nodes are all remapped. Keys are matched whole, never as a prefix.
 */
internal fun WidgetDocument.remapDocument(keys: Map<String, String>): WidgetDocument {
    if (keys.isEmpty()) return this
    val pattern = Regex(keys.keys.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) }.let { "(?<![A-Za-z0-9_.])($it)(?![A-Za-z0-9_.])" })
    fun text(source: String) = if (source.isEmpty()) source else pattern.replace(source) { keys.getValue(it.value) }
    fun key(source: String) = keys[source] ?: source
    fun value(v: StudioValue) = v.copy(binding = key(v.binding), expression = text(v.expression), template = text(v.template))
    val stateTargets = keys.filterKeys { it.startsWith("state.") }
        .map { (from, to) -> from.removePrefix("state.") to to.removePrefix("state.") }.toMap()
    fun node(n: StudioNode) = n.copy(
        content = value(n.content),
        style = n.style.copy(progress = value(n.style.progress), colorExpression = text(n.style.colorExpression), fontSizeExpression = text(n.style.fontSizeExpression)),
        visibilityExpression = text(n.visibilityExpression),
        rules = n.rules.map { r ->
            r.copy(source = key(r.source), operandSource = key(r.operandSource),
                conditions = r.conditions.map { c -> c.copy(source = key(c.source), operandSource = key(c.operandSource)) })
        },
        tap = if (n.tap.kind in setOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE)) n.tap.copy(target = stateTargets[n.tap.target] ?: n.tap.target) else n.tap,
    )
    return copy(
        canvas = canvas.copy(backgroundExpression = text(canvas.backgroundExpression)),
        nodes = nodes.map(::node),
        sizeLayouts = sizeLayouts.map { it.copy(canvas = it.canvas.copy(backgroundExpression = text(it.canvas.backgroundExpression)), nodes = it.nodes.map(::node)) },
        components = components.map { it.copy(nodes = it.nodes.map(::node)) },
    )
}
