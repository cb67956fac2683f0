/*
 * Imports a clip or image chosen for a document's canvas surface and writes the result into the
 * document. startImport refuses to start while an import runs or a request is pending; otherwise
 * it records the document id and selected layout, sets isProcessing and launches a
 * MotionImportCoroutine in the given scope with this controller. cancelImport stops that job,
 * closes the pending request's source and clears the request. applySurface first checks with
 * matchesDocument that the same document and layout are still selected, then stores the imported
 * asset and frames through onDocumentChange. Both mutableStateOf fields are Compose state, so
 * writes through themeState and importing are seen by readers of pendingRequest and isProcessing.
 */
package com.cyvinix.one4widgets.studio

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as AppScope

class SurfaceThemeController(
    val context: Application,
    val scope: AppScope,
    private val documentState: EditorActionHandler,
    private val projectState: EditorActionHandler,
    private val onDocumentChange: StudioStateSetter,
    val onSaved: StudioStateSetter,
) {
    /** The clip waiting for the user to pick its start and end; the clip sheet's "use clip" takes it. */
    val pendingRequest = mutableStateOf<PendingRequest?>(null)
    /**
     * Delegates to pendingRequest, so reading or assigning it reads or sets that state's value.
     */
    private var themeState by pendingRequest
    /** True while a clip is being imported or trimmed. */
    val isProcessing = mutableStateOf(false)
    var importing by isProcessing
    /**
     * Handle of the running import; trimJob reads and writes this same field.
     */
    private var themeJob: Job? = null

    /** The running import or trim, cancelled by [cancelImport]. */
    var trimJob: Job?
        get() = themeJob
        set(job) {
            themeJob = job
        }

    fun setProcessing(processing: Boolean) {
        importing = processing
    }

    fun startImport(fromCache: Boolean, uri: Uri) {
        // A new import is ignored while one is running or while a clip still waits for its start
        // and end.
        if (importing || themeState != null) return
        val document = documentState.model.document ?: return
        // Without a document or its id nothing changes and importing stays false.
        val documentId = document.id ?: return
        // The layout id may be null; it is captured now so that the finished result can be matched
        // against the current selection.
        val layoutId = projectState.model.selectedSizeLayoutId
        importing = true
        themeJob = scope.launch {
            MotionImportCoroutine(
                uri = uri,
                fromCache = fromCache,
                controller = this@SurfaceThemeController,
                documentId = documentId,
                layoutId = layoutId,
            )()
        }
    }

    fun cancelImport() {
        themeJob?.cancel()
        // The pending source is closed before the request is dropped, so it is not left open.
        themeState?.source?.close()
        themeState = null
    }

    /**
     * Both ids must match, and a null layout id matches only a null selection.
     */
    fun matchesDocument(documentId: String, layoutId: String?): Boolean =
        documentState.model.document?.id == documentId && projectState.model.selectedSizeLayoutId == layoutId

    companion object {
        @JvmStatic
        fun applySurface(
            controller: SurfaceThemeController,
            imported: BackgroundImport,
            documentId: String,
            layoutId: String?,
        ) {
            // A result that finishes after the user switched document or layout is discarded.
            if (!controller.matchesDocument(documentId, layoutId)) return
            val document = controller.documentState.model.document ?: return
            // Applying a surface always turns off the home's wallpaper glass. The surface counts
            // as animated only with two or more frames, so a single frame gives a still image.
            controller.onDocumentChange(
                document.copy(
                    canvas = document.canvas.copy(
                        surface = document.canvas.surface.copy(
                            // Glass surfaces stay glass; any other kind becomes a photo surface.
                            kind = if (document.canvas.surface.kind == SurfaceKind.GLASS) {
                                SurfaceKind.GLASS
                            } else {
                                SurfaceKind.PHOTO
                            },
                            asset = imported.asset,
                            frames = imported.frames as List<String>,
                            animated = imported.frames.size >= 2,
                            frameMillis = imported.frameMillis,
                        ),
                    ),
                    home = document.home.copy(wallpaperGlass = false),
                ),
            )
        }
    }
}
