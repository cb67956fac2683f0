package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvinix.one4widgets.R

/**
 * The two screens that [EditorContentLambda] calls again, written from its call sites (a plain
 * reading: no other file shows them).
 */

/** What the settings sheet shows: the view model whose document settings it lists. */
class SheetState(val viewModel: StudioEditorViewModel)

/** A settings sheet action without a value. */
fun interface SheetAction {
    fun invoke()
}

/** A settings sheet action handed a value (the setting's name). */
fun interface SheetValueAction {
    fun invoke(value: Any?)
}

/** What the node editor is opened from; no member of it is called. */
class NodeEditorContext

object StudioScreens {

    /**
     * A bottom sheet listing the document settings that [SheetState.viewModel] holds. Dismissing
     * calls [dismiss], the done button [done]; tapping a setting hands its name to [select].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun SettingsSheet(
        state: SheetState,
        dismiss: SheetAction,
        done: SheetAction,
        select: SheetValueAction,
        reset: SheetAction,
        toggle: SheetValueAction,
        change: SheetValueAction,
    ) {
        val document = state.viewModel.document ?: return
        val settings = listOf(
            "title" to document.title,
            "taskerEnabled" to document.taskerEnabled,
            "stockSymbol" to document.stockSymbol,
            "currencyBase" to document.currencyBase,
            "currencyQuote" to document.currencyQuote,
            "accessVersion" to document.accessVersion,
        )
        ModalBottomSheet(onDismissRequest = { dismiss.invoke() }) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                settings.forEach { (name, value) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { select.invoke(name) }.padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(name)
                        Text(value.toString())
                    }
                }
                TextButton(onClick = { done.invoke() }) { Text(stringResource(R.string.studio_done)) }
            }
        }
    }

    /**
     * The inspector for [node]: the built panels of the selected layer ([StudioComposeLambda]
     * kind 9), then buttons handing the node id to the photo, font and SVG pickers
     * ([StudioEditorCallback] kinds 2, 3 and 4).
     */
    @Composable
    @JvmStatic
    fun NodeEditor(
        document: WidgetDocument,
        node: StudioNode,
        viewModel: StudioEditorViewModel,
        context: NodeEditorContext,
        pickPhoto: StudioEditorCallback,
        pickFont: StudioEditorCallback,
        pickArtwork: StudioEditorCallback,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(node.name, Modifier.padding(8.dp))
            StudioComposeLambda(viewModel, 0, 9).invoke(currentComposer, 0)
            Row {
                TextButton(onClick = { pickPhoto.invoke(node.id) }) { Text(stringResource(R.string.studio_photo)) }
                TextButton(onClick = { pickFont.invoke(node.id) }) { Text(stringResource(R.string.studio_font)) }
                TextButton(onClick = { pickArtwork.invoke(node.id) }) { Text("SVG") }
            }
        }
    }
}
