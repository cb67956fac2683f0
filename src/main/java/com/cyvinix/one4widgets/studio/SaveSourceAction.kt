/*
 * Saves a StudioSource under the typed name through SourceIdSaver on the IO dispatcher. Success
 * clears the name, sets saved and shows a saved message; any other failure shows a generic error,
 * while cancellation is rethrown.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSourceAction(name: MutableState<String>, saved: MutableState<Boolean>, message: MutableState<String?>, context: Context, value: StudioSource) {
    // The name is read before switching threads, so later edits cannot change what is saved.
    val actionValue = name.value
    runCatching {
        withContext(Dispatchers.IO) {
            (SourceIdSaver(context, value, actionValue, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }.onSuccess {
        name.value = ""
        saved.value = true
        message.value = context.getString(R.string.studio_saved)
    }.onFailure {
        if (it is CancellationException) throw it
        message.value = context.getString(R.string.rt_error)
    }
}
