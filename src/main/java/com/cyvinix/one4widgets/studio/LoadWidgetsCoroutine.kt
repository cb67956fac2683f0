package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that loads the studio components off the main thread and
 * publishes the resulting list to [pages].
 */
class LoadWidgetsCoroutine(
    private val context: Context,
    private val pages: MutableState<List<StudioComponent>?>
) {
    /**
     * The deduplicator block runs on Dispatchers.IO; the result is published to pages after
     * withContext returns, back on the caller's dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val deduplicated = withContext(Dispatchers.IO, StudioComponentDeduplicator(context, null) as suspend CoroutineScope.() -> List<StudioComponent>)
        pages.value = deduplicated
    }
}
