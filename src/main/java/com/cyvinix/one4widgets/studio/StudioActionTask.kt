/*
 * Packs one of several editor actions into a no-argument function that can run later. Each typed
 * constructor stores its arguments in six untyped slots in its own order and tags them with a
 * mode. invoke then casts the slots back according to that mode. Mode 0 groups two nodes. Mode 1
 * inserts a new node of a chosen kind through the view model. Modes 2 and 3 hand a project draft
 * or a copied document to the aliased FormulaUtils call. Mode 4 starts an import, and mode 5
 * launches a component save on a coroutine scope. Because each constructor orders the slots
 * differently, a constructor and its invoke branch must be changed together.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.FormulaUtils.saveDraft as openDocument
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Deferred editor action; [mode] selects the action and how the captured values are read.
class StudioActionTask private constructor(
    private val mode: Int,
    private val host: Any?,
    private val context: Any?,
    private val subject: Any?,
    private val payload: Any?,
    private val value: Any?,
    private val handler: Any?
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Mode 5: host is the view model, subject the node, payload the scope, value the state and
     * handler the document.
     */
    constructor(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        context: Context,
        document: WidgetDocument,
        node: StudioNode,
        viewModel: StudioEditorViewModel,
        activeState: MutableState<Boolean>
    ) : this(5, viewModel, context, node, coroutineScope, activeState, document)

    /**
     * Mode 4: host is the pin request, subject the scope, payload secondState, value counterState
     * and handler firstState, so the two Boolean states are stored in the reverse order of the
     * parameter list.
     */
    constructor(
        context: Context,
        request: StudioPinRequest,
        counterState: MutableState<Int>,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>
    ) : this(4, request, context, coroutineScope, secondState, counterState, firstState)

    /**
     * Mode 1: subject is the document, payload the kind, value the new node's name and handler the
     * callback used for images.
     */
    constructor(
        document: WidgetDocument,
        viewModel: StudioEditorViewModel,
        context: Context,
        kind: NodeKind,
        name: String,
        callback: StudioEditorCallback
    ) : this(1, viewModel, context, document, kind, name, callback)

    /**
     * Takes the context fourth and the mode last, unlike the primary constructor, so callers must
     * pass values in this parameter order.
     */
    constructor(
        host: Any?,
        subject: Any?,
        payload: Any?,
        context: Any?,
        value: Any?,
        handler: Any?,
        mode: Int
    ) : this(mode, host, context, subject, payload, value, handler)

    /**
     * Stores callback as subject, the scope as payload, firstState as value and secondState as
     * handler, with the mode supplied by the caller.
     */
    constructor(
        host: Any?,
        callback: Function1<*, *>,
        context: Context,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        mode: Int
    ) : this(mode, host, context, callback, coroutineScope, firstState, secondState)
    
    /**
     * Every cast below assumes the slot layout written for that mode, so a mismatched mode fails
     * with ClassCastException. A mode with no branch does nothing.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = host as com.cyvinix.one4widgets.studio.StudioEditorViewModel
                val activeState = value as androidx.compose.runtime.MutableState<Boolean>
                val firstNode = subject as StudioNode
                val secondNode = payload as StudioNode
                val baseContext = context as android.content.Context
                val flagState = handler as androidx.compose.runtime.MutableState<Boolean>
                
                // Clears the active flag before grouping, then groups exactly these two nodes
                // under the localized group name, passing the current value of the other flag.
                activeState.value = false
                val selectedGroupIds = setOf(firstNode.id, secondNode.id)
                val groupName = baseContext.getString(com.cyvinix.one4widgets.R.string.studio_group)
                val flag = flagState.value
                viewModel.groupNodes(selectedGroupIds, groupName, flag)
            }
            1 -> {
                val document = subject as WidgetDocument
                // At 100 or more nodes nothing is added and only an error message is set on the
                // view model.
                if (document.nodes.size >= 100) {
                    (host as com.cyvinix.one4widgets.studio.StudioEditorViewModel).setNodeErrorMessage((context as android.content.Context).getString(com.cyvinix.one4widgets.R.string.studio_layer_limit))
                } else {
                    val viewModel = host as com.cyvinix.one4widgets.studio.StudioEditorViewModel
                    val context = this.context as android.content.Context
                    // The new node becomes a child of the selected node only if that node is a
                    // group. Otherwise it has no parent and is sized against the whole canvas.
                    val firstNode = document.nodes.firstOrNull { it.id == viewModel.selectedNodeId && it.kind == NodeKind.GROUP }
                    val targetWidth = firstNode?.bounds?.width ?: document.canvas.width.toFloat()
                    val targetHeight = firstNode?.bounds?.height ?: document.canvas.height.toFloat()
                    val kind = payload as NodeKind
                    
                    // Picks a default size as fractions of the target area, with caps that differ
                    // per branch. For example, a kind on the last branch in a 300 by 200 area gets
                    // min(90, 195) by min(90, 120), that is 90 by 90.
                    val size = when (NodeKindSwitchMap.`$SwitchMap$com$cyvinix$one4widgets$studio$NodeKind`[kind.ordinal]) {
                        1 -> {
                            targetWidth * 0.65f to minOf(48f, targetHeight * 0.7f)
                        }
                        2 -> {
                            targetWidth * 0.6f to 1f
                        }
                        3 -> {
                            targetWidth * 0.6f to 16f
                        }
                        else -> {
                            minOf(90f, targetWidth * 0.65f) to minOf(90f, targetHeight * 0.6f)
                        }
                    }
                    // Clamps each side to at least 1, so a tiny target area never yields a zero or
                    // negative size.
                    val calculatedWidth = maxOf(1f, size.first)
                    val calculatedHeight = maxOf(1f, size.second)
                    
                    val parentId = firstNode?.id
                    // Centres the node in the target area. In the 300 by 200 example, x is (300 -
                    // 90) / 2 = 105 and y is (200 - 90) / 2 = 55.
                    val bounds = StudioBounds(
                        x = (targetWidth - calculatedWidth) / 2f,
                        y = (targetHeight - calculatedHeight) / 2f,
                        width = calculatedWidth,
                        height = calculatedHeight
                    )
                    
                    // Only text gets initial content; every other kind starts with empty text.
                    val text = if (kind == NodeKind.TEXT) context.getString(com.cyvinix.one4widgets.R.string.studio_custom_text) else ""
                    // Paths start as a closed four-point outline drawn in a 0 to 100 box; every
                    // other kind gets an empty path.
                    val pathData = if (kind == NodeKind.PATH) "M50,0 L100,50 L50,100 L0,50 Z" else ""
                    // Records the area the node was sized against as its layout reference.
                    val defaultLayout = StudioNodeLayout(
                        referenceWidth = targetWidth,
                        referenceHeight = targetHeight
                    )
                    // Despite its name, this value is the fill colour. Text gets a colour picked
                    // from the canvas, and every other kind gets a fixed opaque colour.
                    val fontSize = if (kind == NodeKind.TEXT) {
                        WidgetImporter.pickTextColor(document.canvas)
                    } else {
                        0xFFE0393EL
                    }
                    // Ring, arc and line start with a stroke width of 5; all other kinds have no
                    // stroke.
                    val defaultStroke = if (setOf(
                            NodeKind.RING,
                            NodeKind.ARC,
                            NodeKind.LINE
                        ).contains(kind)) 5f else 0f
                    val defaultStyle = StudioStyle(
                        color = fontSize,
                        strokeWidth = defaultStroke
                    )
                    
                    val newNode = StudioNode(
                        name = this.value as String,
                        kind = kind,
                        parentId = parentId,
                        bounds = bounds,
                        content = StudioValue(text),
                        path = pathData,
                        style = defaultStyle,
                        layout = defaultLayout
                    )
                    
                    // Appends the node to the end of the list as one edit and only then moves
                    // selection to it. setZoom(0) and setFocusedIndex(-1) run after the selection
                    // change.
                    viewModel.applyEdit(document.copy(nodes = document.nodes + newNode))
                    viewModel.setPrimarySelection(newNode.id)
                    viewModel.setZoom(0)
                    viewModel.setFocusedIndex(-1)
                    // Only groups are also passed to selectNode, and only images hand the new id
                    // to the callback.
                    if (kind == NodeKind.GROUP) {
                        viewModel.selectNode(newNode.id)
                    }
                    if (kind == NodeKind.IMAGE) {
                        (handler as com.cyvinix.one4widgets.studio.StudioEditorCallback).invoke(newNode.id)
                    }
                }
            }
            2 -> {
                val project = host as StudioProject
                // Passes the project's draft and widget id to the aliased FormulaUtils.saveDraft
                // call, together with the callback, scope and states held in the slots.
                openDocument(
                    subject as (WidgetDocument) -> Unit,
                    context as android.content.Context,
                    payload as kotlinx.coroutines.CoroutineScope,
                    value as androidx.compose.runtime.MutableState<String?>,
                    handler as androidx.compose.runtime.MutableState<Boolean>,
                    project.draft,
                    null,
                    widgetId = project.widgetId
                )
            }
            3 -> {
                // Works on a copy made by StudioPanels.copyDocument and passes null for both
                // trailing arguments, so no widget id goes with it.
                val copiedDocument = StudioPanels.copyDocument(host as WidgetDocument)
                openDocument(
                    subject as (WidgetDocument) -> Unit,
                    context as android.content.Context,
                    payload as kotlinx.coroutines.CoroutineScope,
                    value as androidx.compose.runtime.MutableState<String?>,
                    handler as androidx.compose.runtime.MutableState<Boolean>,
                    copiedDocument, null, null
                )
            }
            4 -> {
                val request = host as StudioPinRequest
                val context = this.context as android.content.Context
                // Starts the import with the stored scope and states. The completion lambda builds
                // a new IncrementCounterAfterSaveLambda on each run and invokes it with the
                // counter state.
                FormulaUtils.runImport(
                    subject as kotlinx.coroutines.CoroutineScope,
                    context,
                    handler as androidx.compose.runtime.MutableState<Boolean>,
                    payload as androidx.compose.runtime.MutableState<String?>,
                    { IncrementCounterAfterSaveLambda(context, request, value as androidx.compose.runtime.MutableState<Int>)() }
                )
            }
            5 -> {
                val node = subject as StudioNode
                val document = handler as WidgetDocument
                val context = this.context as android.content.Context
                val viewModel = host as com.cyvinix.one4widgets.studio.StudioEditorViewModel
                val coroutineScope = payload as kotlinx.coroutines.CoroutineScope
                val activeState = value as androidx.compose.runtime.MutableState<List<StudioComponent>>
                // The job is built right away, but it runs inside a coroutine launched on the
                // stored scope, so invoke returns before the save finishes.
                val saveJob = SaveComponentJob(context, document, node, viewModel, activeState)
                coroutineScope.launch { saveJob.run() }
            }
        }
    }
}
