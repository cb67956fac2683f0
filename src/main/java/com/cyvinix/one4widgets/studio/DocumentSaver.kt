package com.cyvinix.one4widgets.studio

import cache.DesignCache
import kotlinx.coroutines.sync.withLock

private suspend fun saveDocument(viewModel: StudioEditorViewModel) {
    // Holding the view model's mutex orders this save with other holders; a null document saves
    // nothing.
    viewModel.mutex.withLock {
        viewModel.document?.let { document ->
            DesignCache.getCache(viewModel.getApplication()).update(document)
        }
    }
}
