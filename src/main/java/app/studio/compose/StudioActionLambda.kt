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
import com.cyvinix.one4widgets.studio.ApplyHomeStyleCoroutine
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier
import com.cyvinix.one4widgets.studio.ColorReferenceUpdater
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.HomeWidgetStore
import com.cyvinix.one4widgets.studio.NodeKind
import com.cyvinix.one4widgets.studio.StackMode
import com.cyvinix.one4widgets.studio.StudioAssetChoice
import com.cyvinix.one4widgets.studio.StudioClock
import com.cyvinix.one4widgets.studio.StudioDocumentState
import com.cyvinix.one4widgets.studio.StudioEditorActions
import com.cyvinix.one4widgets.studio.StudioEditorHelpers
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioGlobal
import com.cyvinix.one4widgets.studio.StudioGridContent
import com.cyvinix.one4widgets.studio.StudioLayerOrder
import com.cyvinix.one4widgets.studio.StudioNamedStyle
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioProject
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
     * This constructor always builds stateIndex 5, the saveCustomAccent action, with the four
     * arguments in capture order.
     */
    constructor(context: Context, fragment: CustomizeFragment, view: View, sheet: BottomSheet) :
        this(context, fragment, view, sheet, 5)

    private fun bindGlobalToNode(): Any {
        // The target is read from state when the callback fires, not when it was created. "color"
        // and "size" bind style globals, and any other value, null included, binds textGlobal.
        val target = (fourthCapture as MutableState<*>).value as String?
        val node = secondCapture as StudioNode
        val key = thirdCapture as String
        val updated = if (target == "color") {
            node.copy(style = node.style.copy(colorGlobal = key))
        } else if (target == "size") {
            node.copy(style = node.style.copy(sizeGlobal = key))
        } else {
            node.copy(textGlobal = key)
        }
        (firstCapture as StudioEditorViewModel).updateNode(updated)
        return Unit
    }

    private fun applyVerticalAlignment(): Any {
        val style = (thirdCapture as StudioStyle).copy(verticalAlign = fourthCapture as TextVerticalAlignment)
        val node = (secondCapture as StudioNode).copy(style = style)
        (firstCapture as StudioEditorViewModel).updateNode(node)
        return Unit
    }

    private fun applyTextCase(): Any {
        val style = (thirdCapture as StudioStyle).copy(textCase = fourthCapture as TextCase)
        val node = (secondCapture as StudioNode).copy(style = style)
        (firstCapture as StudioEditorViewModel).updateNode(node)
        return Unit
    }

    private fun runQueuedTask(): Any {
        val list = i3.s_2.u(firstCapture as h3.z_2)
        val task = i3.m_2(secondCapture as i3.q_2, thirdCapture as String, 2, list)
        r3.f_2(task, fourthCapture as q3.c_2).run()
        return Unit
    }

    /**
     * Captures are cast only when the action runs, so captures that do not match the index throw
     * ClassCastException here rather than at construction. Every index above 26 falls to the last
     * branch.
     */
    override fun invoke(): Any? {
        return when (stateIndex) {
            0 -> {
                if (!(firstCapture as I.Z_2).b()) {
                    (secondCapture as n0.n_2).b()
                }
                val code = (thirdCapture as V0.n_2).d
                // Codes 7 and 8 skip the notification below.
                if (code != 7 && code != 8) {
                    val channel = (fourthCapture as K.f_2).i()
                    if (channel != null) {
                        (channel as I8.D_2).q(Unit)
                    }
                }
                true
            }
            1 -> {
                val owner = firstCapture as N7.b_2
                val value = thirdCapture as String
                val detail = fourthCapture as String
                synchronized(owner) {
                    val intent = n7.B_2.USER
                    val messageBuilder = N7.a_2(intent, detail, value, 0)
                    // The message builder is invoked only by a branch that writes a log line. The
                    // error branch logs without checking the threshold, and ordinals that match no
                    // case log nothing.
                    when (n7.D_2.`$SwitchMap$n7$B_2`[intent.ordinal]) {
                        1, 5, 8, 9 -> {
                            val level = e7.N.DEBUG
                            // This writes only when n7.m_2.a compares at or below DEBUG. The WARN
                            // and INFO branches below follow the same rule.
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                Log.d("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        2, 6, 12, 14 -> {
                            Log.e("[Purchases] - ERROR", messageBuilder.invoke() as String)
                        }
                        3, 10, 11, 13 -> {
                            val level = e7.N.WARN
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                Log.w("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        4, 7 -> {
                            val level = e7.N.INFO
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                Log.i("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        else -> {}
                    }
                    N7.b_2.a(owner, value)
                    owner.a.d(value)
                    owner.f.h()
                }
                // This runs after the lock on owner is released.
                L3.S_2.J(secondCapture as F8.k, Unit)
                Unit
            }
            2 -> {
                val sheet = firstCapture as T.P1_2
                val current = (sheet.b.g as W.c0_2).value as T.Q1_2
                val scope = secondCapture as CoroutineScope
                // Expanded with a PartiallyExpanded anchor launches two jobs and returns early.
                // fourthCapture is attached through invokeOnCompletion only on the other path, so
                // it never runs on this one.
                if (current == T.Q1_2.Expanded) {
                    val anchors = sheet.b.f()
                    if ((anchors.a as Map<*, *>).containsKey(T.Q1_2.PartiallyExpanded)) {
                        scope.launch(block = T.L0_2(thirdCapture as v.d_2, null))
                        scope.launch(block = T.M0_2(sheet, null))
                        return Unit
                    }
                }
                scope.launch(block = T.N0_2(sheet, null))
                    .invokeOnCompletion(M.a0_2(fourthCapture as () -> Unit, 2))
                Unit
            }
            3 -> {
                (firstCapture as T.K0_2).e(secondCapture as () -> Unit, thirdCapture as T.c1_2, fourthCapture as b1.k)
                Unit
            }
            // These reset the four states to 0, null, false and SortOrder.Newest.
            4 -> {
                (firstCapture as MutableState<Any?>).value = 0
                (secondCapture as MutableState<Any?>).value = null
                (thirdCapture as MutableState<Any?>).value = false
                (fourthCapture as MutableState<Any?>).value = SortOrder.Newest
                Unit
            }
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
                // The width and height are read from the refs at call time, so any later writes to
                // them are used.
                val size = Size((thirdCapture as Ref.IntRef).element, (fourthCapture as Ref.IntRef).element)
                // Unlike the other branches, this returns the result of renderBitmap.
                CanvasWidgets.`renderBitmap$default`(context, null, 2147483640, specs.name, specs.layoutRes, specs.face, size, null, 320)
            }
            7 -> {
                val activity = firstCapture as Activity
                // The flag, the toast and the dismiss happen only while the activity is neither
                // finishing nor destroyed.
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
                // Only a GROUP node with this id is changed. If it is missing or already in this
                // mode, the unchanged document is still committed.
                val group = document.nodes.firstOrNull { it.id == id && it.kind == NodeKind.GROUP }
                if (group != null && group.layout.stack != mode) {
                    // FREE goes through toFreeLayout instead of only setting the stack field.
                    document = if (mode == StackMode.FREE) {
                        HomeWidgetStore.toFreeLayout(document, id)
                    } else {
                        document.replace(group.copy(layout = group.layout.copy(stack = mode)))
                    }
                }
                (firstCapture as StudioEditorViewModel).commitDocument(document)
                Unit
            }
            9 -> {
                val document = secondCapture as WidgetDocument
                val node = thirdCapture as StudioNode
                val state = fourthCapture as StudioDocumentState
                // If applyChange throws, the message is shown and nothing is committed.
                val result = runCatching { ArtworkChangeApplier.applyChange(document, node.id, state) }
                val viewModel = firstCapture as StudioEditorViewModel
                result.onSuccess { viewModel.commitDocument(it) }
                result.onFailure { viewModel.showError(it.message) }
                Unit
            }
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
                // first throws NoSuchElementException when no node has this id.
                val node = document.nodes.first { it.id == id }
                // A document holds at most 40 globals.
                require(document.globals.size < 40)
                // The key starts from "color" and is made distinct from the existing global keys.
                val key = StudioEditorActions.uniqueKey("color", document.globals.map { it.key })
                // The label is trimmed and capped at 80 characters, so "  Sky  " becomes "Sky". A
                // blank name falls back to the key.
                val label = name.trim().take(80).ifEmpty { key }
                // The value is the node color as eight upper-case hex digits, for example
                // 0xFF336699 becomes "#FF336699". A negative Int prints its two's-complement bits,
                // so -16777216 becomes "#FF000000".
                val global = StudioGlobal(
                    key,
                    label,
                    GlobalType.COLOR,
                    StudioValue(String.format("#%08X", node.style.color))
                )
                // The global is appended before binding so the new key already exists in the
                // document passed in.
                val updated = ColorReferenceUpdater.bindColorGlobal(
                    document.copy(globals = document.globals + global),
                    id,
                    key
                )
                (firstCapture as StudioEditorViewModel).commitDocument(updated)
                Unit
            }
            12 -> {
                // The grid is hidden before the project and the Pair(4, 4) are stored.
                StudioGridContent.setVisible(secondCapture as MutableState<Boolean>, false)
                (thirdCapture as MutableState<Any?>).value = firstCapture as StudioProject
                (fourthCapture as MutableState<Any?>).value = Pair(4, 4)
                Unit
            }
            13 -> {
                val busy = secondCapture as MutableState<Boolean>
                // busy is set before the launch, so it is already true when the job starts.
                busy.value = true
                val job = ApplyHomeStyleCoroutine(thirdCapture as StudioEditorViewModel, fourthCapture as Context, busy, null)
                (firstCapture as CoroutineScope).launch(block = job)
                Unit
            }
            14 -> {
                (firstCapture as () -> Unit).invoke()
                val id = (thirdCapture as StudioNode).id
                val targetId = (fourthCapture as StudioNode).id
                (secondCapture as StudioEditorViewModel).moveNode(id, targetId)
                Unit
            }
            15 -> {
                val id = (thirdCapture as StudioNamedStyle).id
                val document = HomeWidgetStore.deleteNamedStyle(secondCapture as WidgetDocument, id)
                (firstCapture as StudioEditorViewModel).replaceDocument(document)
                (fourthCapture as MutableState<Any?>).value = false
                Unit
            }
            16 -> {
                // The state value is cast to non-null String, so a null value throws.
                val value = (secondCapture as MutableState<*>).value as String
                val clock = (firstCapture as StudioClock).copy(text = value)
                val node = fourthCapture as StudioNode
                StudioEditorActions.updateClock(thirdCapture as StudioEditorViewModel, node, clock)
                Unit
            }
            17 -> {
                val id = (thirdCapture as StudioNode).id
                val offset = fourthCapture as Pair<*, *>
                // Any Number is accepted for each component and converted to Float.
                val dx = (offset.first as Number).toFloat()
                val dy = (offset.second as Number).toFloat()
                val document = ArtworkChangeApplier.prepareMove(secondCapture as WidgetDocument, id)
                // The node is read from the document returned by prepareMove, not from the
                // captured one, and the offset is added to its bounds.
                val node = document.nodes.first { it.id == id }
                val moved = HomeWidgetStore.moveNodeTo(document, id, node.bounds.x + dx, node.bounds.y + dy)
                (firstCapture as StudioEditorViewModel).commitDocument(moved)
                Unit
            }
            18 -> bindGlobalToNode()
            19 -> {
                val document = secondCapture as WidgetDocument
                // Every size layout with this id is removed.
                val remaining = document.sizeLayouts.filter { it.id != (thirdCapture as StudioSizeLayout).id }
                (firstCapture as StudioEditorViewModel).replaceDocument(document.copy(sizeLayouts = remaining))
                (fourthCapture as MutableState<Any?>).value = false
                Unit
            }
            20 -> {
                // Choosing an alignment always turns justify off.
                val style = (thirdCapture as StudioStyle).copy(textAlign = fourthCapture as TextAlignment, justify = false)
                val node = (secondCapture as StudioNode).copy(style = style)
                (firstCapture as StudioEditorViewModel).updateNode(node)
                Unit
            }
            21 -> applyVerticalAlignment()
            22 -> applyTextCase()
            23 -> {
                val pending = thirdCapture as MutableState<StudioAssetChoice?>
                val current = pending.value
                val chosenId = (secondCapture as StudioAssetChoice).id
                val viewModel = firstCapture as StudioEditorViewModel
                // A pending choice makes the pick a replacement, otherwise it is a new asset. Both
                // states are cleared either way.
                if (current != null) {
                    viewModel.pickAsset(replacementId = chosenId)
                } else {
                    viewModel.pickAsset(newId = chosenId)
                }
                pending.value = null
                (fourthCapture as MutableState<Any?>).value = null
                Unit
            }
            24 -> {
                (firstCapture as f1.p_2).f(secondCapture as () -> Unit, thirdCapture as f1.o_2, fourthCapture as b1.k)
                Unit
            }
            25 -> {
                val host = firstCapture as xc
                val items = fourthCapture as List<*>
                (host.m as q3.m_2).z(
                    u7.m_2(secondCapture as String, thirdCapture as String),
                    null,
                    n7.p_2.NONE,
                    g7.a_2(host, items),
                    g7.b_2(host, items)
                )
                Unit
            }
            26 -> runQueuedTask()
            else -> {
                val animation = secondCapture as v.G_2
                val first = firstCapture as Number
                val second = thirdCapture as Number
                // Nothing changes when both numbers equal the stored ones. Otherwise all six
                // fields are reset together.
                if (first != animation.m || second != animation.n) {
                    animation.m = first
                    animation.n = second
                    animation.q = v.Z_2(fourthCapture as v.F_2, animation.o, first, second, null)
                    animation.u.b.value = true
                    animation.r = false
                    animation.s = true
                }
                Unit
            }
        }
    }
}
