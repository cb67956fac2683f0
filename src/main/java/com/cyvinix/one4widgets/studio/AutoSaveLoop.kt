/*
 * Drains the editor's save-request channel, delaying non-immediate requests and writing the
 * current document to the cache under the save mutex, then reporting success or failure on the
 * main thread.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private suspend fun StudioEditorViewModel.autoSaveLoop() {
        for (immediate in saveRequests) {
            // A false request waits 350 ms so quick edits merge, while true saves at once.
            if (!immediate) delay(350)
            // Collapse requests queued in the meantime into this single save.
            while (saveRequests.tryReceive().isSuccess) {
            }
            saveMutex.withLock {
                val current = document ?: return@withLock
                try {
                    StudioCache.homeWidgetStore.getCache(appContext).saveDocument(current)
                    withContext(Dispatchers.Main) { onDocumentSaved(current) }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { onSaveFailed(e) }
                }
            }
        }
    }
