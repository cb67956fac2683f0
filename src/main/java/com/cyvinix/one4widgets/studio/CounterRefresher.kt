/*
 * Runs CachedIdCheck for the given context and project on the Default dispatcher, then increments
 * a Compose counter so readers of that state recompose. The class is itself a suspend function of
 * a CoroutineScope, so it can be passed where a launch block is expected; invoke ignores the scope
 * and calls refresh.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CounterRefresher(
    private val context: Context,
    private val store: StudioProject,
    private val counter: MutableState<Int>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As StudioImportAction builds it, for FormulaUtils.runImport to launch: the completion is launch's own. */
    constructor(context: Context, store: StudioProject, counter: MutableState<Int>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(context, store, counter)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Default, CachedIdCheck(context, store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // The counter moves only after withContext returns, so if the check throws, it stays
        // unchanged.
        counter.value++
    }
}
