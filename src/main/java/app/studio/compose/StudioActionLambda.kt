/*
 * Runs one of many editor actions as a single zero-argument callable, choosing the action by
 * stateIndex and reading its four captures as that action's inputs. Most actions build a changed
 * node or document from the captures and pass it to the editor view model through updateNode,
 * commitDocument, replaceDocument or moveNode. Others set Compose states, show a toast and close a
 * sheet, save an accent, render a bitmap or launch a coroutine. Ref and MutableState captures are
 * read or written when invoke runs, not at construction, so their latest values are what count.
 */
package app.studio.compose

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.catalog.SortOrder
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheet
import app.widget.CustomizeFragment
import app.widget.render.CanvasWidgets
import app.widget.render.DrawnSpecs
import com.google.android.gms.internal.ads.xc
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.applyHomeStyle
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier
import com.cyvinix.one4widgets.studio.ColorReferenceUpdater
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.HomeWidgetStore
import com.cyvinix.one4widgets.studio.NodeKind
import com.cyvinix.one4widgets.studio.StackMode
import com.cyvinix.one4widgets.studio.StudioCheckpoint
import com.cyvinix.one4widgets.studio.StudioClock
import com.cyvinix.one4widgets.studio.StudioEditorHelpers
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioGlobal
import com.cyvinix.one4widgets.studio.StudioLayerOrder
import com.cyvinix.one4widgets.studio.StudioNamedStyle
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioProject
import com.cyvinix.one4widgets.studio.SourceKeys
import com.cyvinix.one4widgets.studio.StudioSizeLayout
import com.cyvinix.one4widgets.studio.StudioStyle
import com.cyvinix.one4widgets.studio.StudioValue
import com.cyvinix.one4widgets.studio.TextAlignment
import com.cyvinix.one4widgets.studio.TextCase
import com.cyvinix.one4widgets.studio.TextVerticalAlignment
import com.cyvinix.one4widgets.studio.WidgetDocument
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared zero-argument callback: [stateIndex] selects the action, the four captures hold its inputs.
 */
