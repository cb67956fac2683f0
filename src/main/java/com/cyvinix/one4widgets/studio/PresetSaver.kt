/*
 * Two save paths. savePreset writes the document through StudioPackRepository on the IO
 * dispatcher, then resets the action and posts the success string through setNodeErrorMessage; any
 * exception posts its message there instead. PresetSaver expands a preset on IO, clears the
 * pending name, bumps the saved count, then passes the document to onSaved or shows the success
 * message.
 */
package com.cyvinix.one4widgets.studio

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Saves the document as a preset under the given name and reports the outcome through the model. */
suspend fun savePreset(
    action: StudioStateResetAction,
    model: StudioEditorViewModel,
    doc: WidgetDocument,
    name: String
) {
    try {
        // The write holds model.mutex, so it cannot overlap other code that locks the same mutex;
        // reset and the message run only after it returns.
        withContext(Dispatchers.IO) { model.mutex.withLock { StudioPackRepository.forContext(model.getApplication<Application>()).save(doc, name) } }
        action.reset()
        model.setNodeErrorMessage(model.getApplication<Application>().getString(R.string.studio_preset_saved))
    } catch (e: Exception) {
        model.setNodeErrorMessage(e.message)
    } finally {
        // Loading is cleared on both success and failure.
        model.setLoading(false)
    }
}

private class PresetSaver(
    private val onSaved: ((WidgetDocument) -> Unit)?,
    private val context: Context,
    private val preset: PresetMetadata,
    private val presetName: String,
    private val pendingState: MutableState<String?>,
    private val savedCount: MutableState<Int>,
    private val messageState: MutableState<String?>
) {
    /**
     * Must be called from a coroutine; the state writes below run on the caller's dispatcher once
     * expansion returns.
     */
    suspend operator fun invoke() {
        val document = withContext(Dispatchers.IO) {
            expandStudioPreset(context, preset, presetName)
        }
        pendingState.value = null
        savedCount.value++
        if (onSaved != null) onSaved(document) else messageState.value = context.getString(R.string.studio_preset_saved)
    }
}
