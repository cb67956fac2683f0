/*
 * Runs the source loader on the IO dispatcher and turns any failure into one network-error message
 * on the editor. The loading flag is cleared after either outcome.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSourceInto(
    context: Context,
    source: StudioSource,
    editor: StudioEditorViewModel,
    loadingState: MutableState<Boolean>,
) {
    withContext(Dispatchers.IO) {
        // getOrThrow turns a failed Result into a thrown exception, so a thrown error and a
        // returned failure share the single onFailure handler.
        runCatching { (StudioSourceLoader2(context, source, null) as suspend CoroutineScope.() -> Result<Unit>)(this).getOrThrow() }
    }.onFailure { editor.setNodeErrorMessage(context.getString(R.string.loc_network_error)) }
    loadingState.value = false
}
