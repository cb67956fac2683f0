package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.launch

/**
 * Kinds/members of SurfaceThemeController that no file of the program constructs or calls, moved
 * verbatim; left out of the build (README). startImport (no file calls it; it launches a
 * MotionImportCoroutine, which no file declares) is here.
 */
class SurfaceThemeControllerUncalled {
    fun startImport(fromCache: Boolean, uri: Uri) {
        // Only one import runs at a time. A start while importing, or while a request is pending,
        // is ignored.
        if (importing || themeState != null) return
        // Without a document or document id, nothing starts and importing stays false.
        val document = documentState.model.document ?: return
        val documentId = document.id ?: return
        // The ids are captured now so that applySurface can check the result against the editor
        // state at arrival.
        val layoutId = projectState.model.selectedSizeLayoutId
        // This is set before launching so that calls made before the coroutine runs return early.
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
}
