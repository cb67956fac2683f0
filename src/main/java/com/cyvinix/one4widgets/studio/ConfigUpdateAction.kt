/*
 * Pointer handler for the layer list that turns a held, then moved, touch into a layer reorder. It
 * matches the first down against layerBounds, waits out snapCandidateCheck under the long-press
 * timeout, then feeds each vertical step to dragLayerBy while dragState holds the drag snapshot.
 * finishLayerDrag gets true on release, and false from the finally block if dragging ends any
 * other way.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs
import com.cyvinix.one4widgets.studio.LayerDrag as LayerDragState
import com.cyvinix.one4widgets.studio.StudioEditorViewModel as HostService

// A long press on a visible layer row starts dragging that layer once the pointer moves past touch slop.
class ConfigUpdateAction(
    private val listState: LazyListState,
    private val layerBounds: Map<String, Rect>,
    private val host: HostService,
    private val containerOffset: MutableState<Offset>,
    private val dragState: MutableState<LayerDragState?>,
    private val autoScroll: MutableState<Float>,
) {
    suspend fun AwaitPointerEventScope.run() {
        kotlin.run {
            // The Initial pass with requireUnconsumed false sees the press before child handlers,
            // even if it is already consumed.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val visibleKeys = listState.layoutInfo.visibleItemsInfo.map { it.key }.toSet()
            // Only rows whose "layer:" key is currently visible count, and bounds are tested
            // against the down position shifted by containerOffset; with no match, run returns and
            // this gesture is ignored.
            val layerId = layerBounds.entries.firstOrNull { (id, bounds) ->
                "layer:$id" in visibleKeys && bounds.contains(down.position + containerOffset.value)
            }?.key ?: return

            val longPressTimeout = viewConfiguration.longPressTimeoutMillis
            // null means the timeout ran out while the pointer was still held
            val held = withTimeoutOrNull(longPressTimeout) {
                snapCandidateCheck(down, longPressTimeout)
            }
            // Only false aborts: a lift or a move past slop before the timeout. A null timeout or
            // a true result both continue to drag detection.
            if (held == false) return

            var lastY = down.position.y
            var dragging = false
            try {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                    if (!change.pressed) {
                        if (dragging) {
                            change.consume()
                            finishLayerDrag(host, dragState, autoScroll, true)
                        }
                        break
                    }
                    val y = change.position.y
                    // Slop is measured from the down point, not the last event; a missing row or
                    // document ends the loop without dragging.
                    if (!dragging && abs(y - down.position.y) > viewConfiguration.touchSlop) {
                        val item = listState.layoutInfo.visibleItemsInfo
                            .firstOrNull { it.key == "layer:$layerId" } ?: break
                        val document = host.currentDocument() ?: break
                        // Row center in list coordinates, e.g. offset 300 and size 100 give 350.
                        val center = item.size / 2f + item.offset
                        dragState.value = LayerDragState(layerId, center, 0f, document, document, center)
                        host.selectNode(layerId)
                        dragging = true
                    }
                    if (dragging) {
                        change.consume()
                        // The delta is since the previous event: lastY 410 and y 425 move the
                        // layer by 15.
                        dragLayerBy(listState, host, dragState, autoScroll, y - lastY, 0f)
                    }
                    lastY = y
                }
            } finally {
                // Runs on cancellation or a vanished pointer too, so a started drag is never left
                // open.
                if (dragging && dragState.value != null) {
                    finishLayerDrag(host, dragState, autoScroll, false)
                }
            }
        }
    }
}
