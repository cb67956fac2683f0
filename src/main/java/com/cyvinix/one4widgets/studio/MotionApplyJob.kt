package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class MotionApplyJob(
    private val controller: SurfaceThemeController,
    private val request: PendingRequest,
    private val maximumSeconds: Long,
    private val maximumBytes: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = withContext(Dispatchers.IO) {
                VideoFrameExtractor(controller, request, maximumSeconds, maximumBytes)
            }
            SurfaceThemeController.applySurface(controller, result, request.documentId, request.layoutId)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Falls back to the generic invalid-motion string when the exception has no message.
            controller.onSaved(error.message ?: controller.context.getString(R.string.studio_motion_invalid))
        } finally {
            // This runs on success, failure and cancellation, so importing is always cleared.
            controller.importing = false
        }
    }
}
