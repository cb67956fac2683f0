/*
 * Runs an action on the IO dispatcher while holding the holder's seq mutex, so actions started
 * this way execute one at a time. Loading is raised for the whole run and cleared in finally, even
 * on failure. Cancellation is rethrown, and other failures set an error message, with fallback
 * text when the exception has no message.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.studio.StudioViewModel as EditorModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SerializedActionCoroutine(
    private val holder: EditorModel,
    private val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.seq.withLock {
            holder.setLoading(true)
            try {
                withContext(Dispatchers.IO, InvokeBlockCoroutine(action))
            } catch (failure: Exception) {
                if (failure is CancellationException) throw failure
                holder.setErrorMessage(failure.message ?: "Could not finish this action")
            } finally {
                holder.setLoading(false)
            }
        }
    }
}
