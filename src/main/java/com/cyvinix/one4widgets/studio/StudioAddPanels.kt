package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.StudioPanelContent
import app.navigation.AppPalette
import app.navigation.AppTheme
import com.cyvinix.one4widgets.R

/**
 * The editor's add panels, by the model's insert mode: 0 (the editor's block library entry) the block library
 * (StudioResponsiveContent > StudioLazyContent, whose header holds the block strip, StudioPanelContent variant 1),
 * 1 (the strip's first chip, "elements", and the library's My blocks: EditorActionHandler kinds 2 and 3) the node
 * cards (StudioPanelContent variant 2). A block or card tap adds its layers to [document] as one undoable edit
 * ([StudioEditorViewModel.applyEdit]); an added image layer goes to [onPickPhoto] for its picture.
 */
object StudioAddPanels {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun AddPanels(viewModel: StudioEditorViewModel, document: WidgetDocument, onPickPhoto: (String) -> Unit) {
        val mode = viewModel.insertIndex
        if (mode != 0 && mode != 1) return
        val context = LocalContext.current
        val palette = AppTheme.localPalette.current as AppPalette
        val callback = onPickPhoto as StudioEditorCallback
        TextButton(onClick = { viewModel.insertIndex = null }) { Text(stringResource(R.string.studio_close)) }
        if (mode == 1) {
            val kinds = ArrayList(NodeKind.entries.filter { it != NodeKind.COMPONENT }.map { it to context.getString(StudioControls.kindLabel(it)) })
            FlowRow(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp), maxItemsInEachRow = 3) {
                StudioPanelContent(kinds, palette, document, viewModel, context, callback).invoke(this, currentComposer, 0)
            }
            return
        }
        // The library's tab ("pick" first; "all" while searching, "templates", "elements" or a block category),
        // its search text and whether the search field shows: the three states its pieces hand round.
        val tab = remember { mutableStateOf("pick") }
        val search = remember { mutableStateOf("") }
        val searchOpen = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // The categories are Guided create's block types less "blank": (category, label) for the strip and
        // the templates tab, each type's block previewing its category.
        @Suppress("UNCHECKED_CAST")
        val types = (StudioDialogUi.blockTypes as List<Pair<String, Int>>).filter { it.first != "blank" }
        val categories = types.map { (key, label) -> WidgetImporter.blockSpecs.first { it.key == key }.category to label }
        val names = LinkedHashMap(WidgetImporter.blockSpecs.associate { it.key to context.getString(it.label) })
        val query = search.value
        val blocks = ArrayList(WidgetImporter.blockSpecs.filter {
            (tab.value == "pick" || tab.value == "all" || it.category == tab.value) && names.getValue(it.key).contains(query, true)
        })
        val componentsFound = document.components.any { it.name.contains(query, true) }
        BoxWithConstraints(Modifier.fillMaxWidth().height(480.dp)) {
            StudioResponsiveContent(LocalDensity.current.fontScale, listState, categories, blocks, componentsFound, context, search, tab,
                searchOpen, "pick", palette, viewModel, types.map { it.first }, context.getString(R.string.studio_no_events), LinkedHashMap<String, String>(),
                names, document, callback).invoke(this, currentComposer, 0)
        }
    }
}
