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

/**
 * The load as ImportLauncher's kind 0 launches it: the busy flag is set by the caller already, and
 * the states come busy first.
 */
class SourceLoadContinuation(
    private val busy: MutableState<Boolean>,
    private val status: MutableState<String>,
    private val evaluation: MutableState<DataSnapshot?>,
    private val context: Context,
    private val source: StudioSource,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSourceInto(context, source, status, evaluation, busy)
}

/** The load as ImportLauncher's other kinds launch it, after they set the busy flag: busy comes last. */
class PackLoadContinuation(
    private val status: MutableState<String>,
    private val evaluation: MutableState<DataSnapshot?>,
    private val busy: MutableState<Boolean>,
    private val context: Context,
    private val source: StudioSource,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSourceInto(context, source, status, evaluation, busy)
}
