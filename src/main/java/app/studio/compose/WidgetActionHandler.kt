package app.studio.compose

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.widget.action.CompositionState
import app.widget.action.DerivedValue
import app.widget.action.ScopeRecord
import app.widget.render.WideClockRenderer
import app.widget3.MeasuredHeights
import app.widget3.WidgetSizes
import collection.ObjectIntTable
import collection.ObjectSet
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.BindingTemplate
import com.cyvinix.one4widgets.studio.RuleProperty
import com.cyvinix.one4widgets.studio.StudioPanels
import com.cyvinix.one4widgets.studio.StudioRuleAction
import com.cyvinix.one4widgets.studio.StudioValue
import enums.KeyCommands
import input.CommitText
import input.ImeActionValue
import input.TextValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Placeable
import layout.PlacementScope
import lists.SingleLists
import placement.PlaceLambda
import scroll.ScrollNode
import stack.StackEntry
import text.TextRanges
import textfield.PreparedSelection

/**
 * Lambda de un argumento que agrupa varias acciones; [mode] elige cuál ejecuta [invoke].
 */
class WidgetActionHandler : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 key commands, 1 stale-observation cleanup, 2 widget fitting,
     * 3 rule defaults, 4 template binding, and any other value scroll placement.
     */
    @JvmField
    val mode: Int

    /**
     * Meaning depends on mode: a key command code, a scope token, an app widget id, a list or
     * binding index, or the maximum scroll offset.
     */
    @JvmField
    val id: Int

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(command: Int, keyInput: KeyInputHandler, consumed: Ref.BooleanRef) : super(1) {
        // Mode 0 also needs the shared flag in extra, because command 44 clears it for single-line
        // fields.
        mode = 0
        id = command
        target = keyInput
        extra = consumed
    }

    /**
     * Mode 2 expects the context in target and the manager in extra, matching the casts in invoke.
     */
    constructor(context: Context, manager: AppWidgetManager, appWidgetId: Int) : super(1) {
        mode = 2
        target = context
        extra = manager
        id = appWidgetId
    }

    /**
     * This form is used for mode 1 and for scroll placement. mode is not checked against the
     * values passed, so a mismatch fails at the casts in invoke.
     */
    constructor(target: Any?, id: Int, extra: Any?, mode: Int) : super(1) {
        this.mode = mode
        this.target = target
        this.id = id
        this.extra = extra
    }

    constructor(callback: Function1<*, *>, value: StudioValue, index: Int) : super(1) {
        mode = 4
        target = callback
        extra = value
        id = index
    }

    constructor(callback: Function1<*, *>, actions: List<*>, index: Int) : super(1) {
        mode = 3
        target = callback
        extra = actions
        id = index
    }

    /**
     * arg must match the mode: a PreparedSelection for 0, a RuleProperty for 3, a String for 4 and
     * a PlacementScope for the default branch. Mode 1 ignores anything that is not a
     * CompositionState, and mode 2 ignores arg. The result is Unit except in mode 2, which returns
     * RemoteViews.
     */
    override fun invoke(arg: Any?): Any? {
        val extra = this.extra
        val id = this.id
        val target = this.target
        return when (mode) {
            0 -> {
                val prepared = arg as PreparedSelection
                val keyInput = target as KeyInputHandler
                // Commands without a branch do nothing.
                when (KeyCommands.ordinalOf(id)) {
                    0 -> {
                        // Horizontal moves clear preferredOffset. The line and page moves (10 to
                        // 13 and 28 to 31) leave it set.
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            // A collapsed selection moves by one character. A ranged one collapses
                            // to its left edge, which is the minimum in LTR text and the maximum
                            // in RTL text.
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

                    // Mirror of 0: a range collapses to its right edge.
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

                    2 -> {
                        val cache = prepared.cache
                        cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            // Left by word means the previous word in LTR text and the next word
                            // in RTL text. A null offset leaves the selection unchanged.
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

                    // Mirror of 2: right by word is the next word in LTR text.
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

                    4 -> prepared.moveToParagraphStart()
                    5 -> prepared.moveToParagraphEnd()
                    6 -> prepared.moveToLineStart()
                    7 -> prepared.moveToLineEnd()

                    // The left end of the line is the line start in LTR text and the line end in
                    // RTL text.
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

                    // -1 and 1 select the line above and the line below. Nothing happens when
                    // layout is null.
                    10 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    11 -> {
                        if (prepared.styledText.text.isNotEmpty()) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Page moves need layoutProxy and do nothing when it is null.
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

                    14 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            prepared.setSelection(0, 0)
                        }
                    }

                    15 -> {
                        prepared.cache.preferredOffset = null
                        val styledText = prepared.styledText
                        if (styledText.text.isNotEmpty()) {
                            val length = styledText.text.length
                            prepared.setSelection(length, length)
                        }
                    }

                    16 -> keyInput.selectionManager.copy(false)
                    17 -> keyInput.selectionManager.paste()
                    18 -> keyInput.selectionManager.cut()

                    19 -> {
                        // A null command list means there is nothing to delete, and the text is
                        // left unchanged.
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

                    25 -> {
                        prepared.cache.preferredOffset = null
                        val styledText = prepared.styledText
                        if (styledText.text.isNotEmpty()) {
                            prepared.setSelection(0, styledText.text.length)
                        }
                    }

                    // From 26 on, each command moves as its plain counterpart does and then calls
                    // extendSelection. That call runs even when the text is empty.
                    26 -> {
                        prepared.moveLeft()
                        prepared.extendSelection()
                    }

                    27 -> {
                        prepared.moveRight()
                        prepared.extendSelection()
                    }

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

                    // This is the same move as 3 (right by word), not 2.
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

                    // This is the same move as 2 (left by word).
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

                    // Collapses to the end of the range whatever the text direction, unlike 0 and
                    // 1.
                    42 -> {
                        prepared.cache.preferredOffset = null
                        if (prepared.styledText.text.isNotEmpty()) {
                            // extremo final del rango empaquetado
                            val end = (prepared.range and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }

                    43 -> {
                        // Multi-line fields commit a newline as text. Single-line fields fire the
                        // IME action instead.
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(SingleLists.of(CommitText("\n", 1)))
                        } else {
                            val onImeAction = keyInput.state.onImeAction
                            val imeAction = keyInput.imeAction
                            onImeAction.invoke(ImeActionValue(imeAction))
                        }
                    }

                    44 -> {
                        // Single-line fields insert no tab and set the shared flag to false,
                        // marking the key as not consumed.
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(SingleLists.of(CommitText("\t", 1)))
                        } else {
                            (extra as Ref.BooleanRef).element = false
                        }
                    }

                    45 -> {
                        // The current value goes to makeSnapshot before undoStack is read.
                        // Reordering these steps changes which entry the undo pops.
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
                                undoManager1.undoStack = previous
                                // storedCharacters counts the text held on the undo stack: popping
                                // "hello" subtracts 5, and redoing it adds 5 back.
                                undoManager1.storedCharacters -= (top.value as TextValue).styledText.text.length
                                val undone = top.value as TextValue
                                val redoStack = undoManager1.redoStack
                                // The popped value moves to the redo stack, and the entry beneath
                                // it becomes the restored text.
                                undoManager1.redoStack = StackEntry(redoStack, 3, undone)
                                previous.value as TextValue
                            } else {
                                null
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored)
                            }
                        }
                    }

                    46 -> {
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val top = undoManager.redoStack
                            // Redo pops the redo top, pushes it back onto the undo stack and
                            // restores that same value.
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
                Unit
            }

            1 -> {
                val scope = target as ScopeRecord
                // Runs only while the scope still holds this token and the table still equals its
                // tracked instances. Otherwise nothing is done.
                if (scope.currentToken == id) {
                    val instances = scope.trackedInstances
                    val table = extra as ObjectIntTable
                    if (table == instances && arg is CompositionState) {
                        val metadata = table.metadata
                        // Each metadata word holds eight control bytes. The final word is never
                        // scanned, because the loop ends at lastIndex.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // el grupo tiene al menos una entrada ocupada
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for every group before lastIndex and 7 for the group
                                    // at lastIndex. With three words, lastIndex is 1, so group 0
                                    // scans 8 slots and group 1 scans 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A control byte below 128 marks a filled slot. Its entry
                                        // is at group * 8 + j; for example, group 2, byte 3 is
                                        // index 19.
                                        if ((slot and 0xffL) < 128L) {
                                            val index = (group shl 3) + j
                                            val key = table.keys[index]
                                            // An entry recorded under a different token than the
                                            // current one is stale.
                                            val stale = table.values[index] != id
                                            if (stale) {
                                                // The scope stops observing the key. A derived value
                                                // loses its derived-state entry only once valueSet
                                                // no longer contains it, and it is also dropped from
                                                // trackedDependencies.
                                                arg.observations.remove(key, scope)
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
                                            if (stale) {
                                                // The scan reads its local copy of the word, so
                                                // clearing this slot does not change which bytes are
                                                // still visited.
                                                table.removeValueAt(index)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the final group has fewer than 8 slots, so this ends
                                    // the scan after that group.
                                    if (count != 8) {
                                        return Unit
                                    }
                                }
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

            2 -> {
                val manager = extra as AppWidgetManager
                val context = target as Context
                // Unscaled build. It is returned as is when the resolved size is not positive in
                // both dimensions.
                var views: RemoteViews = WideClockRenderer.build(1.0f, id, context)
                val size = WidgetSizes.resolve(context, manager, id, "4x2")
                if (size.width > 0 && size.height > 0) {
                    val (boxWidthPx, boxHeightPx) = size.toPixels(context.resources.displayMetrics.density)
                    // Allows 2 dp of overflow; at density 2.75 that is 5.5 px.
                    val overflowTolerancePx = context.resources.displayMetrics.density * 2.0f
                    var fontScale = 1.0f
                    // At most three shrink steps. A measurement failure, a missing time region or
                    // overflow within tolerance stops early. The views built in the last step are
                    // returned without being measured.
                    for (attempt in 0 until 3) {
                        val measured = try {
                            // The views are applied into a detached FrameLayout only to measure
                            // them. An exact width with an unspecified height yields the natural
                            // height, which exposes any overflow.
                            val view = views.apply(context, FrameLayout(context))
                            view.measure(
                                View.MeasureSpec.makeMeasureSpec(boxWidthPx, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val measuredRoot = view.measuredHeight
                            val timeRegion = view.findViewById<View>(R.id.wide_time_region)
                            val measuredTimeRegion = if (timeRegion != null) timeRegion.measuredHeight else 0
                            MeasuredHeights(measuredRoot, measuredTimeRegion)
                        } catch (e: RuntimeException) {
                            Log.w("RemoteFit", "Not measured: " + e.message)
                            null
                        }
                        if (measured == null) {
                            break
                        }
                        val overflowPx = measured.totalHeight - boxHeightPx
                        if (overflowPx <= overflowTolerancePx) {
                            break
                        }
                        val timeRegionHeight = measured.timeRegionHeight
                        if (timeRegionHeight <= 0) {
                            break
                        }
                        // Shrinks by the share of the time region the overflow would take: a 100
                        // px region with 30 px of overflow gives 0.7. The clamp keeps each step
                        // between 0.4 and 0.98, so 200 px of overflow still gives 0.4 and 1 px
                        // gives 0.98. Steps multiply, so the scale never drops below 0.4^3 =
                        // 0.064.
                        fontScale *= ((timeRegionHeight - overflowPx).toFloat() / timeRegionHeight).coerceIn(0.4f, 0.98f)
                        views = WideClockRenderer.build(fontScale, id, context)
                    }
                    return views
                }
                views
            }

            3 -> {
                val property = arg as RuleProperty
                // Starting value for each rule property. Any property not listed starts at "0".
                val defaultValue = when (property) {
                    RuleProperty.COLOR -> "#FFFF574D"
                    RuleProperty.VISIBILITY -> "true"
                    RuleProperty.OPACITY -> "1"
                    RuleProperty.FONT_SIZE -> "24"
                    RuleProperty.TEXT -> ""
                    else -> "0"
                }
                val action = StudioRuleAction(property, defaultValue)
                StudioPanels.applyRuleAction(target as Function1<*, *>, extra as List<*>, id, action)
                Unit
            }

            4 -> {
                val input = arg as String
                val value = extra as StudioValue
                var template = value.template
                // An index beyond the parsed bindings leaves the template unchanged, but the
                // callback still receives a copy.
                val binding = BindingTemplate.parsePlaceholders(template).getOrNull(id) as com.cyvinix.one4widgets.studio.FieldBinding?
                if (binding != null) {
                    val replacement = BindingTemplate.buildPlaceholder(binding.binding, input)
                    // Only the binding's range is replaced; text outside it is kept.
                    template = template.replaceRange(binding.range, replacement).toString()
                }
                val copied = value.copy(template = template)
                @Suppress("UNCHECKED_CAST")
                (target as Function1<StudioValue, Any?>).invoke(copied)
                Unit
            }

            else -> {
                val scope = arg as PlacementScope
                val node = target as ScrollNode
                // The scroll position is clamped to 0..id and then negated: a position of 150 with
                // id 100 gives -100, which shifts the content up or left.
                val offset = -node.scrollState.position.intValue().coerceIn(0, id)
                val vertical = node.isVertical
                // Only the scroll axis is offset; the cross axis stays at 0.
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                val place = PlaceLambda(extra as Placeable, x, y, 3)
                // inPlacementBlock is true only while place runs.
                scope.inPlacementBlock = true
                place.invoke(scope)
                scope.inPlacementBlock = false
                Unit
            }
        }
    }
}
