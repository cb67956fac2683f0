package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudioEditorActivity.editorExport(uri: Uri) {
    // Export runs on the IO dispatcher. Both the success text and the error message are shown
    // through nodeErrorMessage.
    runCatching {
        withContext(Dispatchers.IO) {
            ExportDocumentCoroutine(this@editorExport, uri)()
        }
    }.onSuccess {
        model.nodeErrorMessage = getString(R.string.studio_exported)
    }.onFailure { error ->
        model.nodeErrorMessage = error.message
    }
}
