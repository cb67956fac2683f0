package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

// Members that StudioActionLambda2's kinds 0, 1, 8 and 12 call and no file holds, written from
// their calls in their plainest form.

/** Kind 0: the edited [text] goes to [state] and to [onChange]. */
internal fun setTextValue(onChange: (String) -> Unit, state: MutableState<String>, text: String, @Suppress("UNUSED_PARAMETER") length: Int) {
    state.value = text
    onChange(text)
}

/** Kind 1: the named style [id] applied again to every layer linked to it. */
internal fun applyNamedStyle(document: WidgetDocument, id: String): WidgetDocument =
    HomeWidgetStore.replaceNamedStyle(document, id, document.styles.first { it.id == id }.style, null)

/**
 * Kind 8: [component] placed on [document] as a new layer (and added to its components when it
 * is not there yet), with the new layer's id.
 */
internal fun insertComponent(component: StudioComponent, document: WidgetDocument): Pair<WidgetDocument, String> {
    val node = StudioNode(
        name = component.name,
        kind = NodeKind.COMPONENT,
        bounds = StudioBounds(0f, 0f, component.width, component.height),
        component = StudioComponentRef(component.id, component.version),
    )
    val components = if (document.components.any { it.id == component.id }) document.components else document.components + component
    return document.copy(nodes = document.nodes + node, components = components) to node.id
}

/**
 * A lambda group no file holds; kind 0 is kind 12's completion of a save to a new project: the
 * name field [second] is cleared and the keyboard [first] hidden.
 */
class StudioCallbackLambda(private val first: Any?, private val kind: Int, private val second: Any?) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(name: String) {
        when (kind) {
            0 -> {
                (second as MutableState<String>).value = ""
                (first as SoftwareKeyboardController?)?.hide()
            }
        }
    }
}
