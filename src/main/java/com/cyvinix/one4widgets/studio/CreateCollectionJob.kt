/*
 * Suspend action that creates a collection titled with the trimmed name text and stores it, then
 * appends it to the shown list, selects it and bumps the reload counter.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateCollectionJob(
    private val name: MutableState<String>,
    private val context: Context,
    private val state: MutableState<List<StudioCollection>>,
    private val selectedId: MutableState<String?>,
    private val reload: MutableState<Int>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collection = StudioCollection(title = name.value.trim())
        // The save runs first on the IO dispatcher, so a failed save throws before any state
        // changes.
        withContext(Dispatchers.IO) { HomeWidgetStore.primary.getCache(context).saveCollection(collection) }
        state.value += collection
        selectedId.value = collection.id
        reload.value++
    }
}
