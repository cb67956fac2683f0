package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The rename of the open design that StudioCallbacks kind 1 launches (its caller has set the
 * loading flag): the document, titled [title], is stored as the draft and becomes the editor's
 * document, then [resetAction] closes the rename dialog; a failure shows its message. Loading is
 * cleared on every path. [continuation] is the slot the launching Java code fills with null.
 */
class RenameDocumentTask(
    private val resetAction: () -> Any?,
    private val viewModel: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val renamed = document.copy(title = title)
            withContext(Dispatchers.IO) {
                viewModel.mutex.withLock { StudioCache.homeWidgetStore.getCache(viewModel.appContext).saveDocument(renamed) }
            }
            viewModel.commitDocument(renamed)
            resetAction()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            viewModel.setNodeErrorMessage(error.message)
        } finally {
            viewModel.isLoading = false
        }
    }
}
