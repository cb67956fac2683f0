/*
 * Loads the widget library on the IO dispatcher, then publishes widgets, collections, installed
 * collection entries and summary to Compose state and repairs the selected filter and open
 * collection against the new data. State is written only after loading succeeds, so a failed load
 * leaves the earlier lists in place. Cancellation propagates, and any other exception's message
 * goes to errorMessage.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the library off the main thread and keeps the chosen filter and open collection valid. */
class LoadLibraryCoroutine(
    private val context: Context,
    private val libraryId: String,
    private val widgets: MutableState<List<StudioProject>>,
    private val collections: MutableState<List<StudioCollection>>,
    private val collectionEntries: MutableState<List<InstalledPack>>,
    private val summary: MutableState<List<StudioInstance>>,
    private val selectedFilter: MutableState<String>,
    private val openCollectionId: MutableState<String>,
    private val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The loader runs on IO, and execution resumes on the caller's dispatcher before any
            // state is written.
            val (lists, loadedSummary) = withContext(Dispatchers.IO) {
                (WidgetListLoader(context, libraryId, null) as suspend CoroutineScope.() -> Pair<Triple<List<StudioProject>, List<StudioCollection>, List<InstalledPack>>, List<StudioInstance>>)(this)
            }
            widgets.value = lists.first
            collections.value = lists.second
            collectionEntries.value = lists.third
            summary.value = loadedSummary
            // A filter naming a collection that no longer exists falls back to all widgets.
            if (selectedFilter.value !in setOf("all", "unfiled") &&
                collections.value.none { it.id == selectedFilter.value }
            ) {
                selectedFilter.value = "all"
            }
            // An open collection that still has an installed entry is kept as it is.
            if (openCollectionId.value.isNotBlank() &&
                collectionEntries.value.any { it.manifest.collection.id == openCollectionId.value }
            ) {
                return
            }
            // Otherwise the first entry's collection opens, or an empty id when there are no
            // entries; e.g. open id "x" with entries whose collections are [a, b] becomes "a".
            openCollectionId.value = collectionEntries.value.firstOrNull()?.manifest?.collection?.id ?: ""
        } catch (error: CancellationException) {
            // Rethrown so the generic handler below does not swallow cancellation.
            throw error
        } catch (error: Exception) {
            errorMessage.value = error.message
        }
    }
}
