// Kinds 0 and 1 and the default kind of WidgetActionHandler: copies of Jetpack Compose's internal code
// that the app's shrinker merged here; the library builds its own, nothing in the app constructs them,
// and they can't compile against the library's public API. Kept verbatim, not built.
//   kind 0: compose-foundation's text-field key-command handling (TextFieldKeyInput.process);
//   kind 1: compose-runtime's stale-observation cleanup (RecomposeScopeImpl.end);
//   default (any other kind): compose-foundation's scroll placement (ScrollingLayoutNode.measure).
// The mode-0 constructor, used only by kind 0, moved here with it.
package app.studio.compose

import app.widget.action.CompositionState
import app.widget.action.DerivedValue
import app.widget.action.ScopeRecord
import collection.ObjectIntTable
import collection.ObjectSet
import enums.KeyCommands
import input.CommitText
import input.ImeActionValue
import input.TextValue
import layout.Placeable
import layout.PlacementScope
import lists.SingleLists
import placement.PlaceLambda
import scroll.ScrollNode
import stack.StackEntry
import text.TextRanges
import textfield.PreparedSelection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Abstract: invoke is the built WidgetActionHandler's; this holder keeps only the constructor.
private abstract class WidgetActionHandlerKind0Constructor : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * mode selects the body in libraryKinds, and this constructor always sets it to 0, the
     * key-command body.
     */
    @JvmField
    val mode: Int

    /**
     * In mode 0, id is the command given to KeyCommands.ordinalOf. Mode 1 compares it with the
     * scope's token and the table's values. The default body uses it as the upper clamp for the
     * scroll position.
     */
    @JvmField
    val id: Int

    /**
     * Cast according to mode: the key-input handler, the ScopeRecord, or the ScrollNode.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(command: Int, keyInput: KeyInputHandler, consumed: Ref.BooleanRef) : super(1) {
        // The consumed flag is stored as extra, and case 44 clears it when a tab reaches a
        // single-line field.
        mode = 0
        id = command
        target = keyInput
        extra = consumed
    }
}

/**
 * Every branch returns Unit; mode 0 works only by changing the PreparedSelection passed as arg or
 * by calling the handler.
 */
