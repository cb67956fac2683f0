package com.cyvinix.one4widgets.studio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DocumentLoader(activity: StudioEditorActivity) {
    val model = activity.model
    model.syncDocument()
    val document = model.document ?: return
    val lastLoadedIndex = model.getLastLoadedIndex()
    // The unlock check runs on Dispatchers.Default, off the caller's thread.
    val isUnlocked = withContext(Dispatchers.Default) {
        HomeVisibilityCheck(
            activity,
            lastLoadedIndex,
            document
        )
    }
    // A locked document goes to the unlock or paywall flow and is not saved.
    if (!isUnlocked) {
        StudioEditorActivity.showUnlockOrPaywall(activity, document, StudioEditorAction(activity, 0))
        return
    }
    val onSaved = StudioEditorAction(activity, 1)
    // document is read again after the suspension instead of reusing the earlier value.
    val current = model.document
    // Nothing to do without a document or while a save is already running
    if (current != null && !model.isSaving) {
        // The flag is set before launching, so a second call sees the save running.
        model.isSaving = true
        model.viewModelScope.launch {
            saveDocument(model, current, onSaved)
        }
    }
}
