package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope

/** Syncs the document of [host] and reports any failure. */
internal class ValidateAndReportLambda(
    private val host: StudioEditorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any Throwable, including cancellation, is caught, and its message, which may be null, is
        // shown as a node error.
        return try {
            host.syncDocument()
            Unit
        } catch (throwable: Throwable) {
            host.setNodeErrorMessage(throwable.message)
            Unit
        }
    }
}
