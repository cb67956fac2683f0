package com.cyvinix.one4widgets.studio

/**
 * The editor's undo history: [current] is the last committed document; each [record] of a
 * different document pushes the one before it. Previews are not recorded, so one committed drag
 * undoes in one step.
 */
class UndoHistory(initial: WidgetDocument) {
    @JvmField
    var current: WidgetDocument = initial
    @JvmField
    val undoStack = ArrayDeque<WidgetDocument>()
    @JvmField
    val redoStack = ArrayDeque<WidgetDocument>()

    val canUndo: Boolean get() = undoStack.isNotEmpty()
    val canRedo: Boolean get() = redoStack.isNotEmpty()

    /** Makes [document] the committed state; an unchanged document records nothing. */
    fun record(document: WidgetDocument) {
        if (document == current) return
        undoStack.addLast(current)
        // Only the last 50 steps are kept.
        if (undoStack.size > 50) undoStack.removeFirst()
        redoStack.clear()
        current = document
    }

    /** The document before the last recorded step, or null when there is none. */
    fun undo(): WidgetDocument? {
        val previous = undoStack.removeLastOrNull() ?: return null
        redoStack.addLast(current)
        current = previous
        return previous
    }

    fun redo(): WidgetDocument? {
        val next = redoStack.removeLastOrNull() ?: return null
        undoStack.addLast(current)
        current = next
        return next
    }
}
