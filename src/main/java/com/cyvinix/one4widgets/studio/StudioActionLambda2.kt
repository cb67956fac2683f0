package com.cyvinix.one4widgets.studio

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.revenuecat.purchases.models.StoreTransaction
import app.widget.callbacks.SwitchLambda as CompletionLambda
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioEditorHelpers.reorderLayer as reorderNode
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.cyvinix.one4widgets.studio.SurfaceThemeController as MediaTrimController
import com.revenuecat.purchases.PurchasesError

/**
 * 合并的无参 lambda：[caseIndex] 决定执行哪个分支，
 * [first]、[second]、[third] 是各分支捕获的值。
 */
class StudioActionLambda2(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    /**
     * Both four-argument constructors put text in first; only the parameter order differs, so they
     * can have distinct signatures. The caller picks the case.
     */
    constructor(
        second: Any?,
        third: Any?,
        text: String,
        caseIndex: Int,
    ) : this(caseIndex, text, second, third)

    constructor(
        second: Any?,
        text: String,
        third: Any?,
        caseIndex: Int,
    ) : this(caseIndex, text, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each case casts first, second and third to the types its constructor stored. A case
        // index paired with the wrong captures throws ClassCastException.
        return when (caseIndex) {
            3 -> {
                val issue = second as StudioIssue
                val layoutKey = issue.layoutId
                val viewModel = first as StudioEditorViewModel
                viewModel.selectLayout(layoutKey)
                val document = documentForLayout(third as WidgetDocument, issue.layoutId)
                var tab = 0
                val nodeId = issue.nodeId
                // 节点 id 完全相同，或以 "节点id:" 开头的子项
                val node = if (nodeId != null) {
                    // For example, an issue id "n3:1" matches node "n3", but "n30" does not,
                    // because the prefix includes the colon.
                    document.nodes.firstOrNull { it.id == nodeId || nodeId.startsWith(it.id + ":") }
                } else {
                    null
                }
                val category = issue.field
                if (node != null) {
                    viewModel.selectNode(node.id)
                    viewModel.setInspectorPage(0)
                    viewModel.setDocumentPanel(null)
                    // Categories not listed here keep tab 0.
                    when (category) {
                        "font size", "asset", "color" -> tab = 1
                        "touch" -> tab = 3
                        "position" -> tab = 2
                    }
                    viewModel.setInspectorTab(tab)
                } else if (!category.startsWith("global") && !category.startsWith("state")) {
                    if (category == "sources") {
                        viewModel.setDocumentPanel(2)
                    } else {
                        viewModel.setDocumentPanel(null)
                        viewModel.setInspectorPage(0)
                    }
                } else {
                    viewModel.setDocumentPanel(0)
                }
                Unit
            }
            4 -> {
                val viewModel = first as StudioEditorViewModel
                val document = viewModel.currentDocument()
                // With no current document, the reorder is dropped silently.
                if (document != null) {
                    viewModel.applyEdit(reorderNode(document, (second as StudioNode).id, third as StudioLayerOrder))
                }
                Unit
            }
            5 -> {
                (first as () -> Any?).invoke()
                val id = (third as StudioNode).id
                (second as StudioEditorViewModel).setNodeValue(id, null)
                Unit
            }
            7 -> {
                val start = (second as FloatState).floatValue
                val scale = 1000f
                // 秒转换为毫秒
                val startMs = (start * scale).toLong()
                val endMs = ((third as FloatState).floatValue * scale).toLong()
                val controller = first as MediaTrimController
                val request = controller.pendingRequest.value
                // The pending request is taken and processing is set before launching. A repeat
                // call while a trim runs therefore finds no request, or finds processing true, and
                // starts nothing.
                if (request != null && !controller.isProcessing.value) {
                    controller.pendingRequest.value = null
                    controller.setProcessing(true)
                    val task = MotionApplyJob(controller, request, startMs, endMs)
                    val job = controller.scope.launch(block = task)
                    job.invokeOnCompletion(CompletionLambda(19, request) as (Throwable?) -> Unit)
                    controller.trimJob = job
                }
                Unit
            }
            9 -> {
                val document = second as WidgetDocument
                // Removes every source whose id matches, not just the first.
                val remaining = document.sources.filter { it.id != (third as StudioSource).id }
                val updated = document.copy(sources = remaining)
                (first as StudioEditorViewModel).commitDocument(updated)
                Unit
            }
            10 -> {
                (second as StudioEditorViewModel).setRenameTarget(null)
                (third as MutableState<String>).value = first as String
                Unit
            }
            11 -> {
                val activity: Activity = first as StudioEditorActivity
                // The flag, the toast and the dismiss all happen only while the activity is alive.
                // Otherwise the call does nothing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    (second as Ref.BooleanRef).element = true
                    Toast.makeText(activity, R.string.studio_slot_success, Toast.LENGTH_SHORT).show()
                    (third as Dialog).dismiss()
                }
                Unit
            }
            14 -> {
                val callback = first as ((StoreTransaction, PurchasesError) -> Unit)?
                callback?.invoke(second as StoreTransaction, third as PurchasesError)
                Unit
            }
            // Kinds 13, 15 to 23 and above 23 copied library internals: see StudioActionLambda2LibraryCopies.kt.
            else -> Unit
        }
    }
}
