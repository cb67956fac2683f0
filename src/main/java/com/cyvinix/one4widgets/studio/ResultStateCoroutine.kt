/*
 * Fills a produceState value with whatever AppIconLoader returns for the given key, run on the IO
 * dispatcher. The class wraps that call in the producer shape produceState expects. The state is
 * assigned once, and an exception is not caught here, so it propagates to the producer's
 * coroutine.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveStateValue(
    state: ProduceStateScope<Any?>,
    context: Context,
    stateKey: String,
) {
    state.value = withContext(Dispatchers.IO, AppIconLoader(context, stateKey, null) as suspend CoroutineScope.() -> Any?)
}

/** [resolveStateValue] as the producer produceState takes (LibraryItemRow's app icon for a package). */
class ResultStateCoroutine(
    private val context: Context,
    private val stateKey: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) = resolveStateValue(scope, context, stateKey)
}
