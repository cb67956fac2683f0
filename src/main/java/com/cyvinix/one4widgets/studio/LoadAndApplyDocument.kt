package com.cyvinix.one4widgets.studio

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndApplyDocument(private val activity: StudioEditorActivity, private val uri: Uri, private val target: String) {
    suspend fun run() {
        val result = runCatching { withContext(Dispatchers.Default) { loadImportedFont(activity, uri) } }
        val model = activity.model
        val imported = result.getOrNull()
        if (imported != null) {
            val payload = imported.first
            val name = imported.second
            // Targets starting with "style:" are committed to the document, and other targets are
            // applied as layout edits. A null from the chain returns without showing any message.
            if (target.startsWith("style:")) model.document?.copyDocument(target, payload, name)?.let(model::commitDocument) ?: return
            else model.layoutDocument?.copyDocument(target, payload, name)?.let(model::applyEdit) ?: return
        }
        // Only set when loadImportedFont threw. Its message is shown, unless the coroutine was cancelled.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it; model.setNodeErrorMessage(it.message) }
    }
}

/**
 * Imports the font file at [uri] into the studio's assets; gives its stored key and the name it
 * is shown under (the file's display name without its extension).
 */
private fun loadImportedFont(activity: StudioEditorActivity, uri: Uri): Pair<String, String> {
    val key = StudioAssets.importFont(activity, uri)
    val name = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        ?.substringBeforeLast('.')?.trim()?.take(80)?.takeIf { it.isNotEmpty() }
        ?: "Imported font"
    return key to name
}

/**
 * This document with font [key] (shown as [name]) set on [target]: "style:<id>" names a named
 * style, anything else a layer id. Null when the target is not in the document.
 */
private fun WidgetDocument.copyDocument(target: String, key: String, name: String): WidgetDocument? {
    val named = copy(fontNames = fontNames + (key to name))
    return if (target.startsWith("style:")) {
        val id = target.removePrefix("style:")
        if (styles.none { it.id == id }) return null
        named.copy(styles = styles.map { if (it.id == id) it.copy(style = it.style.copy(font = key)) else it })
    } else {
        val node = nodes.firstOrNull { it.id == target } ?: return null
        named.replace(node.copy(style = node.style.copy(font = key)))
    }
}
