package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun designOpenTask(
    openDocumentId: Int?,
    editor: StudioEditorViewModel,
    path: String,
    familyId: String
) {
    // Loading is cleared in finally, whether opening succeeds or throws.
    try {
        val opened = withContext(Dispatchers.IO) {
            documentLoader(editor, openDocumentId, path, familyId)
        }
        val choice = withContext(Dispatchers.IO) {
            selectedIdResolver(opened, openDocumentId, editor)
        }
        // Editor state changes only after both IO steps succeed.
        editor.lastLoadedIndex.value = choice
        val (layout, result) = opened
        editor.lastLoadedDocument.value = result
        // History restarts from the loaded layout.
        editor.history = UndoHistory(layout)
        editor.applyDocument(layout)
        // The null key holds the base layout; each size layout is keyed by its id.
        editor.layoutDocuments[null] = layout
        layout.sizeLayouts.forEach { entry ->
            editor.layoutDocuments[entry.id] = layout.selectSizeLayout(entry.id)
        }
    } catch (error: Exception) {
        editor.setErrorMessage(error.message ?: "Could not open design")
    } finally {
        editor.setLoading(false)
    }
}
