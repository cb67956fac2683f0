package com.cyvinix.one4widgets.studio

import android.net.Uri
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
        // Only set when loadImportedFont threw. Its message is shown.
        result.exceptionOrNull()?.let { model.showMessage(it.message) }
    }
}
