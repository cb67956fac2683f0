/*
 * Saves the studio source on the IO dispatcher, then, back on the caller's context, clears the
 * loading flag and the error state.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceResetJob(
    private val context: Context,
    private val source: StudioSource,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Any?>)
{
    suspend fun run() {
        // The state updates wait until the save returns.
        withContext(Dispatchers.IO, StudioSourceSaver(context, source, null) as suspend CoroutineScope.() -> Any?)
        loadingState.value = false
        errorState.value = null
    }
}
