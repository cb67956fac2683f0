/*
 * Imports a collection by running CollectionCopier on the IO dispatcher, which returns the new
 * collection and its projects. The caller's Compose states are then updated after withContext
 * resumes. The class wraps the suspend function as a scope-taking lambda and ignores both the
 * scope and the continuation argument. The document version is bumped last, after the selection
 * already points at the new collection.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Copies the collection off the main thread, then publishes it and selects its first design.
suspend fun collectionImportUpdater(
    context: Context,
    repository: InstalledPack,
    collectionId: String?,
    collections: MutableState<List<StudioProject>>,
    packs: MutableState<List<StudioCollection>>,
    selectedCollectionId: MutableState<String>,
    selectedDesignIndex: MutableState<Int>,
    documentVersion: MutableState<Int>
) {
    val copied = withContext(Dispatchers.IO,
        CollectionCopier(context, repository, collectionId, null) as suspend CoroutineScope.() -> Pair<StudioCollection, List<StudioProject>>
    )
    // The project list is replaced outright, not merged with earlier projects.
    collections.value = copied.second
    // This appends rather than replaces, so earlier packs stay, and importing the same collection
    // twice lists it twice.
    packs.value += copied.first
    selectedCollectionId.value = copied.first.id
    selectedDesignIndex.value = 0
    documentVersion.value++
}

/** The task that StudioSaveAction hands FormulaUtils.launchTask. */
class CollectionImportUpdater(
    private val context: Context,
    private val repository: InstalledPack,
    private val collectionId: String?,
    private val collections: MutableState<List<StudioProject>>,
    private val packs: MutableState<List<StudioCollection>>,
    private val selectedCollectionId: MutableState<String>,
    private val selectedDesignIndex: MutableState<Int>,
    private val documentVersion: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collectionImportUpdater(context, repository, collectionId, collections, packs, selectedCollectionId, selectedDesignIndex, documentVersion)
}
