/*
 * Opens a design for the editor by loading the document and resolving the selected index on the IO
 * dispatcher. It then resets the view model's undo history, current document and per-size layout
 * map from the draft. Cancellation is rethrown so the coroutine still stops, and any other
 * exception becomes the editor's error message. Loading is cleared in finally whatever the
 * outcome.
 */
package com.cyvinix.one4widgets.studio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun designOpenTask(
    openDocumentId: Int?,
    editor: StudioEditorViewModel,
    path: String?,
    familyId: String?
) {
    try {
        val opened = withContext(Dispatchers.IO,
            WidgetDocumentLoader(editor, openDocumentId, path, familyId, null) as suspend CoroutineScope.() -> StudioProject
        )
        val choice = withContext(Dispatchers.IO,
            SelectedIdResolver(opened, openDocumentId, editor, null) as suspend CoroutineScope.() -> Int?
        )
        editor.lastLoadedIndex.value = choice
        val (layout, result) = opened.draft to opened
        editor.lastLoadedDocument.value = result
        editor.history = UndoHistory(layout)
        editor.applyDocument(layout)
        // Key null holds the draft itself, and each size layout's id maps to that layout selected
        // from the draft, so a draft with two size layouts yields three entries.
        editor.layoutDocuments[null] = layout
        layout.sizeLayouts.forEach { entry ->
            editor.layoutDocuments[entry.id] = layout.selectSizeLayout(entry.id)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        editor.setErrorMessage(error.message ?: "Could not open design")
    } finally {
        editor.setLoading(false)
    }
}

/** The open task StudioEditorActivity launches when no design is loaded yet. */
class DesignOpenTask(
    private val editor: StudioEditorViewModel,
    private val openDocumentId: Int?,
    private val path: String?,
    private val familyId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = designOpenTask(openDocumentId, editor, path, familyId)
}
