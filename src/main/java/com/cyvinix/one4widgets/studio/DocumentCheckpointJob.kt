/*
 * Performs one checkpoint operation on the cached home widget store while holding the editor's
 * mutex. It either saves the document under a name, deletes a checkpoint row, or restores one
 * through a CheckpointAction transaction. Only the restore path applies its result to the editor
 * and returns it; every other path returns null.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.sync.withLock

class DocumentCheckpointJob(
    private val owner: StudioEditorViewModel,
    private val initialName: String?,
    private val initialDocument: WidgetDocument,
    private val initialComponentId: String?,
    private val initialDocumentId: String?,
) {
    // The first non-null of name, component id and document id selects the action.
    suspend fun run(): WidgetDocument? {
        // withLock serializes checkpoint work on owner.mutex, and the return inside it releases
        // the lock once the chosen branch finishes.
        owner.mutex.withLock {
            val repository = StudioCache.homeWidgetStore.getCache(owner.context)
            return when {
                initialName != null -> {
                    repository.saveCheckpoint(initialDocument, initialName, false)
                    null
                }
                initialComponentId != null -> {
                    val id = initialDocument.id
                    synchronized(repository) {
                        // Deletes only the row whose project_id is the document's id and whose id
                        // is the component id.
                        repository.writableDatabase.delete(
                            "checkpoints",
                            "project_id=? AND id=?",
                            arrayOf(id, initialComponentId),
                        )
                    }
                    null
                }
                initialDocumentId != null -> {
                    val document = synchronized(repository) {
                        repository.runInTransaction(
                            CheckpointAction(repository, initialDocument, initialDocumentId),
                        ) as WidgetDocument
                    }
                    owner.applyDocument(document)
                    document
                }
                else -> null
            }
        }
    }
}
