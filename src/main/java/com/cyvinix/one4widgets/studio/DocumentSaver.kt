package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Saves the editor's open document to the studio store; run it off the main thread. */
class DocumentSaver(private val viewModel: StudioEditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
    // Holding the view model's mutex orders this save with other holders; a null document saves
    // nothing.
    viewModel.mutex.withLock {
        viewModel.document?.let { document ->
            StudioCache.homeWidgetStore.getCache(viewModel.getApplication<android.app.Application>()).saveDocument(document)
        }
    }
    }
}
