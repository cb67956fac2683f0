package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/*
 * The steps of dragging a layer row in the editor's layer list (ConfigUpdateAction's long-press
 * drag, ViewportEdgeScroller's edge scrolling). A drag ([LayerDrag]) keeps the document as it was
 * ([LayerDrag.original]) and the reordered draft the editor shows meanwhile; rows are keyed
 * "layer:<id>". The fourth state the callers pass along is left as it is.
 */

/** [document] with layer [id] at the place of layer [targetId] in the layer order. */
private fun moveLayer(document: WidgetDocument, id: String, targetId: String): WidgetDocument {
    val node = document.nodes.firstOrNull { it.id == id } ?: return document
    val others = document.nodes.filterNot { it.id == id }.toMutableList()
    val target = others.indexOfFirst { it.id == targetId }
    if (target < 0) return document
    // Moving down puts the layer after the target, moving up before it.
    val index = if (document.nodes.indexOf(node) > document.nodes.indexOfFirst { it.id == targetId }) target else target + 1
    others.add(index, node)
    return document.copy(nodes = others)
}

/**
 * One step of the drag: the dragged row follows the pointer by [viewportOffsetDelta]; the list
 * having scrolled by [referenceScrollDelta] moves the rows under it. When the pointer is over
 * another layer's row, the dragged layer takes that layer's place in the draft, which the editor
 * shows without an undo step.
 */
fun dragLayerBy(
    listState: LazyListState,
    editor: StudioEditorViewModel,
    dragState: MutableState<LayerDrag?>,
    dragKey: MutableState<*>,
    viewportOffsetDelta: Float,
    referenceScrollDelta: Float,
) {
    val drag = dragState.value ?: return
    val distance = drag.distance + viewportOffsetDelta
    val pointerY = drag.center + distance
    var draft = drag.draft
    // The slot the layer holds moves with the scrolled content.
    var rowCenter = drag.rowCenter - referenceScrollDelta
    val over = listState.layoutInfo.visibleItemsInfo.firstOrNull { pointerY >= it.offset && pointerY < it.offset + it.size }
    val overId = (over?.key as? String)?.takeIf { it.startsWith("layer:") }?.removePrefix("layer:")
    if (over != null && overId != null && overId != drag.id && draft.nodes.any { it.id == overId }) {
        draft = moveLayer(draft, drag.id, overId)
        rowCenter = over.offset + over.size / 2f
        editor.previewDocument(draft)
    }
    dragState.value = LayerDrag.copy(drag, distance, draft, rowCenter, 0)
}

/**
 * Ends the drag. With [commit] (the pointer was lifted) a changed order becomes one undoable,
 * saved edit from the original document; otherwise (cancelled, pointer lost) the original
 * document is shown again.
 */
fun finishLayerDrag(editor: StudioEditorViewModel, dragState: MutableState<LayerDrag?>, dragKey: MutableState<*>, commit: Boolean) {
    val drag = dragState.value ?: return
    dragState.value = null
    editor.previewDocument(drag.original)
    if (commit && drag.draft != drag.original) editor.commitDocument(drag.draft)
}
