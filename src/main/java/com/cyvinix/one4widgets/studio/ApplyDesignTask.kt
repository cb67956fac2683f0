/*
 * Loads the document into the view model and calls onApplied only if that succeeds; an exception
 * becomes an error message, and loading is cleared in every case.
 */
package com.cyvinix.one4widgets.studio

class ApplyDesignTask(
    private val studioViewModel: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val onApplied: () -> Unit,
) {
    suspend fun run() {
        try {
            studioViewModel.loadDocument(document)
            onApplied()
        } catch (e: Exception) {
            studioViewModel.setErrorMessage(e.message ?: "Could not apply design")
        } finally {
            studioViewModel.setLoading(false)
        }
    }
}
