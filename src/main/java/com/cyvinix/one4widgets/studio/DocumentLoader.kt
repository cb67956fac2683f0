package com.cyvinix.one4widgets.studio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun DocumentLoader(activity: StudioEditorActivity) {
    val model = activity.model
    model.syncDocument()
    val document = model.document ?: return
    val lastLoadedIndex = model.getLastLoadedIndex()
    // The unlock check runs on Dispatchers.Default, off the caller's thread.
    val isUnlocked = withContext(Dispatchers.Default,
        ShowHomeWithDocument(
            activity,
            document,
            null
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean
    )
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

/**
 * Stores [document] as the design's draft, then hands over to [onSaved] (StudioEditorAction kind 1
 * reports the placed design to its widget and closes); a failure shows its message. The saving
 * flag that DocumentLoader raised is cleared on every path.
 */
private suspend fun saveDocument(model: StudioEditorViewModel, document: WidgetDocument, onSaved: () -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            model.mutex.withLock { StudioCache.homeWidgetStore.getCache(model.appContext).saveDocument(document) }
        }
        model.onDocumentSaved(document)
        onSaved()
    } catch (error: Exception) {
        model.setErrorMessage(error.message ?: "Could not save design")
    } finally {
        model.isSaving = false
    }
}
