package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSourceInto(
    context: Context,
    source: StudioSource,
    editor: StudioEditorViewModel,
    loadingState: MutableState<Boolean>,
) {
    // runCatching inside the IO block turns a load failure into a Result instead of a throw. The
    // loading flag is cleared whether the load succeeds or fails.
    withContext(Dispatchers.IO) {
        runCatching { StudioRepository.loadSource(context, source) }
    }.onFailure { editor.setNodeErrorMessage(context.getString(R.string.loc_network_error)) }
    loadingState.value = false
}
