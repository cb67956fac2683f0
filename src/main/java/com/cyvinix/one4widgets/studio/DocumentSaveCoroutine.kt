package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Saves the model off the main thread, then offers a file picker for export, or reports the error.
 */
class DocumentSaveCoroutine(
    private val activity: StudioEditorActivity,
    private val document: WidgetDocument,
    private val overwrite: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        
            val saveResult: Result<Unit> =
                                                try {
                    // Any failure of the save other than cancellation becomes a failed Result, so its message reaches the
                    // model below.
                    Result.success(withContext(Dispatchers.IO, DocumentSaver(activity.model)))
                } catch (ce: CancellationException) {
                    throw ce
                } catch (th: Throwable) {
                    Result.failure(th)
                }
            if (saveResult.isSuccess) {
                          activity.cachedDocument = document
                activity.exportProjectId = document.id
                // Keep only letters, digits, spaces, underscores and hyphens for the suggested file name.
                val sanitized: String = Pattern.compile("[^\\p{L}\\p{N} _-]").matcher(document.title).replaceAll("").take(80)
                // The title is cut to 80 characters after filtering, e.g. "My: Widget!" gives "My
                // Widget"; a blank result falls back to "Widget".
                val pickerAvailable: Boolean = FormulaUtils.tryLaunch(pickerRequest(overwrite
                            , activity, if (sanitized.isBlank()) "Widget"
                        else sanitized))
                if (!pickerAvailable) {
                    activity.model.setNodeErrorMessage(activity.getString(R.string.studio_picker_unavailable))
                }
            }
            
            val exportFailure: Throwable? = saveResult.exceptionOrNull()
            // Only a failed save reaches this; the picker is then never launched.
            if (null != exportFailure) {
                activity.model.setNodeErrorMessage(exportFailure.message)
            }
    }
}

/**
 * Opens the file picker of the export: the picture ("Export image", [image] true) or the design
 * archive ("Export design"), suggesting [name] with the file's extension.
 */
private fun pickerRequest(image: Boolean, activity: StudioEditorActivity, name: String): () -> Unit = {
    if (image) activity.pngLauncher.launch("$name.png") else activity.zipLauncher.launch("$name.zip")
}
