/*
 * Runs a DocumentCheckpointJob on the IO dispatcher and, when it yields a document, commits it and
 * resets layouts and selection. It then launches an ItemsLoadJob for the current document and
 * calls onDone. Cancellation is rethrown, other exceptions become the node error message, and
 * loading is switched off in every case.
 */
package com.cyvinix.one4widgets.studio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReloadDocumentJob(
    private val editor: StudioEditorViewModel,
    private val onDone: () -> Unit,
    private val name: String?,
    private val document: WidgetDocument,
    private val componentId: String?,
    private val documentId: String?,
) {
    suspend fun run() {
        try {
            val selected = withContext(Dispatchers.IO) {
                DocumentCheckpointJob(
                    owner = editor,
                    initialName = name,
                    initialDocument = document,
                    initialComponentId = componentId,
                    initialDocumentId = documentId,
                ).run()
            }
            if (selected != null) {
                editor.setLoading(false)
                editor.commitDocument(selected)
                editor.layoutDocuments.clear()
                editor.setPrimarySelection(null)
                editor.setSelectedNodeIds(emptySet())
            }
            // Reads editor.document after any commit, so a restored document's id is the one
            // loaded.
            editor.document?.id?.let { id ->
                editor.viewModelScope.launch { ItemsLoadJob(editor, id).run() }
            }
            onDone()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            editor.setNodeErrorMessage(error.message)
        } finally {
            editor.setLoading(false)
        }
    }
}
