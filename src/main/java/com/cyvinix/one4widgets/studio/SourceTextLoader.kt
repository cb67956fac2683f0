package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a data source's text off the main thread and publishes it to [target].
 */
suspend fun sourceTextLoader(context: Context, source: StudioSource, target: MutableState<String>) {
    // Only the read runs on IO; the state write happens on the calling dispatcher.
    target.value = withContext(Dispatchers.IO, StudioSourceLoader(context, source, null) as suspend CoroutineScope.() -> String)
}
