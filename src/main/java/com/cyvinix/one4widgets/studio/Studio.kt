/*
 * Renames layers and shows the studio hub. StudioHub holds its own state: a refresh counter, a
 * busy flag, a status message and the pack waiting for deletion. The import launcher and the
 * delete dialog hand these to their actions. produceState reloads the project and pack lists on a
 * background thread whenever refreshKey or the counter changes, and the tabs render those lists.
 */
package com.cyvinix.one4widgets.studio

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [document] with layer [id] renamed to [name] (trimmed). A name must have 1 to 120 characters
 * (the length a saved design allows); the message of the failure is shown to the user. An unknown
 * id leaves the document as it is.
 */
fun renameNode(document: WidgetDocument, id: String, name: String): WidgetDocument {
    // Surrounding spaces are dropped, so "  Logo  " is saved as "Logo". A name of only spaces
    // becomes empty and fails the check below with IllegalArgumentException.
    val trimmed = name.trim()
    require(trimmed.length in 1..120) { "Enter a name of 1 to 120 characters" }
    // Only the first node with a matching id is renamed.
    val node = document.nodes.firstOrNull { it.id == id } ?: return document
    return document.replace(node.copy(name = trimmed))
}

/**
 * The studio hub (StudioHubActivity): on tabs, the designs (the first five parameters are
 * [FormulaUtils.formulaField]'s), the projects (collections; one opens in the project screen) and
 * the installed packs (one opens in the pack screen; Import takes a picked pack or design archive, studioPackImporter3;
 * Delete removes one once confirmed, StudioImportAction's kind 1). It opens on [tab]; 2 is the packs.
 */
@Composable
fun StudioHub(widthDp: Float = 0f, refreshKey: Int = 0, widgetSize: String? = null, onPick: ((WidgetDocument) -> Unit)? = null, collectionId: String? = null, tab: Int = 0) {
    val context = LocalContext.current
    // Keyed on tab, so a new tab argument resets the selection. Tab taps last until that argument
    // changes.
    var selected by remember(tab) { mutableStateOf(tab) }
    val scope = rememberCoroutineScope()
    // A counter handed to the import and delete actions. A new value re-keys produceState and
    // reloads both lists.
    val refresh = remember { mutableStateOf(0) }
    // While it is true, Import and each Delete button are disabled.
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // The pack awaiting delete confirmation. While it is non-null, the dialog at the end is shown.
    val pending = remember { mutableStateOf<InstalledPack?>(null) }
    // A cancelled pick returns a null uri and starts nothing.
    val importer = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) FormulaUtils.runImport(scope, context, busy, message) { studioPackImporter3(context, null, uri, mutableStateOf(null), mutableStateOf(null), message, refresh) }
    }
    // Starts as null, which shows the ellipsis until the first load ends.
    val loaded by produceState<Pair<List<StudioCollection>, List<InstalledPack>>?>(null, refreshKey, refresh.value) {
        value = withContext(Dispatchers.IO) {
            val cache = StudioCache.homeWidgetStore.getCache(context)
            // The pack apps installed since are loaded into the store first (their failures are skipped).
            (WidgetPackScanner(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)(this)
            // Any failure while loading yields two empty lists, so both tabs show the no-results
            // text instead of failing.
            runCatching { cache.loadCollections() to cache.loadInstalledPacks() }.getOrElse { emptyList<StudioCollection>() to emptyList() }
        }
    }
    Column(Modifier.fillMaxSize()) {
        TabRow(selected) {
            Tab(selected == 0, { selected = 0 }, text = { Text(stringResource(R.string.studio_designs)) })
            Tab(selected == 1, { selected = 1 }, text = { Text(stringResource(R.string.studio_projects)) })
            Tab(selected == 2, { selected = 2 }, text = { Text(stringResource(R.string.studio_packs)) })
        }
        // The designs tab hands the five parameters to formulaField. The other tabs share the
        // scrolling column below.
        if (selected == 0) {
            FormulaUtils.formulaField(widthDp, refreshKey, widgetSize, onPick, collectionId, 0)
        } else Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (selected == 2) TextButton({ ImportPickLauncher(importer, 1).invoke() }, enabled = !busy.value) { Text(stringResource(R.string.studio_pack_import)) }
            message.value?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            // Each row is a title, a detail line and the Intent a tap starts. Projects pass their
            // collection_id, and packs pass their package name as pack_package.
            val rows = if (selected == 1) {
                loaded?.first.orEmpty().map { Triple(it.title, it.description, Intent(context, StudioProjectActivity::class.java).putExtra("collection_id", it.id)) }
            } else {
                // A pack row shows its package name as the detail line.
                loaded?.second.orEmpty().map { Triple(it.manifest.collection.title, it.packageName, Intent(context, StudioPackActivity::class.java).putExtra("pack_package", it.packageName)) }
            }
            when {
                // Checked before emptiness: until data arrives, the ellipsis is shown rather than
                // the no-results text.
                loaded == null -> Text("\u2026", color = MaterialTheme.colorScheme.onSurfaceVariant)
                rows.isEmpty() -> Text(stringResource(R.string.studio_no_results), color = MaterialTheme.colorScheme.onSurfaceVariant)
                else -> rows.forEachIndexed { index, (title, detail, intent) ->
                    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)).clickable { context.startActivity(intent) }.padding(12.dp)) {
                        Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // A blank detail is omitted, so a project with an empty description shows
                        // its title alone.
                        if (detail.isNotBlank()) Text(detail, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        // The index reaches into the same pack list the rows were mapped from, so
                        // it names the tapped pack.
                        if (selected == 2) TextButton({ pending.value = loaded?.second?.get(index) }, enabled = !busy.value) { Text(stringResource(R.string.studio_delete)) }
                    }
                }
            }
        }
    }
    // Dismissing the dialog or pressing Cancel clears pending. Delete hands pending, the pack and
    // the refresh counter to StudioImportAction kind 1. The prompt is the pack's title followed by
    // "?".
    pending.value?.let { pack ->
        AlertDialog({ pending.value = null }, { TextButton({ StudioImportAction(pending, context, pack, refresh, scope, busy, message, 1).invoke() }) { Text(stringResource(R.string.studio_delete)) } },
            dismissButton = { TextButton({ pending.value = null }) { Text(stringResource(R.string.studio_cancel)) } }, text = { Text(pack.manifest.collection.title + "?") })
    }
}
