package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PresetSaver(
    private val onSaved: ((WidgetDocument) -> Unit)?,
    private val context: Context,
    private val preset: PresetMetadata,
    private val presetName: String,
    private val pendingState: MutableState<String?>,
    private val savedCount: MutableState<Int>,
    private val messageState: MutableState<String?>
) {
    suspend operator fun invoke() {
        // If expansion throws, the pending value and the counter stay unchanged, because they are
        // updated only after it returns.
        val document = withContext(Dispatchers.IO) {
            expandStudioPreset(context, preset, presetName)
        }
        pendingState.value = null
        savedCount.value++
        if (onSaved != null) onSaved(document) else messageState.value = context.getString(R.string.studio_preset_saved)
    }
}
