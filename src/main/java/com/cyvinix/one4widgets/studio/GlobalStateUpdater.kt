/*
 * Turns a value sent by an editor control into a document edit on the view model, and mode decides
 * how that value is read. Modes 0 to 4 change one global's personalization or literal through
 * applyEdit. Mode 5 and any other mode swap a whole global or state entry through commitDocument,
 * remapping references when the key changes.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.studio.StudioEditorViewModel as StudioView
import com.cyvinix.one4widgets.studio.StudioEditorHelpers.parseGlobalValue

internal class GlobalStateUpdater(
    private val view: StudioView,
    private val document: WidgetDocument,
    private val global: StudioGlobal,
    private val mode: Int
) : (Any?) -> Unit {

    constructor(view: StudioView, document: WidgetDocument, global: StudioGlobal) : this(view, document, global, 4)

    constructor(document: WidgetDocument, global: StudioGlobal, view: StudioView, mode: Int) :
        this(view, document, global, mode)

    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Adds the key to personalization or removes it from there, and leaves the globals
                // themselves unchanged.
                val enabled = p1 as Boolean
                view.applyEdit(
                    document.copy(
                        personalization = if (enabled) document.personalization + global.key
                        else document.personalization - global.key
                    )
                )
            }
            // Writes the number as eight uppercase hex digits after '#', so 0xFF00FF00 becomes
            // "#FF00FF00".
            1 -> setGlobalValue(view, document, global, "#%08X".format((p1 as Number).toLong()))
            2 -> setGlobalValue(view, document, global, (p1 as Boolean).toString())
            3 -> setGlobalValue(view, document, global, (p1 as Number).toFloat().toString())
            // Text over 2000 characters, or text that parseGlobalValue throws on, is dropped with
            // no edit and no error.
            4 -> if ((p1 as String).length <= 2000 && runCatching { parseGlobalValue(global.type, p1) }.isSuccess) setGlobalValue(view, document, global, p1)
            5 -> {
                val replacement = p1 as StudioGlobal
                var next = document.copy(globals = document.globals.map { if (it.key == global.key) replacement else it })
                // On a rename, references written as "globals.<key>" and "colors.<key>" are
                // remapped to follow the new key.
                if (replacement.key != global.key) next = next.remapDocument(mapOf("globals.${global.key}" to "globals.${replacement.key}", "colors.${global.key}" to "colors.${replacement.key}"))
                view.commitDocument(next)
            }
            else -> {
                val replacement = p1 as StudioGlobal
                var next = document.copy(states = document.states.map { if (it.key == global.key) replacement else it })
                if (replacement.key != global.key) next = next.remapDocument(mapOf("state.${global.key}" to "state.${replacement.key}"))
                view.commitDocument(next)
            }
        }
    }

    /** Stores [value] as the literal of [global] (a global or a state of [document]) as one edit. */
    private fun setGlobalValue(view: StudioView, document: WidgetDocument, global: StudioGlobal, value: String) {
        // An entry is replaced only if it equals global as well as sharing its key, so a changed
        // entry stays as it is. The copy is tried in both lists because global may sit in either
        // one.
        val updated = global.copy(value = global.value.copy(literal = value))
        view.applyEdit(
            document.copy(
                globals = document.globals.map { if (it.key == global.key && it == global) updated else it },
                states = document.states.map { if (it.key == global.key && it == global) updated else it },
            )
        )
    }
}
