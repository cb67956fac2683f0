/*
 * Handles editor and collection actions from the studio UI. Each action updates the view model or
 * Compose state at once, then hands slow work to a coroutine or a FormulaUtils helper. Busy,
 * saving or refreshing flags are raised before launching, so the UI shows the pending work right
 * away.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.FormulaUtils.runImport as launchLoading
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DuplicateWidgetJob(pickedImageName: WidgetDocument, context: Context, viewModel: StudioEditorViewModel, widgetName: StudioBlock, settingsChanged: String, language: String, deviceClassLabel: LinkedHashMap<String, String>, settingsPath: (String) -> Unit) {
    // Any exception from insertBlock, whatever its cause, is reported below as the layer-limit
    // message. The view model's own document is used when it is present.
    val computed = kotlin.runCatching {
        WidgetImporter.insertBlock(viewModel.document ?: pickedImageName, widgetName.key, settingsChanged, language, deviceClassLabel)
    }
    computed.getOrNull()?.let { (updated, id) ->
        viewModel.applyEdit(updated)
        viewModel.setPrimarySelection(id)
        viewModel.setPanelIndex(0)
        viewModel.setEditingIndex(-1)
        // Settings open only when the inserted node is an image that is not bound to "music.art".
        updated.nodes.firstOrNull { it.id == id && it.kind == NodeKind.IMAGE && it.content.binding != "music.art" }?.let {
            settingsPath.invoke(it.id)
        }
    }
    computed.exceptionOrNull()?.let {
        viewModel.nodeErrorMessage = context.getString(R.string.studio_layer_limit)
    }
}

fun startComponentSave(scope: CoroutineScope, saving: MutableState<Boolean>, context: Context, document: WidgetDocument, node: StudioNode, values: LinkedHashMap<String, String>, selectedIds: MutableState<Set<String>>, viewModel: StudioEditorViewModel) {
    // The saving flag is raised synchronously, before the coroutine is scheduled.
    saving.value = true
    scope.launch {
        saveComponent(context, document, node, values, selectedIds, viewModel, saving)
    }
}

fun addEntryToCollection(dialogState: MutableState<Any?>, context: Context, entry: StudioProject, collection: StudioCollection, entryState: MutableState<Int>, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    // The dialog is closed before the work starts, here and in the two functions below.
    dialogState.value = null
    launchLoading(scope, context, busy, errorMessage) {
        saveAndIncrement(context, entry, collection, entryState)
    }
}

fun removeFromCollection(dialogState: MutableState<Any?>, context: Context, collection: StudioCollection, collectionState: MutableState<String>, itemState: MutableState<Int>, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    dialogState.value = null
    launchLoading(scope, context, busy, errorMessage) {
        filterReset(context, collection, collectionState, itemState)
    }
}

fun openDocumentCopy(document: WidgetDocument, collection: StudioCollection?, dialogState: MutableState<Any?>, onOpen: (WidgetDocument) -> Unit, context: Context, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    dialogState.value = null
    val copy = document.independentCopy()
    val collectionId = collection?.id
    FormulaUtils.saveDraft(onOpen, context, scope, errorMessage, busy, copy, collectionId, null)
}

fun addFeedSource(document: WidgetDocument, context: Context, viewModel: StudioEditorViewModel, node: StudioNode, repeat: StudioRepeat, scope: CoroutineScope, feedUrl: MutableState<String>, refreshing: MutableState<Boolean>) {
    // First "feedN" key that no source uses yet
    var index = 1
    // With sources feed1 and feed3, the loop stops at index 2, so a gap in the numbering is
    // reused.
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
    // Adding the source, pointing the repeat at its key and replacing the node all build one
    // document, so applyEdit receives a single edit.
    val withSource = document.copy(sources = document.sources + source)
    val updatedRepeat = repeat.copy(sourceKey = source.key)
    val updated = withSource.replace(node.copy(repeat = updatedRepeat))
    viewModel.applyEdit(updated)
    refreshing.value = true
    // Loading starts only after applyEdit, so the new source is already part of the view model's
    // document.
    scope.launch {
        loadSourceInto(context, source, viewModel, refreshing)
    }
}
