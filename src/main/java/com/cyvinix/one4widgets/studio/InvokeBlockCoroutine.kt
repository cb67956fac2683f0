/*
 * Wraps a parameterless suspend block as a function that ignores its scope.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope

class InvokeBlockCoroutine(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