private fun WidgetActionHandler.libraryKinds(arg: Any?): Any? {
    val extra = this.extra
    val id = this.id
    val target = this.target
    return when (mode) {
            0 -> {
                val prepared = arg as PreparedSelection
                val keyInput = target as KeyInputHandler
                // Ordinals without a branch reach the empty else, so unknown commands change
                // nothing.
                when (KeyCommands.ordinalOf(id)) {
                    // With a collapsed caret this moves one step left. With a range it collapses
                    // instead of moving: to the lower end in left-to-right text and to the upper
                    // end otherwise, so range 3..7 in LTR becomes a caret at 3.
                    0 -> {
                        // Horizontal moves clear the remembered preferred offset, while the line
                        // and page cases 10 to 13 leave it as it is.
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (TextRanges.isCollapsed(prepared.range)) {
                                prepared.moveLeft()
                            } else if (prepared.isLtr()) {
                                val start = TextRanges.min(prepared.range)
                                prepared.setSelection(start, start)
                            } else {
                                val end = TextRanges.max(prepared.range)
                                prepared.setSelection(end, end)
                            }
                        }
                    }

                    // Mirror of case 0: with a range, LTR text collapses to the upper end, so 3..7
                    // becomes a caret at 7, and RTL text collapses to the lower end.
                    1 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (TextRanges.isCollapsed(prepared.range)) {
                                prepared.moveRight()
                            } else if (prepared.isLtr()) {
                                val end = TextRanges.max(prepared.range)
                                prepared.setSelection(end, end)
                            } else {
                                val start = TextRanges.min(prepared.range)
                                prepared.setSelection(start, start)
                            }
                        }
                    }

                    // Word-left uses the previous word offset in LTR text and the next word offset
                    // in RTL text. A null offset leaves the selection unchanged.
                    2 -> {
                        val cache = prepared.cache
                        cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }

                    // Word-right, the mirror of case 2: the next word in LTR text and the previous
                    // word in RTL text.
                    3 -> {
                        val cache = prepared.cache
                        cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }

                    // Cases 4 to 7 hand the move wholly to PreparedSelection, including any
                    // handling of empty text.
                    4 -> prepared.moveToParagraphStart()
                    5 -> prepared.moveToParagraphEnd()
                    6 -> prepared.moveToLineStart()
                    7 -> prepared.moveToLineEnd()

                    // Line start for LTR and line end for RTL, the same direction swap as case 0;
                    // case 9 swaps the other way.
                    8 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                    }

                    9 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                    }

                    // Moves one line up through lineOffset with -1; with no layout available,
                    // nothing happens.
                    10 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves one line down through lineOffset with 1; with no layout, nothing
                    // happens.
                    11 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves one page up through the layout proxy with -1; with no proxy, the caret
                    // stays where it is.
                    12 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    13 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Puts the caret at offset 0, but only when the text is not empty.
                    14 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            prepared.setSelection(0, 0)
                        }
                    }

                    // Puts the caret after the last character, so text of length 5 gives the
                    // selection 5,5.
                    15 -> {
                        prepared.cache.preferredOffset = null
                        val styledText = prepared.styledText
                        if (styledText.text.isNotEmpty()) {
                            val length = styledText.text.length
                            prepared.setSelection(length, length)
                        }
                    }

                    // Cases 16 to 18 go straight to the selection manager, and copy is called with
                    // false.
                    16 -> keyInput.selectionManager.copy(false)
                    17 -> keyInput.selectionManager.paste()
                    18 -> keyInput.selectionManager.cut()

                    // A null deletion result applies nothing; otherwise the whole command list is
                    // applied in one call.
                    19 -> {
                        val commands = prepared.deletion(DeleteCommands.CHAR_BACKWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    20 -> {
                        val commands = prepared.deletion(DeleteCommands.CHAR_FORWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    21 -> {
                        val commands = prepared.deletion(DeleteCommands.WORD_BACKWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    22 -> {
                        val commands = prepared.deletion(DeleteCommands.WORD_FORWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    23 -> {
                        val commands = prepared.deletion(DeleteCommands.LINE_BACKWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    24 -> {
                        val commands = prepared.deletion(DeleteCommands.LINE_FORWARD)
                        if (commands != null) {
                            keyInput.applyCommands(commands)
                        }
                    }

                    // Selects everything from 0 to the text length, for example 0..5 for five
                    // characters.
                    25 -> {
                        prepared.cache.preferredOffset = null
                        val styledText = prepared.styledText
                        if (styledText.text.isNotEmpty()) {
                            prepared.setSelection(0, styledText.text.length)
                        }
                    }

                    // From here on, each case runs a move and then calls extendSelection, in that
                    // order, even when the move changed nothing, such as on empty text.
                    26 -> {
                        prepared.moveLeft()
                        prepared.extendSelection()
                    }

                    27 -> {
                        prepared.moveRight()
                        prepared.extendSelection()
                    }

                    // Same as case 10, followed by extendSelection.
                    28 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }

                    29 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }

                    // Same as case 12, followed by extendSelection; case 31 likewise follows case
                    // 13.
                    30 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }

                    31 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }

                    // Same as case 14, followed by extendSelection; case 33 likewise follows case
                    // 15.
                    32 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.extendSelection()
                    }

                    33 -> {
                        prepared.cache.preferredOffset = null
                        val styledText = prepared.styledText
                        if (styledText.text.isNotEmpty()) {
                            val length = styledText.text.length
                            prepared.setSelection(length, length)
                        }
                        prepared.extendSelection()
                    }

                    // Case 3's word-right move, followed by extendSelection.
                    34 -> {
                        val cache = prepared.cache
                        cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        prepared.extendSelection()
                    }

                    // Case 2's word-left move, followed by extendSelection.
                    35 -> {
                        val cache = prepared.cache
                        cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            } else {
                                cache.preferredOffset = null
                                if (prepared.styledText.text.isNotEmpty()) {
                                    val offset = prepared.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        prepared.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        prepared.extendSelection()
                    }

                    // Cases 36 to 39 pair the delegated moves of cases 4 to 7 with
                    // extendSelection.
                    36 -> {
                        prepared.moveToParagraphStart()
                        prepared.extendSelection()
                    }

                    37 -> {
                        prepared.moveToParagraphEnd()
                        prepared.extendSelection()
                    }

                    38 -> {
                        prepared.moveToLineStart()
                        prepared.extendSelection()
                    }

                    39 -> {
                        prepared.moveToLineEnd()
                        prepared.extendSelection()
                    }

                    // Same as case 8, followed by extendSelection.
                    40 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineStart()
                            } else {
                                prepared.moveToLineEnd()
                            }
                        }
                        prepared.extendSelection()
                    }

                    // Same as case 9, followed by extendSelection.
                    41 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            if (prepared.isLtr()) {
                                prepared.moveToLineEnd()
                            } else {
                                prepared.moveToLineStart()
                            }
                        }
                        prepared.extendSelection()
                    }

                    // No direction check is made here: a packed range of 0x0000000300000007 gives
                    // a caret at 7.
                    42 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            // extremo final del rango empaquetado
                            val end = (prepared.range and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }

                    // Enter commits a newline in multi-line fields. In single-line fields it
                    // instead calls the state's onImeAction with the handler's imeAction wrapped
                    // in ImeActionValue.
                    43 -> {
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(SingleLists.of(CommitText("\n", 1)))
                        } else {
                            val onImeAction = keyInput.state.onImeAction
                            val imeAction = keyInput.imeAction
                            onImeAction.invoke(ImeActionValue(imeAction))
                        }
                    }

                    // Tab commits a tab character in multi-line fields. In single-line fields it
                    // inserts nothing and sets the consumed flag from the constructor to false.
                    44 -> {
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(SingleLists.of(CommitText("\t", 1)))
                        } else {
                            (extra as Ref.BooleanRef).element = false
                        }
                    }

                    // Undo first snapshots the current value with its text and range, then pops
                    // the undo stack; either step is skipped when undoManager is null.
                    45 -> {
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val range = prepared.range
                            val styledText = prepared.styledText
                            undoManager.makeSnapshot(TextValue.copyOf(prepared.initialValue, styledText, range, 4))
                        }
                        val undoManager1 = keyInput.undoManager
                        if (undoManager1 != null) {
                            val top = undoManager1.undoStack
                            val previous = top?.next as StackEntry?
                            val restored: TextValue? = if (top != null && previous != null) {
                                // Undo needs two entries: the top one moves onto the redo stack
                                // and the one beneath it is restored. For example, A under B puts
                                // B on redo, restores A and lowers storedCharacters by B's length;
                                // a single entry restores nothing.
                                undoManager1.undoStack = previous
                                undoManager1.storedCharacters -= (top.value as TextValue).styledText.text.length
                                val undone = top.value as TextValue
                                val redoStack = undoManager1.redoStack
                                undoManager1.redoStack = StackEntry(redoStack, 3, undone)
                                previous.value as TextValue
                            } else {
                                null
                            }
                            // onValueChange is called only when an entry was actually restored.
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }

                    // Redo moves the redo top onto the undo stack, adds its text length to
                    // storedCharacters and passes it to onValueChange. An empty redo stack does
                    // nothing.
                    46 -> {
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val top = undoManager.redoStack
                            val restored: TextValue? = if (top != null) {
                                undoManager.redoStack = top.next as StackEntry?
                                val redone = top.value as TextValue
                                val undoStack = undoManager.undoStack
                                undoManager.undoStack = StackEntry(undoStack, 3, redone)
                                val stored = undoManager.storedCharacters
                                undoManager.storedCharacters = redone.styledText.text.length + stored
                                top.value as TextValue
                            } else {
                                null
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }

                    else -> {}
                }
                // Every key command ends here; its effects went through prepared and keyInput.
                Unit
            }

            // Any tracked key whose stored value differs from id counts as stale, meaning this
            // scope did not renew it during the pass that id marks.
            1 -> {
                val scope = target as ScopeRecord
                // Work happens only when all three hold: the scope's token still equals id, extra
                // is the scope's current trackedInstances, and arg is a CompositionState.
                if (scope.currentToken == id) {
                    val instances = scope.trackedInstances
                    val table = extra as ObjectIntTable
                    if (table == instances && arg is CompositionState) {
                        val metadata = table.metadata
                        // Metadata is read one 8-byte group per word, with one control byte per
                        // slot. lastIndex is the size minus 2, so a single-word array gives -1 and
                        // skips the scan.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // el grupo tiene al menos una entrada ocupada
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Groups before the last scan 8 slots and the last scans 7.
                                    // For group 0 and lastIndex 2, (0-2).inv() is 1 and ushr 31
                                    // gives 0, so count is 8; at the last group, 0.inv() is -1,
                                    // ushr 31 gives 1, so count is 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A control byte below 128 has its high bit clear and
                                        // marks an occupied slot, whose index is the group times 8
                                        // plus j.
                                        if ((slot and 0xffL) < 128L) {
                                            val index = (group shl 3) + j
                                            val key = table.keys[index]
                                            val stale = table.values[index] != id
                                            if (stale) {
                                                // Removes this scope from the key's observers in the
                                                // composition state.
                                                arg.observations.remove(key, scope)
                                                // A derived value loses its derived-state entry only
                                                // once no observer is left for it, and it is always
                                                // dropped from this scope's tracked dependencies.
                                                if (key is DerivedValue) {
                                                    if (!(arg.observations.valueSet as ObjectSet).contains(key)) {
                                                        arg.derivedStateObservations.removeKey(key)
                                                    }
                                                    val dependencies = scope.trackedDependencies
                                                    if (dependencies != null) {
                                                        dependencies.remove(key)
                                                    }
                                                }
                                            }
                                            // The slot is removed only after the observation
                                            // cleanup above, which still needs its key.
                                            if (stale) {
                                                table.removeValueAt(index)
                                            }
                                        }
                                        // Shifting right by 8 brings the next slot's control byte
                                        // into the low bits.
                                        slot = slot shr 8
                                    }
                                    // A group scanned with fewer than 8 slots is the last one, so
                                    // the scan ends there.
                                    if (count != 8) {
                                        return Unit
                                    }
                                }
                                // The scan stops after the last group; otherwise it continues with
                                // the next group.
                                if (group == lastIndex) {
                                    return Unit
                                }
                                group++
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                // Places the child at an offset opposite to the scroll position, clamped to 0..id.
                // A position of 250 with id 200 gives -200, and a negative position gives 0.
                val scope = arg as PlacementScope
                val node = target as ScrollNode
                val offset = -node.scrollState.position.intValue().coerceIn(0, id)
                val vertical = node.isVertical
                // Only the axis chosen by isVertical is shifted; the other coordinate stays 0.
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                // Wraps the Placeable carried in extra together with the computed x and y.
                val place = PlaceLambda(extra as Placeable, x, y, 3)
                // The scope flag is true only around the placement call: set just before it and
                // cleared right after.
                scope.inPlacementBlock = true
                place.invoke(scope)
                scope.inPlacementBlock = false
                Unit
            }
    }
}
