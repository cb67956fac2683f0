/*
 * Scrolls the list to a pending (index, offset) pair from sizeState, then clears it so the scroll
 * runs once; null means nothing is pending.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ResolveSizeJob(
    private val sizeState: MutableState<Pair<Int, Int>?>,
    private val repository: LazyListState,
) {
    suspend fun run() {
        val size = sizeState.value ?: return
        repository.scrollToItem(size.first, size.second)
        sizeState.value = null
    }
}
