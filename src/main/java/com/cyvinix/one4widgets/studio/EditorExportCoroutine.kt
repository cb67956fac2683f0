package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import android.net.Uri
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudioEditorActivity.editorExport(uri: Uri) {
    // Export runs on the IO dispatcher. Both the success text and the error message are shown
    // through nodeErrorMessage.
    runCatching {
        withContext(Dispatchers.IO) {
            exportImage(this@editorExport, uri)
        }
    }.onSuccess {
        model.nodeErrorMessage = getString(R.string.studio_exported)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        model.nodeErrorMessage = error.message
    }
}

/** The picture export ResultCallback kind 2 launches once the user chose the PNG file. */
class EditorExportCoroutine(private val activity: StudioEditorActivity, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.editorExport(uri)
}

/**
 * Draws the design being exported (StudioEditorActivity.resolveDocument) at three times its canvas
 * size, as its previews are drawn, and writes it as a PNG to the file the user chose.
 */
private fun exportImage(activity: StudioEditorActivity, uri: Uri) {
    val design = StudioEditorActivity.resolveDocument(activity)
    val base = if (design.needsHomeStyle()) FormulaUtils.loadHomeStyle(activity) else null
    val view = base?.let { FormulaUtils.applyHomeStyle(it, design) } ?: design
    val snapshot = HomeWidgetStore.buildSnapshot(activity, design, previewing = true)
    val bitmap = PreviewRenderer.renderToBitmap(
        context = activity,
        document = view,
        snapshot = snapshot,
        width = (design.canvas.width * 3).toInt(),
        height = (design.canvas.height * 3).toInt(),
        assets = PreviewRenderer.loadAssets(activity, view, snapshot),
        null,
    )
    try {
        val output = activity.contentResolver.openOutputStream(uri) ?: throw IllegalStateException("Could not open the file")
        output.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } finally {
        bitmap.recycle()
    }
}
