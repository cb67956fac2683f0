/*
 * Deletes the collection from the cache off the main thread, then switches the filter back to
 * "all".
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun filterReset(context: Context, collection: StudioCollection, filter: MutableState<String>, filterRevision: MutableState<Int>) {
                                    withContext(Dispatchers.IO) {
                                        StudioCache.homeWidgetStore.getCache(context).deleteCollection(collection.id)
                                    }
                                    filter.value = "all"
                                    // Incrementing forces a state change even when the filter
                                    // already read "all".
                                    filterRevision.value += 1
                                }
