/*
 * Runs one of several fixed actions chosen by stateIndex against four untyped captures. Each
 * branch casts the captures it reads, so a capture of another type fails with ClassCastException
 * only when that branch runs. invokeKinds0To3 covers indices 0 to 3. invokeKinds24AndAbove covers
 * 24, 25 and 26, and sends every other index to its animation branch. The captures are vals fixed
 * at construction, so repeated calls on one instance redo the same work with the same objects.
 */
package app.studio.compose

// Kinds 0, 1, 2, 3, 24, 25, 26 and the last branch (27 and above) of StudioActionLambda: copies of
// Compose foundation's (0: the legacy text field's focus handling), RevenueCat's (1: its logger and
// cache clearing; 25: its backend call), material3's (2: ModalBottomSheet's hide; 3: its dialog
// wrapper's updateParameters), Compose ui's (24: DialogWrapper.updateParameters), WorkManager's (26: the
// unique periodic work's enqueue) and Compose animation's (last: InfiniteTransition's
// TransitionAnimationState update) internal code that the app's shrinker merged here; the library builds
// its own, nothing in the app constructs them, and they can't compile against the library's public API.
// Kept verbatim, not built.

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
 * Casts to the function type () -> Unit can't be checked at run time, so their warnings are
 * silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST")
private class StudioActionLambdaLibraryCopies(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val stateIndex: Int,
) {

    /**
     * Builds a list from the first capture and combines it with the second and third captures and
     * the constant 2 into a task. It wraps that task with the fourth capture and calls run() on
     * the wrapper before returning Unit.
     */
    private fun runQueuedTask(): Any {
        val list = i3.s_2.u(firstCapture as h3.z_2)
        val task = i3.m_2(secondCapture as i3.q_2, thirdCapture as String, 2, list)
        r3.f_2(task, fourthCapture as q3.c_2).run()
        return Unit
    }

    /**
     * Returns Any? because index 0 yields the Boolean true while 1 to 3 yield Unit. An index
     * outside 0 to 3 returns Unit without reading any capture.
     */
    fun invokeKinds0To3(): Any? {
        return when (stateIndex) {
            0 -> {
                // The second capture's b() runs only when the first capture's b() reports false.
                if (!(firstCapture as I.Z_2).b()) {
                    (secondCapture as n0.n_2).b()
                }
                val code = (thirdCapture as V0.n_2).d
                // Codes 7 and 8 skip the notification below.
                if (code != 7 && code != 8) {
                    // A null result from i() means nothing is sent; otherwise Unit goes through q.
                    // For example, code 3 with a non-null result calls q(Unit), while code 7 calls
                    // neither i() nor q.
                    val channel = (fourthCapture as K.f_2).i()
                    if (channel != null) {
                        (channel as I8.D_2).q(Unit)
                    }
                }
                // Kind 0 reports true on every path, whichever steps above ran.
                true
            }
            1 -> {
                val owner = firstCapture as N7.b_2
                val value = thirdCapture as String
                val detail = fourthCapture as String
                // Logging and the updates on owner run inside one lock on owner, so other code
                // synchronizing on it never sees them half done. The call on the second capture
                // comes after the lock is released.
                synchronized(owner) {
                    val intent = n7.B_2.USER
                    val messageBuilder = N7.a_2(intent, detail, value, 0)
                    // The intent is fixed to USER, so one group is reached on every call. Debug,
                    // warning and info lines are written only when the value in n7.m_2.a compares
                    // at or below that group's level; the error group logs with no check. The
                    // builder is invoked only inside a branch that logs, so a filtered message is
                    // never built.
                    when (n7.D_2.`$SwitchMap$n7$B_2`[intent.ordinal]) {
                        1, 5, 8, 9 -> {
                            val level = e7.N.DEBUG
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
                    // These three steps run after the log line and still under the lock; the first
                    // two receive the third capture's string.
                    N7.b_2.a(owner, value)
                    owner.a.d(value)
                    owner.f.h()
                }
                L3.S_2.J(secondCapture as F8.k, Unit)
                Unit
            }
            2 -> {
                val sheet = firstCapture as T.P1_2
                val current = (sheet.b.g as W.c0_2).value as T.Q1_2
                val scope = secondCapture as CoroutineScope
                // Only an Expanded sheet whose anchors include PartiallyExpanded takes this path.
                // It launches two coroutines and returns before any completion handler exists. In
                // every other state one coroutine is launched with a handler built from the fourth
                // capture.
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
            // Forwards the second, third and fourth captures unchanged to e() on the first
            // capture.
            3 -> {
                (firstCapture as T.K0_2).e(secondCapture as () -> Unit, thirdCapture as T.c1_2, fourthCapture as b1.k)
                Unit
            }
            else -> Unit
        }
    }

    /**
     * Any index other than 24, 25 or 26 reaches the else branch, so an index from 0 to 3 runs the
     * animation casts here.
     */
    fun invokeKinds24AndAbove(): Any? {
        return when (stateIndex) {
            24 -> {
                (firstCapture as f1.p_2).f(secondCapture as () -> Unit, thirdCapture as f1.o_2, fourthCapture as b1.k)
                Unit
            }
            25 -> {
                // The two strings form one u7.m_2 value. The host and items are paired into each
                // of the last two arguments of z, alongside a null and n7.p_2.NONE.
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
                // Kotlin's != on Number calls equals, so boxed values of different types differ
                // even when numerically equal: an Int 1 against a stored Long 1 counts as a
                // change. When both match, nothing below is written.
                if (first != animation.m || second != animation.n) {
                    // The new pair is stored before the next line builds a value from it with
                    // animation.o and the fourth capture; the three flags are then set in the same
                    // call.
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
