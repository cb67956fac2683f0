package com.cyvinix.one4widgets.studio

import android.app.Application
import com.cyvinix.one4widgets.studio.StudioPackRepository

class WidgetSaveJob(
    private val viewModel2: StudioEditorViewModel,
    private val widgetDocument: WidgetDocument?,
) {
    suspend fun run() {
        // Saves run one at a time under the view model's mutex; the finally block releases it even
        // on cancellation.
        viewModel2.mutex.lock()
        try {
            if (widgetDocument != null) {
                // A failed save is ignored.
                runCatching {
                    StudioPackRepository.getInstance(viewModel2.getApplication<Application>())
                        .save(widgetDocument)
                }
            }
        } finally {
            viewModel2.mutex.unlock(null)
        }
        viewModel2.saveJob.cancel(null)
    }
}
