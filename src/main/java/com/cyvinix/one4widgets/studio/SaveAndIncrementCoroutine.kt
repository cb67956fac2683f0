/*
 * Runs CollectionIdSaver for the collection on the IO dispatcher, then adds one to a counter state
 * back on the caller's context. If the saver throws, the counter stays unchanged.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAndIncrement(
    context: Context,
    store: StudioProject,
    collection: StudioCollection,
    countState: MutableState<Int>,
) {
    withContext(Dispatchers.IO, CollectionIdSaver(context, store, collection, null) as suspend CoroutineScope.() -> Any?)
    countState.value += 1
}
