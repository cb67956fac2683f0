/*
 * Runs one styling action for a node when a control fires, reading its input from inputState and
 * reporting through resultState and the view model. Mode 0 makes the node an instance of a
 * component, using applyComponentToNode below. Mode 1 saves the node's text style as a named TEXT
 * preset, and any other mode saves the node's whole style as a preset.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.StudioEditorViewModel as StudioView

internal class StudioStyleUpdater2(
    private val view: StudioView,
    private val document: WidgetDocument,
    private val node: StudioNode,
    private val inputState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {

    /**
     * This constructor always uses mode 0, the component case.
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
                    // A null inputState or a node id missing from the document throws here and
                    // goes to onFailure, which passes the message to showError.
                    applyComponentToNode(document, node.id, (inputState.value as StudioComponent?)!!)
                }.onSuccess { updated ->
                    resultState.value = updated
                    view.onDocumentChanged(updated)
                }.onFailure {
                    view.showError(it.message)
                }
            }
            1 -> {
                val nodeId = node.id
                val presetName = inputState.value as String
                // The document must hold fewer than 20 presets and the trimmed name must be 1 to
                // 80 characters, so "  Title " becomes "Title". A failed require throws out of
                // invoke and is not caught here.
                require(document.styles.size < 20)
                val trimmed = presetName.trim()
                require(!(trimmed.length !in 1..80))
                val source = requireNotNull(document.nodes.firstOrNull { it.id == nodeId })
                val preset = StudioNamedStyle(
                    name = trimmed,
                    style = HomeWidgetStore.copyTextStyle(StudioStyle(), source.style),
                    scope = StyleScope.TEXT
                )
                val styled = document.copy(styles = document.styles + preset)
                    .replace(source.copy(styleId = "", textStyleId = preset.id))
                view.applyEdit(styled)
                resultState.value = false
            }
            else -> {
                val nodeId = node.id
                val presetName = inputState.value as String
                require(document.styles.size < 20)
                val trimmed = presetName.trim()
                require(!(trimmed.length !in 1..80))
                val source = requireNotNull(document.nodes.firstOrNull { it.id == nodeId })
                val preset = StudioNamedStyle(
                    name = trimmed,
                    style = source.style
                )
                val styled = document.copy(styles = document.styles + preset)
                    .replace(source.copy(styleId = preset.id))
                view.applyEdit(styled)
                resultState.value = false
            }
        }
    }
}

/**
 * Makes node [nodeId] an instance of [component]: the component joins the document's components
 * (replacing an entry of the same id and version) and the node points at it, as a saved component
 * does (SaveComponentTask). An id that is no layer of the document throws.
 */
internal fun applyComponentToNode(document: WidgetDocument, nodeId: String, component: StudioComponent): WidgetDocument {
    val node = requireNotNull(document.nodes.firstOrNull { it.id == nodeId })
    // filterNot followed by append moves a replaced entry to the end and keeps other versions of
    // the same id, so [A v1, A v2] with a new A v2 gives [A v1, A v2 new].
    val components = document.components.filterNot { it.id == component.id && it.version == component.version } + component
    return document.copy(components = components).replace(node.copy(component = StudioComponentRef(component.id, component.version)))
}
