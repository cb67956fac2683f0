package com.cyvinix.one4widgets.studio

// Functions of StudioActionTask2.kt that no file calls, moved verbatim; they name classes no file
// holds (WidgetEntry, CollectionAddJob, CollectionRemoveJob, WorkTask, FeedRefreshJob) and
// SaveComponentTask's private saveComponent. Listed in build/excluded.txt, never built.

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.FormulaUtils.runImport as launchLoading
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startComponentSave(scope: CoroutineScope, saving: MutableState<Boolean>, context: Context, document: WidgetDocument, node: StudioNode, values: LinkedHashMap<String, String>, errorMessage: MutableState<String?>, viewModel: StudioEditorViewModel) {
    // Set before launching so the busy state shows at once; the save task receives the state too.
    saving.value = true
    scope.launch {
        SaveComponentTask(context, document, node, values, errorMessage, viewModel, saving)
    }
}

fun addEntryToCollection(dialogState: MutableState<Any?>, context: Context, entry: WidgetEntry, collection: StudioCollection, entryState: MutableState<String>, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    // The dialog closes before the background work starts.
    dialogState.value = null
    launchLoading(scope, context, busy, errorMessage) {
        CollectionAddJob(context, entry, collection, entryState)
    }
}

fun openEntry(scope: CoroutineScope, dialogState: MutableState<Any?>, entryState: MutableState<String>, busy: MutableState<Boolean>, errorMessage: MutableState<String?>, context: Context, entry: WidgetEntry, onOpen: (WidgetDocument) -> Unit) {
    dialogState.value = null
    scope.launch {
        WorkTask(context, entry, entryState, onOpen, scope, busy, errorMessage)
    }
}

fun removeFromCollection(dialogState: MutableState<Any?>, context: Context, collection: StudioCollection, collectionState: MutableState<Any?>, itemState: MutableState<Any?>, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    dialogState.value = null
    launchLoading(scope, context, busy, errorMessage) {
        CollectionRemoveJob(context, collection, collectionState, itemState)
    }
}

fun addFeedSource(document: WidgetDocument, context: Context, viewModel: StudioEditorViewModel, node: StudioNode, repeat: StudioRepeat, scope: CoroutineScope, feedUrl: MutableState<String>, refreshing: MutableState<Boolean>) {
    // First "feedN" key that no source uses yet
    var index = 1
    // Takes the lowest unused number: with "feed2" only, this picks "feed1"; with "feed1" and
    // "feed2", "feed3".
    while (document.sources.any { it.key == "feed$index" }) {
        index++
    }
    val source = StudioSource(
        key = "feed$index",
        name = context.getString(R.string.studio_news_feed),
        kind = SourceKind.RSS,
        url = feedUrl.value,
        enabled = true,
    )
    val withSource = document.copy(sources = document.sources + source)
    val updatedRepeat = repeat.copy(sourceKey = source.key)
    // The node is replaced in the document that already has the source, so the new sourceKey
    // points at an existing source.
    val updated = withSource.replace(node.copy(repeat = updatedRepeat))
    viewModel.applyEdit(updated)
    refreshing.value = true
    scope.launch {
        FeedRefreshJob(context, source, viewModel, refreshing)
    }
}
