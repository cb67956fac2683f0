package com.cyvinix.one4widgets.studio

/** Edits of a design that the editor's actions share. */
object DocumentEditing {
    /**
     * Gives [name] to the [selection] of [document] (NameActionLambda's default action): one
     * selected layer is renamed; several top-level ones are put into a new group of that name.
     * Returns the edited design and the id of the named layer. Throws when nothing in the
     * selection is a layer of the design, or the name is blank.
     */
    @JvmStatic
    fun applyNamedSelection(document: WidgetDocument, name: String, selection: Set<String>): Pair<WidgetDocument, String> {
        require(name.isNotBlank()) { "Name is empty" }
        val members = document.nodes.filter { it.id in selection && it.parentId !in selection }
        require(members.isNotEmpty()) { "Nothing selected" }
        if (members.size == 1) {
            val node = members.first()
            return document.copy(nodes = document.nodes.map { if (it.id == node.id) it.copy(name = name) else it }) to node.id
        }
        val left = members.minOf { it.bounds.x }
        val top = members.minOf { it.bounds.y }
        val right = members.maxOf { it.bounds.x + it.bounds.width }
        val bottom = members.maxOf { it.bounds.y + it.bounds.height }
        val group = StudioNode(name = name, kind = NodeKind.GROUP, parentId = members.first().parentId, bounds = StudioBounds(left, top, right - left, bottom - top))
        val memberIds = members.map { it.id }.toSet()
        val nodes = document.nodes.flatMap { node ->
            when {
                node.id == members.first().id -> listOf(group, node.copy(parentId = group.id))
                node.id in memberIds -> listOf(node.copy(parentId = group.id))
                else -> listOf(node)
            }
        }
        return document.copy(nodes = nodes) to group.id
    }
}
