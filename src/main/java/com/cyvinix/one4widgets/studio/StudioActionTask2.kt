package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.FormulaUtils.runImport as launchLoading
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DuplicateWidgetJob(pickedImageName: WidgetDocument, context: Context, viewModel: StudioEditorViewModel, widgetName: StudioBlock, settingsChanged: String, language: String, deviceClassLabel: LinkedHashMap<String, String>, settingsPath: (String) -> Unit) {
    val computed = kotlin.runCatching {
        // Falls back to the passed document when the model has none; any exception is captured,
        // not thrown.
        WidgetImporter.insertBlock(viewModel.document ?: pickedImageName, widgetName.key, settingsChanged, language, deviceClassLabel)
    }
    computed.getOrNull()?.let { (updated, id) ->
        viewModel.applyEdit(updated)
        viewModel.setPrimarySelection(id)
        viewModel.setPanelIndex(0)
        viewModel.setEditingIndex(-1)
        // Settings open only for an inserted image node whose binding is not "music.art".
        updated.nodes.firstOrNull { it.id == id && it.kind == NodeKind.IMAGE && it.content.binding != "music.art" }?.let {
            settingsPath.invoke(it.id)
        }
    }
    // Every insert failure shows the layer-limit message, whatever the cause.
    computed.exceptionOrNull()?.let {
        viewModel.nodeErrorMessage = context.getString(R.string.studio_layer_limit)
    }
}

fun openDocumentCopy(document: WidgetDocument, collection: StudioCollection?, dialogState: MutableState<Any?>, onOpen: (WidgetDocument) -> Unit, context: Context, scope: CoroutineScope, busy: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    dialogState.value = null
    // The editor gets a copy, not the passed document.
    val copy = document.independentCopy()
    val collectionId = collection?.id
    FormulaUtils.saveDraft(onOpen, context, scope, errorMessage, busy, copy, collectionId, null)
}
