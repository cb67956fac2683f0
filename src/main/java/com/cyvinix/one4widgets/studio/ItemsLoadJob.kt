package com.cyvinix.one4widgets.studio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the checkpoints of the project [projectId] (newest first) into the editor's
 * [StudioEditorViewModel.checkpoints]: launched when the checkpoints dialog opens on a document
 * (WidgetDocumentSaver) and again after a checkpoint is saved, deleted or restored
 * (ReloadDocumentJob).
 */
class ItemsLoadJob(
    private val editor: StudioEditorViewModel,
    private val projectId: String,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the continuation is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(editor: StudioEditorViewModel, projectId: String, completion: Continuation<*>?) : this(editor, projectId)

    suspend fun run() {
        val items = withContext(Dispatchers.IO) {
            StudioCache.homeWidgetStore.getCache(editor.context).loadCheckpoints(projectId)
        }
        editor.checkpoints.value = items
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
