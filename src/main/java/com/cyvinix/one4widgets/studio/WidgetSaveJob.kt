/*
 * Saves the widget document to the home-widget cache while holding the view model's mutex, which
 * orders it with other holders of that mutex, and then cancels the view model's save job.
 */
package com.cyvinix.one4widgets.studio

import android.app.Application
import kotlin.coroutines.cancellation.CancellationException

class WidgetSaveJob(
    private val viewModel2: StudioEditorViewModel,
    private val widgetDocument: WidgetDocument?,
) {
    suspend fun run() {
        viewModel2.mutex.lock()
        try {
            if (widgetDocument != null) {
                // A failed save shows its message; cancellation propagates.
                runCatching {
                    StudioCache.homeWidgetStore.getCache(viewModel2.getApplication<Application>())
                        .saveDocument(widgetDocument)
                }.onFailure {
                    if (it is CancellationException) throw it
                    if (it is Exception) viewModel2.onSaveFailed(it)
                }
            }
        } finally {
            // Unlocking in finally releases the mutex even when a cancellation is rethrown.
            viewModel2.mutex.unlock(null)
        }
        // Reached only after a normal return, so a rethrown cancellation skips it.
        viewModel2.saveJob.cancel(null)
    }
}
