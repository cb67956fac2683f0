package com.cyvinix.one4widgets.studio

import android.net.Uri

/**
 * Writes the design being exported (the editor's cached document, else the draft of the project
 * named for export) to [uri] as a design archive. Throws when the design is gone or the target
 * cannot be opened; run it off the main thread.
 */
class ExportDocumentCoroutine(private val activity: StudioEditorActivity, private val uri: Uri) {
    operator fun invoke() {
        val document = StudioEditorActivity.resolveDocument(activity)
        val output = activity.contentResolver.openOutputStream(uri, "wt")
            ?: throw IllegalStateException("Could not open the export file")
        output.use { StudioAssets.writeDesignArchive(activity, document, it) }
    }
}
