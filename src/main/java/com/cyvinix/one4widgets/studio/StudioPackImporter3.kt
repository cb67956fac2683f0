/*
 * Imports the file at a uri, reading its bytes once on the IO dispatcher and then choosing one of
 * two paths. Bytes that pass the pack check are imported as a studio pack, reported through the
 * imported widget states and a message; other bytes load as a single document. Both paths bump
 * refresh so observers reload.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun studioPackImporter3(context: Context, onImported: ((WidgetDocument) -> Unit)?, uri: Uri, importedWidgetId: MutableState<String?>, importedWidgetVersion: MutableState<Int?>, message: MutableState<String?>, refresh: MutableState<Int>) {
    val bytes = withContext(Dispatchers.IO, FileBytesLoader(context, uri, null) as suspend CoroutineScope.() -> ByteArray)
    if (withContext(Dispatchers.IO, StudioPackCheckTask(context, bytes, null) as suspend CoroutineScope.() -> Boolean)) {
        withContext(Dispatchers.IO, StudioPackImporter2(context, bytes, null) as suspend CoroutineScope.() -> StudioPack).let {
            importedWidgetId.value = it.manifest.collection.id
            importedWidgetVersion.value = 2
            message.value = context.getString(R.string.studio_pack_ready)
            refresh.value += 1
        }
    } else {
        val doc = withContext(Dispatchers.IO) { LoadDocumentCoroutine(context, bytes) }
        // Without a callback the editor opens with the document's id as project_id.
        if (onImported != null) onImported(doc)
        else context.startActivity(Intent(context, StudioEditorActivity::class.java).putExtra("project_id", doc.id))
        refresh.value += 1
    }
}
