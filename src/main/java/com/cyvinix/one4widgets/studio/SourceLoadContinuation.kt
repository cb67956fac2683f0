package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadSourceInto(
    context: Context,
    source: StudioSource,
    status: MutableState<String>,
    evaluation: MutableState<DataSnapshot?>,
    busy: MutableState<Boolean>
) {
    // The load runs on IO; the state writes below happen after it returns, with busy cleared last.
    val (message, evaluated) = withContext(Dispatchers.IO) {
        (StudioSourceLoadTask(context, source, null) as suspend CoroutineScope.() -> Pair<String, DataSnapshot?>)(this)
    }
    status.value = message
    evaluation.value = evaluated
    busy.value = false
}
