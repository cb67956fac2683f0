/*
 * Scrolls the given lazy list back to its first item.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.lazy.LazyListState

private class DispatchWorkerTask(private val worker: LazyListState) {
    suspend fun run() {
        worker.scrollToItem(0)
    }
}
