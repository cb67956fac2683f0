/*
 * Runs FilterDocumentsCoroutine on the IO dispatcher with the source state, layer id and a null
 * argument, then publishes the returned list.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLayerListTask(
    private val context: Context,
    private val sourceState: MutableState<Any?>,
    private val layerId: String,
    private val layersState: MutableState<List<Any>>,
) {
    suspend fun run() {
        val layers = withContext(Dispatchers.IO,
            FilterDocumentsCoroutine(context, sourceState, layerId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<Any>
        )
        // Assigned after withContext returns, so the state write happens on the caller's
        // dispatcher, not on IO.
        layersState.value = layers
    }
}
