/*
 * Announces the latest deleted layer or group in a snackbar, undoes the deletion if the user taps
 * Undo, and then clears that pending feedback.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R

class UndoDeleteTask(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val studioViewModel: StudioEditorViewModel,
    private val selectedLayerState: MutableState<DeletedLayerFeedback?>,
) {
    suspend fun run() {
            // Nothing to announce when no deletion is pending.
            val deletedLayer = selectedLayerState.value ?: return
            val message = if (deletedLayer.group) {
                context.getString(R.string.studio_group_deleted, deletedLayer.name)
            } else {
                context.getString(R.string.studio_layer_deleted, deletedLayer.name)
            }
            val actionLabel = context.getString(R.string.studio_undo)
            if (snackbarHost.showSnackbar(message = message, actionLabel = actionLabel) == SnackbarResult.ActionPerformed) {
                // Undo only if the current document still equals the one recorded at deletion, so
                // a later edit is not rolled back instead.
                if (studioViewModel.layoutDocument == deletedLayer.document) studioViewModel.undo()
            }
            // showSnackbar suspends until dismissal, so clear only if no newer deletion replaced
            // this feedback in the meantime.
            if (selectedLayerState.value == deletedLayer) selectedLayerState.value = null
    }
}
