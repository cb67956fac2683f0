package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * SurfaceThemeController.startImport's import of a picked surface, written from its call (no file
 * shows it): with [fromCache] the clip is copied into the cache (MotionVideoImport) and waits as
 * the pending request for the clip sheet's start and length; otherwise the GIF or still
 * (AnimatedGifLoader) becomes the surface at once.
 */
internal class MotionImportCoroutine(
    private val uri: Uri,
    private val fromCache: Boolean,
    private val controller: SurfaceThemeController,
    private val documentId: String,
    private val layoutId: String?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        try {
            if (fromCache) {
                val handle = kotlin.jvm.internal.Ref.ObjectRef<TempFileHandle>()
                withContext(Dispatchers.IO, MotionVideoImport(handle, controller, uri, null) as suspend CoroutineScope.() -> Unit)
                controller.pendingRequest.value = PendingRequest(handle.element, documentId, layoutId)
            } else {
                val imported = withContext(Dispatchers.IO, AnimatedGifLoader(controller, uri, null) as suspend CoroutineScope.() -> BackgroundImport)
                SurfaceThemeController.applySurface(controller, imported, documentId, layoutId)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            controller.onSaved(error.message ?: controller.context.getString(R.string.studio_motion_invalid))
        } finally {
            controller.importing = false
        }
    }
}
