/*
 * Runs a bitmap loader on the IO dispatcher and hands its result, error message and end of saving
 * to the editor view model, but only while requestId still equals host.zoomHint. The class wraps
 * the same work as a suspend lambda over a CoroutineScope.
 */
package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Results of an outdated request (requestId no longer current) are dropped.
suspend fun applyImportJob(
    requestId: Int,
    host: StudioEditorViewModel,
    load: () -> Bitmap?,
) {
    try {
        val bitmap = withContext(Dispatchers.IO) {
            load()
        }
        if (requestId == host.zoomHint) host.lastSavedDocument.value = bitmap
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it never becomes an error message.
        throw error
    } catch (error: Exception) {
        if (requestId == host.zoomHint) host.setErrorMessage(error.message)
    } finally {
        // Clears isSaving after success, failure or cancellation, for the current request only.
        if (requestId == host.zoomHint) host.isSaving = false
    }
}

/** The job StudioViewModelActions variant 3 launches: the wallpaper picture that [load] reads. */
class ApplyImportJob(
    private val requestId: Int,
    private val host: StudioEditorViewModel,
    private val load: () -> Bitmap?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyImportJob(requestId, host, load)
}
