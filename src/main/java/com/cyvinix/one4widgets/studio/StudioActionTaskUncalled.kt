package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

// StudioActionTask's mode 5 (save the node's group as a component) and its constructor, moved
// verbatim: no file constructs it. It runs SaveComponentJob over ResolveNodeCoroutine, whose
// StudioPackRepository and StudioEditorHelpers.buildGroupComponent are in no file. Listed in
// build/excluded.txt, never built.
class StudioActionTaskUncalled(
    private val mode: Int,
    private val host: Any?,
    private val context: Any?,
    private val subject: Any?,
    private val payload: Any?,
    private val value: Any?,
    private val handler: Any?
) {
    /**
     * Arguments land in slots unlike their order: mode 5 keeps the scope in payload, activeState
     * in value and the document in handler, as branch 5 reads them.
     */
    constructor(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        context: Context,
        document: WidgetDocument,
        node: StudioNode,
        viewModel: StudioEditorViewModel,
        activeState: MutableState<Boolean>
    ) : this(5, viewModel, context, node, coroutineScope, activeState, document)

    fun invoke() {
        when (mode) {
            5 -> {
                val node = subject as StudioNode
                val document = handler as WidgetDocument
                val context = this.context as android.content.Context
                val viewModel = host as com.cyvinix.one4widgets.studio.StudioEditorViewModel
                val coroutineScope = payload as kotlinx.coroutines.CoroutineScope
                val activeState = value as androidx.compose.runtime.MutableState<List<StudioComponent>>
                val saveJob = SaveComponentJob(context, document, node, viewModel, activeState)
                coroutineScope.launch { saveJob.run() }
            }
        }
    }
}
