package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Copies the collection off the main thread, then publishes it and selects its first design.
suspend fun collectionImportUpdater(
    context: Context,
    repository: CollectionHolder,
    collectionId: String?,
    collections: MutableState<List<StudioCollection>>,
    packs: MutableState<List<StudioCollection>>,
    selectedCollectionId: MutableState<String>,
    selectedDesignIndex: MutableState<Int>,
    documentVersion: MutableState<Int>
) {
    val copied = withContext(Dispatchers.IO) {
        copySampleCollection(context, repository, collectionId)
    }
    // second is the full list after the copy and replaces collections; first is the copied
    // collection itself.
    collections.value = copied.second
    packs.value += copied.first
    selectedCollectionId.value = copied.first.id
    selectedDesignIndex.value = 0
    // Incremented last, after the collection and index are set, so the new version always pairs
    // with the new selection.
    documentVersion.value++
}
