package com.cyvinix.one4widgets.studio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The studio's document store as FormulaContinuation (its only caller, which no file builds) names
 * it: [saveDocument] stores a design off the main thread through [StudioCache]. A plain reading of
 * that call.
 */
class StudioRepository(private val context: Context) {
    companion object {
        /** Stores [document] as its project's draft in [repository]'s store and hands it back. */
        @JvmStatic
        suspend fun saveDocument(repository: StudioRepository, document: WidgetDocument): WidgetDocument = withContext(Dispatchers.IO) {
            StudioCache.homeWidgetStore.getCache(repository.context).saveDocument(document)
            document
        }
    }
}
