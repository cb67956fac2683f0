package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState

// StudioStyleUpdater2's mode 0 and its convenience constructor, moved verbatim: no file builds
// mode 0, and the applyComponentToNode it calls is in no file. Listed, never built.

internal class StudioStyleUpdater2Uncalled(
    private val view: StudioView,
    private val document: WidgetDocument,
    private val node: StudioNode,
    private val inputState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {

    /**
     * Convenience form that always uses mode 0.
     */
    constructor(
        document: WidgetDocument,
        node: StudioNode,
        inputState: MutableState<Any?>,
        view: StudioView,
        resultState: MutableState<Any?>
    ) : this(view, document, node, inputState, resultState, 0)

    override operator fun invoke() {
        when (mode) {
            0 -> {
                runCatching {
                    // A null input throws inside runCatching, so it reaches showError instead of
                    // crashing.
                    applyComponentToNode(document, node.id, (inputState.value as StudioComponent?)!!)
                }.onSuccess { updated ->
                    resultState.value = updated
                    view.onDocumentChanged(updated)
                }.onFailure {
                    view.showError(it.message)
                }
            }
        }
    }
}
