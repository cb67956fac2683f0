/*
 * Runs one of several studio editor actions when called with no arguments. caseIndex picks the
 * branch, and first, second and third are cast to whatever that branch needs. The secondary
 * constructors only reorder their arguments into that primary layout, so each one must match the
 * casts of the branch it is used for. Most branches hand a new WidgetDocument or a selection
 * change to StudioEditorViewModel; the others trim media, save to a slot or forward a purchase
 * result. Every branch, and every unlisted index, returns Unit.
 */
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
     * Builds the case 12 save action: the view model goes to first, the keyboard controller to
     * second and the name state to third, matching the casts in that branch.
     */
    constructor(
        viewModel: StudioEditorViewModel,
        name: MutableState<String>,
        keyboardController: KeyboardController,
    ) : this(12, viewModel, keyboardController, name)

    /**
     * This constructor and the next differ only in parameter order; both put text in first, which
     * branches such as 0 and 10 cast to String.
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
        return when (caseIndex) {
            0 -> {
                // Case 0 passes the text and its length to setTextValue, together with the
                // callback in second and the state in third.
                val text = first as String
                val length = text.length
                setTextValue(second as (String) -> Unit, third as MutableState<String>, text, length)
                Unit
            }
            1 -> {
                // Case 1 applies the named style, looked up by id, to the document captured at
                // creation rather than one re-read from the view model, and commits the result.
                val id = (third as StudioNamedStyle).id
                val document = applyNamedStyle(second as WidgetDocument, id)
                (first as StudioEditorViewModel).commitDocument(document)
                Unit
            }
            2 -> {
                val document = second as WidgetDocument
                // 以第一个文本节点的样式为基础；没有文本节点时用默认样式
                val style = document.nodes.firstOrNull { it.kind == NodeKind.TEXT }?.style ?: StudioStyle()
                val name = first as String
                // Throws IllegalArgumentException when the document already holds 20 styles or the
                // trimmed name is empty or longer than 80 characters; for example, "  Title "
                // trims to "Title", which is 5 characters and passes.
                require(document.styles.size < 20 && name.trim().length in 1..80)
                // The new style is scoped to text and built by HomeWidgetStore.copyTextStyle from
                // a fresh StudioStyle and the base style picked above.
                val updated = document.copy(
                    styles = document.styles + StudioNamedStyle(
                        name = name.trim(),
                        style = HomeWidgetStore.copyTextStyle(StudioStyle(), style),
                        scope = StyleScope.TEXT,
                    )
                )
                (third as StudioEditorViewModel).commitDocument(updated)
                Unit
            }
            3 -> {
                val issue = second as StudioIssue
                val layoutKey = issue.layoutId
                val viewModel = first as StudioEditorViewModel
                // The issue's layout is selected before its node is looked up, so the node and
                // inspector changes below refer to that layout.
                viewModel.selectLayout(layoutKey)
                val document = documentForLayout(third as WidgetDocument, issue.layoutId)
                var tab = 0
                val nodeId = issue.nodeId
                // 节点 id 完全相同，或以 "节点id:" 开头的子项
                val node = if (nodeId != null) {
                    // With nodeId "n5:label", a node with id "n5" matches, but a node "n" does
                    // not, because the prefix must end in a colon; the first match in node order
                    // wins.
                    document.nodes.firstOrNull { it.id == nodeId || nodeId.startsWith(it.id + ":") }
                } else {
                    null
                }
                val category = issue.field
                if (node != null) {
                    viewModel.selectNode(node.id)
                    viewModel.setInspectorPage(0)
                    viewModel.setDocumentPanel(null)
                    // Maps the issue field to an inspector tab: "font size", "asset" and "color"
                    // give 1, "position" gives 2, "touch" gives 3, and any other field keeps 0.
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
                // Reads the document when the action is invoked rather than when it is created,
                // and does nothing when the view model has none.
                val document = viewModel.currentDocument()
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
                // A trim starts only when a request is pending and none is processing. The request
                // is cleared and processing is set before the launch, so a repeated tap cannot
                // start a second job.
                if (request != null && !controller.isProcessing.value) {
                    controller.pendingRequest.value = null
                    controller.setProcessing(true)
                    val task = MotionApplyJob(controller, request, startMs, endMs)
                    val job = controller.scope.launch(block = task)
                    // The completion handler is built with the request taken from pendingRequest
                    // above.
                    job.invokeOnCompletion(CompletionLambda(19, request) as (Throwable?) -> Unit)
                    controller.trimJob = job
                }
                Unit
            }
            8 -> {
                val document = first as WidgetDocument
                val component = second as StudioComponent
                // Any exception from insertComponent is caught. On success the new node is applied
                // and selected, and the inspector is reset to page 0 and tab -1 with no document
                // panel; on failure only the error message is shown.
                val result = runCatching { insertComponent(component, document) }
                val viewModel = third as StudioEditorViewModel
                if (result.isSuccess) {
                    val (updated, nodeId) = result.getOrThrow()
                    viewModel.applyEdit(updated)
                    viewModel.selectNode(nodeId)
                    viewModel.setInspectorPage(0)
                    viewModel.setInspectorTab(-1)
                    viewModel.setDocumentPanel(null)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel.showError(error.message)
                }
                Unit
            }
            9 -> {
                val document = second as WidgetDocument
                // Removes every source whose id equals the captured source's id, then commits the
                // shorter list.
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
                // Skips the flag, toast and dismissal while the activity is finishing or
                // destroyed, so no toast or dialog call reaches a dead activity.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    (second as Ref.BooleanRef).element = true
                    Toast.makeText(activity, R.string.studio_slot_success, Toast.LENGTH_SHORT).show()
                    (third as Dialog).dismiss()
                }
                Unit
            }
            12 -> {
                val name = third as MutableState<String>
                // The name is trimmed before saving, and the completion callback is built from the
                // keyboard controller and the same name state.
                val trimmed = name.value.trim()
                val callback = StudioCallbackLambda(second as KeyboardController, 0, name)
                (first as StudioEditorViewModel).saveToSlot(trimmed, onSaved = callback)
                Unit
            }
            14 -> {
                // The callback may be null, in which case nothing runs.
                val callback = first as ((StoreTransaction, PurchasesError) -> Unit)?
                callback?.invoke(second as StoreTransaction, third as PurchasesError)
                Unit
            }
            else -> Unit
        }
    }
}
