/*
 * Saves the editor's model through DocumentSaver on the Default dispatcher and closes the activity
 * only when the save succeeds; EditorModelLoader wraps that run as a suspend function of a
 * CoroutineScope that ignores its scope argument.
 */
package com.cyvinix.one4widgets.studio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StudioEditorActivity.loadEditorModel() {
    val result = runCatching {
        withContext(Dispatchers.Default) {
            DocumentSaver(model).save()
        }
    }
    if (result.isSuccess) {
        finish()
    }
    // Cancellation is rethrown so the coroutine still stops, while any other failure becomes the
    // model's node error message and the activity stays open.
    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error
        model.setNodeErrorMessage(error.message)
    }
}

/** The save-and-close run StudioEditorActivity.beginExport launches. */
class EditorModelLoader(
    private val activity: StudioEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadEditorModel()
}
