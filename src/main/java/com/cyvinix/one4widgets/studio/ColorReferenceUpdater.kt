/*
 * Binds a node's style colour to a colour global, or clears only the colour expression when the
 * key is empty.
 */
package com.cyvinix.one4widgets.studio

object ColorReferenceUpdater {
    /**
     * Names start with a letter and run 1 to 40 characters, so colors.a_1 matches and colors.1a
     * does not.
     */
    val colorReferencePattern = Regex("""(?:colors|globals)\.([A-Za-z][A-Za-z0-9_]{0,39})""")

    fun applyColorGlobal(document: WidgetDocument, nodeId: String, key: String): WidgetDocument {
        val node = document.nodes.first { it.id == nodeId }
        if (key.isEmpty()) {
            return document.replace(node.copy(style = node.style.copy(colorExpression = "")))
        }
        val global = document.globals.first { it.key == key && it.type == GlobalType.COLOR }
        // An unparsable value keeps the node's current colour while the expression and source
        // still change.
        val color = runCatching { StudioEditorHelpers.parseGlobalValue(GlobalType.COLOR, global.value.literal).asColor() }.getOrNull()
        return document.replace(
            node.copy(
                style = node.style.copy(
                    color = color ?: node.style.color,
                    colorSource = StudioColorSource.CUSTOM,
                    colorExpression = "colors.$key",
                ),
            ),
        )
    }
}
