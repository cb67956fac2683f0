/*
 * Supplies a produceState producer that publishes null at once when disabled, and otherwise
 * publishes the result of a TimeoutWaitCoroutine run on Dispatchers.Default.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedStateUpdate(
    val enabled: Boolean,
    val settings: PendingRequest,
    val source: androidx.compose.runtime.MutableFloatState
) : suspend (androidx.compose.runtime.ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: androidx.compose.runtime.ProduceStateScope<Any?>) {
        if (!enabled) {
            scope.value = null
            return
        }
        // The 180 ms wait comes before any background work, and the state keeps its previous value
        // until the result arrives.
        delay(180L)
        @Suppress("UNCHECKED_CAST")
        scope.value = withContext(Dispatchers.Default, TimeoutWaitCoroutine(settings, source, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }
}
