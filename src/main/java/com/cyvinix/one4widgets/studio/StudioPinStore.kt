package com.cyvinix.one4widgets.studio

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * The pin requests of the studio database (StudioCache's pin_requests table), as
 * PinStudioWidgetRequest uses them: [update] runs a transaction (I.A_2 kind 2 stores a request),
 * [discard] drops a request the launcher refused. One store per open database, so callers that
 * lock the store exclude one another.
 */
class StudioPinStore private constructor(val cache: StudioCache) {
    companion object {
        @Volatile
        private var current: StudioPinStore? = null

        @Synchronized
        fun get(context: Context): StudioPinStore {
            val cache = StudioCache.homeWidgetStore.getCache(context)
            return current?.takeIf { it.cache === cache } ?: StudioPinStore(cache).also { current = it }
        }
    }

    fun update(block: (SQLiteDatabase) -> Any?): Any? = synchronized(cache) { cache.runInTransaction(block) }

    fun discard(token: String) = cache.deletePinRequest(token)
}
