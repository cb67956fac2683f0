package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadSourceInto(
    context: Context,
    source: StudioSource,
    status: MutableState<String>,
    evaluation: MutableState<EvalData?>,
    busy: MutableState<Boolean>
) {
    // The load runs on IO; the state writes below happen after it returns, with busy cleared last.
    val (message, evaluated) = withContext(Dispatchers.IO) {
        loadSource(context, source)
    }
    status.value = message
    evaluation.value = evaluated
    busy.value = false
}
