/*
 * Runs a document export for the editor activity and reports the outcome through the activity's
 * model. The export runs on the Default dispatcher. Success shows the exported string. A failure
 * shows its exception's message, except that cancellation is rethrown so the calling coroutine
 * still ends.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportDocumentTask(private val activity: StudioEditorActivity, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = runCatching { withContext(Dispatchers.Default) { ExportDocumentCoroutine(activity, uri)() } }
        val model = activity.model
        if (result.isSuccess) model.showMessage(activity.getString(R.string.studio_exported))
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it; model.showMessage(it.message) }
    }
}

