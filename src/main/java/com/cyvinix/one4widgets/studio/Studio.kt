package com.cyvinix.one4widgets.studio

/**
 * [document] with layer [id] renamed to [name] (trimmed). A name must have 1 to 120 characters
 * (the length a saved design allows); the message of the failure is shown to the user. An unknown
 * id leaves the document as it is.
 */
fun renameNode(document: WidgetDocument, id: String, name: String): WidgetDocument {
    val trimmed = name.trim()
    require(trimmed.length in 1..120) { "Enter a name of 1 to 120 characters" }
    val node = document.nodes.firstOrNull { it.id == id } ?: return document
    return document.replace(node.copy(name = trimmed))
}
