/*
 * WorkTask builds an entry document off the main thread and passes it to FormulaUtils.saveDraft,
 * or shows the failure's message. EditorSaveJob takes one of three paths: it only syncs the
 * preview, it asks for an unlock, or it launches SaveDocumentJob in the view model's scope.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun WorkTask(context: Context, entry: WidgetEntry, entryState: MutableState<String>, onOpen: (WidgetDocument) -> Unit, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    kotlin.runCatching {
        withContext(Dispatchers.Default) {
            BuildEntryDocumentJob(context, entry, entryState)
        }
    }.onSuccess {
        FormulaUtils.saveDraft(onOpen, context, scope, errorMessage, busy, it, entry.collectionId, null)
    }.onFailure {
        errorMessage.value = it.message
    }
}

suspend fun EditorSaveJob(activity: StudioEditorActivity) {
    // When syncDocument reports true, only the preview is refreshed and nothing is saved.
    if (activity.model.syncDocument()) {
        StudioEditorActivity.syncPreview(activity)
        return
    }
    val current = activity.model.document ?: return

    val isUnlocked = withContext(Dispatchers.Default) {
        canShowHomeWidget(activity, current)
    }
    if (!isUnlocked) {
        StudioEditorActivity.promptUnlock(activity, current) { activity.onUnlocked() }
        return
    }
    val model = activity.model
    val document = model.document
    // The document is read again after the suspending unlock check. The loading flag is set before
    // launching, so a repeated call during a save starts nothing.
    if (document != null && !model.isLoading()) {
        model.setLoading(true)
        model.viewModelScope.launch {
            SaveDocumentJob(model, document)
        }
    }
}
