package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch.ConfigRepository

class ConfigUpdateJob(
    private val viewModel: StudioEditorViewModel,
    private val loadingFlow: MutableState<Boolean>,
    private val config: ConfigRepository,
    private val extras: Map<String, Any>,
    private val pageFlow: MutableState<Any>,
    private val sizeFlow: MutableState<Any>,
    private val colorFlow: MutableState<Any>,)
{
    suspend fun run(scope: PointerInputScope) {
        // Loading is checked once, before gestures are awaited; becoming loading later does not
        // stop handling.
        if(loadingFlow.value || viewModel.isLoading) return
        // Repeats for every gesture until the pointer input is cancelled.
        scope.awaitEachGesture(ConfigUpdateAction(config,extras,viewModel,pageFlow,sizeFlow,colorFlow))
    }
}
