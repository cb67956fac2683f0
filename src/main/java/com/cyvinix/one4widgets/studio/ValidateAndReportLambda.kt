package com.cyvinix.one4widgets.studio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Syncs the document of [host] and reports any failure. */
internal class ValidateAndReportLambda(
    private val host: StudioEditorViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the editor's onResume builds (the continuation slot of a coroutine body). */
    constructor(host: StudioEditorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(host)

    override suspend fun invoke(p1: CoroutineScope) {
        // Any Throwable but cancellation is caught, and its message, which may be null, is shown as
        // a node error.
        return try {
            host.syncDocument()
            Unit
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            host.setNodeErrorMessage(throwable.message)
            Unit
        }
    }
}
