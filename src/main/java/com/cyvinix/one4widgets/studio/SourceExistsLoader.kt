/*
 * Checks on the IO dispatcher whether a widget source exists and publishes the answer into a
 * Compose boolean state.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceExistsLoader(context: Context, source: StudioSource, state: MutableState<Boolean>) {
    private val appContext: Context = context

    private val source: StudioSource = source

    private val state: MutableState<Boolean> = state

    suspend fun loadExisting() {
        val exists = withContext(Dispatchers.IO, WidgetExistsCheck(appContext, source, null) as suspend CoroutineScope.() -> Boolean)
        // This runs after withContext returns, so the state is written on the caller's context,
        // not on IO.
        state.value = exists
    }
}
