/*
 * Runs an import body at most once at a time, guarded by the busy state, and turns any
 * non-cancellation failure into a message in the error state.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import java.util.concurrent.CancellationException

suspend fun StudioImportTask(
    body: suspend () -> Unit,
    context: Context,
    busy: MutableState<Boolean>,
    error: MutableState<String?>
) {
    // Returns before setting busy, so a second call during a running import does nothing.
    if (StudioImportScreen.isBusy(busy)) return
    busy.value = true
    try {
        body()
    } catch (e: CancellationException) {
        // Cancellation is passed on, not reported as an import error
        throw e
    } catch (exception: Exception) {
        // A failure with no message falls back to the localized import-failed string.
        error.value = exception.message ?: context.getString(R.string.studio_import_failed)
    } finally {
        busy.value = false
    }
}
