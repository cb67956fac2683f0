package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import java.io.File

/**
 * The model operation StudioProjectResultHandler's kind 0 runs when the export destination comes
 * back: copies the built pack [file] (the model's pending file) to [destination], then deletes
 * it, whether or not the copy worked. The done notice goes through the error-message state, as
 * other studio notices do. [dirty] is the model's flag read with the pending file; nothing in the
 * tree says what the export does with it, so it is only kept.
 */
class ExportPackJob(
    private val model: StudioViewModel,
    @Suppress("unused") private val dirty: Boolean,
    private val destination: Uri,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = model.context
        try {
            val output = context.contentResolver.openOutputStream(destination)
                ?: error("Could not open the export destination")
            output.use { out -> file.inputStream().use { it.copyTo(out) } }
            model.setErrorMessage(context.getString(R.string.studio_exported))
        } finally {
            file.delete()
        }
    }
}
