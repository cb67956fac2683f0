/*
 * Runs WidgetUpdateJob on the IO dispatcher, then increments a Compose counter state so that code
 * reading it sees a new value.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the update job and then bumps [counter]. */
internal class IncrementCounterAfterSaveLambda(
    private val context: Context,
    private val store: StudioPinRequest,
    private val counter: MutableState<Int>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, WidgetUpdateJob(context, store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // This line is reached only when the job returns normally, because an exception from
        // withContext skips the increment.
        counter.value = counter.value + 1
        return Unit
    }
}
