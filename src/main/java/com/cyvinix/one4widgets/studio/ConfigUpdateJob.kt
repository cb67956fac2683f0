/*
 * Handles pointer gestures over the editor's layer list. Unless loading is under way, each gesture
 * runs a ConfigUpdateAction that shares the list, layer-bound, offset, drag and auto-scroll state.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class ConfigUpdateJob(
    private val viewModel: StudioEditorViewModel,
    private val loadingFlow: MutableState<Boolean>,
    private val listState: LazyListState,
    private val layerBounds: Map<String, Rect>,
    private val containerOffset: MutableState<Offset>,
    private val dragState: MutableState<LayerDrag?>,
    private val autoScroll: MutableState<Float>,)
{
    suspend fun run(scope: PointerInputScope) {
        // Checked once on entry, so if either loading flag is set, no gesture loop starts.
        if(loadingFlow.value || viewModel.isLoading) return
        // One action object serves every gesture in the loop.
        val action = ConfigUpdateAction(listState, layerBounds, viewModel, containerOffset, dragState, autoScroll)
        scope.awaitEachGesture { with(action) { run() } }
    }
}
