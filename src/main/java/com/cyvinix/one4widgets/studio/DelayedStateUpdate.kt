package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedStateUpdate(
    val enabled: Boolean,
    val settings: PendingRequest,
    val source: W.Y_2
) : suspend (W.g0_2<Any?>) -> Unit {
    override suspend fun invoke(scope: W.g0_2<Any?>) {
        // When disabled, the result is cleared immediately. Otherwise the update waits 180 ms,
        // then computes on Dispatchers.Default.
        if (!enabled) {
            scope.value = null
            return
        }
        delay(180L)
        scope.value = withContext(Dispatchers.Default, TimeoutWaitCoroutine(settings, source))
    }
}
