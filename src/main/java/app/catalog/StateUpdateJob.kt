package app.catalog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateUpdateJob(
    val newItems: List<*>,
    val owner: LazyListState,
    val state: MutableState<Any?>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val current = state.value as List<*>?
        if (newItems != current) {
            state.value = newItems
            // Jump back to the top only once the list has moved past its first rows.
            if (owner.firstVisibleItemIndex > 2) {
                owner.scrollToItem(0)
            }
        }
    }
}