@Suppress("UNCHECKED_CAST")
class StudioActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val stateIndex: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes the index at 5, so an instance built this way always runs the saveCustomAccent action
     * with these four objects.
     */
    constructor(context: Context, fragment: CustomizeFragment, view: View, sheet: BottomSheet) :
        this(context, fragment, view, sheet, 5)

    /**
     * The whole style comes from thirdCapture, not from the node's own style, so the node ends up
     * with that style plus the new vertical alignment.
     */
    private fun applyVerticalAlignment(): Any {
        val style = (thirdCapture as StudioStyle).copy(verticalAlignment = fourthCapture as TextVerticalAlignment)
        val node = (secondCapture as StudioNode).copy(style = style)
        (firstCapture as StudioEditorViewModel).updateNode(node)
        return Unit
    }

    /**
     * Same pattern as the vertical alignment: the captured style gets the new text case and
     * replaces the node's style in a copy sent to updateNode.
     */
    private fun applyTextCase(): Any {
        val style = (thirdCapture as StudioStyle).copy(textCase = fourthCapture as TextCase)
        val node = (secondCapture as StudioNode).copy(style = style)
        (firstCapture as StudioEditorViewModel).updateNode(node)
        return Unit
    }

    /**
     * Captures are cast only when the action runs, so captures that do not match the index throw
     * ClassCastException here rather than at construction. Every index not listed does nothing.
     */
    override fun invoke(): Any? {
        // Every branch yields Unit except 6, which returns whatever renderBitmap produces, so only
        // that index gives a caller a useful result.
        return when (stateIndex) {
            // These reset the four states to 0, null, false and SortOrder.Newest.
            4 -> {
                (firstCapture as MutableState<Any?>).value = 0
                (secondCapture as MutableState<Any?>).value = null
                (thirdCapture as MutableState<Any?>).value = false
                (fourthCapture as MutableState<Any?>).value = SortOrder.Newest
                Unit
            }
            // The context, fragment, view and sheet are passed through in capture order, followed
            // by a literal 0.
            5 -> {
                CustomizeFragment.saveCustomAccent(
                    firstCapture as Context,
                    secondCapture as CustomizeFragment,
                    thirdCapture as View,
                    fourthCapture as BottomSheet,
                    0
                )
                Unit
            }
            6 -> {
                val context = firstCapture as Context
                val specs = secondCapture as DrawnSpecs
                // The width and height are read from the IntRef holders at call time, so changes
                // made to them after construction are used; for example, 300 and 150 give
                // Size(300, 150).
                val size = Size((thirdCapture as Ref.IntRef).element, (fourthCapture as Ref.IntRef).element)
                CanvasWidgets.`renderBitmap$default`(context, null, 2147483640, specs.name, specs.layoutRes, specs.face, size, null, 320)
            }
            7 -> {
                val activity = firstCapture as Activity
                // Nothing happens on a finishing or destroyed activity: the flag stays false, no
                // toast appears and the sheet stays open.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    (secondCapture as Ref.BooleanRef).element = true
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.widget_unlock_success, thirdCapture as String),
                        Toast.LENGTH_SHORT
                    ).show()
                    (fourthCapture as BottomSheet).dismiss()
                }
                Unit
            }
            8 -> {
                val id = (thirdCapture as StudioNode).id
                var document = secondCapture as WidgetDocument
                val mode = fourthCapture as StackMode
                // Only a node that has the captured node's id and is a GROUP qualifies; a plain
                // node with that id is ignored.
                val group = document.nodes.firstOrNull { it.id == id && it.kind == NodeKind.GROUP }
                // With no such group, or when it already uses the requested stack mode, the
                // document is committed unchanged.
                if (group != null && group.layout.stack != mode) {
                    // Switching to FREE goes through toFreeLayout for the whole document, while
                    // any other mode only copies the group with the new stack value.
                    document = if (mode == StackMode.FREE) {
                        HomeWidgetStore.toFreeLayout(document, id)
                    } else {
                        document.replace(group.copy(layout = group.layout.copy(stack = mode)))
                    }
                }
                (firstCapture as StudioEditorViewModel).commitDocument(document)
                Unit
            }
            // The captured callback runs before the reorder, and it runs even when there is no
            // current document and nothing is reordered.
            10 -> {
                (firstCapture as () -> Unit).invoke()
                val viewModel = secondCapture as StudioEditorViewModel
                val document = viewModel.currentDocument()
                if (document != null) {
                    viewModel.commitDocument(
                        StudioEditorHelpers.reorderLayer(document, (thirdCapture as StudioNode).id, fourthCapture as StudioLayerOrder)
                    )
                }
                Unit
            }
            11 -> {
                val id = (thirdCapture as StudioNode).id
                val document = secondCapture as WidgetDocument
                val name = fourthCapture as String
                // first throws if no node has the id, so the color is never read from a missing
                // node.
                val node = document.nodes.first { it.id == id }
                // A document holds at most 40 globals.
                require(document.globals.size < 40)
                // The new key is made unique against the keys the document already has.
                val key = SourceKeys.uniqueKey("color", document.globals.map { it.key })
                // The name is trimmed and cut to 80 characters; "  Sky  " becomes "Sky", and a
                // blank name falls back to the key.
                val label = name.trim().take(80).ifEmpty { key }
                // The global stores the node's current color as eight hex digits, so 0xFF112233
                // becomes "#FF112233".
                val global = StudioGlobal(
                    key,
                    label,
                    GlobalType.COLOR,
                    StudioValue(String.format("#%08X", node.style.color))
                )
                // The global is added to the document first, so the node can be pointed at a key
                // that already exists there.
                val updated = ColorReferenceUpdater.applyColorGlobal(
                    document.copy(globals = document.globals + global),
                    id,
                    key
                )
                (firstCapture as StudioEditorViewModel).commitDocument(updated)
                Unit
            }
            // The first state is turned off, the project is placed in the second, and the pair (4,
            // 4) is stored in the third.
            12 -> {
                (secondCapture as MutableState<Boolean>).value = false
                (thirdCapture as MutableState<Any?>).value = firstCapture as StudioProject
                (fourthCapture as MutableState<Any?>).value = Pair(4, 4)
                Unit
            }
            13 -> {
                val busy = secondCapture as MutableState<Boolean>
                // The busy flag becomes true before launch, so it is already set when the
                // coroutine starts; the same state object is handed to applyHomeStyle.
                busy.value = true
                val job: suspend CoroutineScope.() -> Unit = { applyHomeStyle(thirdCapture as StudioEditorViewModel, fourthCapture as Context, busy) }
                (firstCapture as CoroutineScope).launch(block = job)
                Unit
            }
            // As in index 10, the callback runs first, then the node is moved relative to the
            // target node's id.
            14 -> {
                (firstCapture as () -> Unit).invoke()
                val id = (thirdCapture as StudioNode).id
                val targetId = (fourthCapture as StudioNode).id
                (secondCapture as StudioEditorViewModel).moveNode(id, targetId)
                Unit
            }
            15 -> {
                val id = (thirdCapture as StudioNamedStyle).id
                // The document with the style removed goes to replaceDocument rather than
                // commitDocument, and the captured flag state is then set to false.
                val document = HomeWidgetStore.removeStyle(secondCapture as WidgetDocument, id)
                (firstCapture as StudioEditorViewModel).replaceDocument(document)
                (fourthCapture as MutableState<Any?>).value = false
                Unit
            }
            17 -> {
                val id = (thirdCapture as StudioNode).id
                val offset = fourthCapture as Pair<*, *>
                // Any Number type is accepted in the pair; both parts become Float deltas.
                val dx = (offset.first as Number).toFloat()
                val dy = (offset.second as Number).toFloat()
                // The node is looked up in the prepared document, so its bounds are taken after
                // prepareMove; x = 10 and dx = 5 move it to x = 15.
                val document = ArtworkChangeApplier.prepareMove(secondCapture as WidgetDocument, id)
                val node = document.nodes.first { it.id == id }
                val moved = HomeWidgetStore.moveNodeTo(document, id, node.bounds.x + dx, node.bounds.y + dy)
                (firstCapture as StudioEditorViewModel).commitDocument(moved)
                Unit
            }
            19 -> {
                val document = secondCapture as WidgetDocument
                // Every size layout whose id equals the captured layout's id is dropped; with no
                // match, the list is unchanged but the document is still replaced.
                val remaining = document.sizeLayouts.filter { it.id != (thirdCapture as StudioSizeLayout).id }
                (firstCapture as StudioEditorViewModel).replaceDocument(document.copy(sizeLayouts = remaining))
                (fourthCapture as MutableState<Any?>).value = false
                Unit
            }
            20 -> {
                // Choosing an alignment always turns justified text off.
                val style = (thirdCapture as StudioStyle).copy(alignment = fourthCapture as TextAlignment, justifyText = false)
                val node = (secondCapture as StudioNode).copy(style = style)
                (firstCapture as StudioEditorViewModel).updateNode(node)
                Unit
            }
            21 -> applyVerticalAlignment()
            22 -> applyTextCase()
            // Kinds 9, 16 and 18, which no file constructs, are in StudioActionLambdaUncalled.kt.
            // Kinds 0 to 3, 24 to 26 and above 26 copied library internals: see StudioActionLambdaLibraryCopies.kt.
            23 -> {
                val pending = thirdCapture as MutableState<StudioCheckpoint?>
                val current = pending.value
                // The chosen id is read before either state is cleared, so clearing them does not
                // affect which version is restored or deleted.
                val chosenId = (secondCapture as StudioCheckpoint).id
                val viewModel = firstCapture as StudioEditorViewModel
                // The versions dialog's confirm (E.StudioPanelBodies kind 10): a pending restore restores the
                // version, otherwise the delete request deletes it. Both states are cleared either way.
                if (current != null) {
                    viewModel.restoreCheckpoint(chosenId)
                } else {
                    viewModel.deleteCheckpoint(chosenId)
                }
                pending.value = null
                (fourthCapture as MutableState<Any?>).value = null
                Unit
            }
            else -> Unit
        }
    }
}
