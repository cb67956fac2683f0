/*
 * Adds the editor's document as a Studio widget. If syncDocument returns true, it reloads the
 * document and stops there. Otherwise it saves the document with DocumentSaver and asks
 * PinStudioWidgetRequest to pin the widget, both on the IO dispatcher. A refused pin or a failure
 * shows an error, and loading is always cleared at the end.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adds [document] as a Studio widget and reports failures through [host]. */
internal class AddStudioWidgetLambda(
    private val host: StudioEditorViewModel,
    private val document: WidgetDocument,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // A true result reloads the document and returns early, but the finally block still
            // runs, so loading is cleared on this path too.
            if (host.syncDocument()) {
                StudioEditorViewModel.loadDocument(host, document)
                return Unit
            }
            withContext(Dispatchers.IO, DocumentSaver(host))
            val pinRequestAccepted = withContext(Dispatchers.IO, PinStudioWidgetRequest(host, document, null) as suspend CoroutineScope.() -> Boolean)
            if (!pinRequestAccepted) {
                host.setErrorMessage("Add Studio from your launcher's widget picker")
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from being shown as an error message and lets the
            // coroutine stop normally.
            throw e
        } catch (e: Exception) {
            host.setErrorMessage(e.message ?: "Could not add widget")
        } finally {
            host.setLoading(false)
        }
        return Unit
    }
}
