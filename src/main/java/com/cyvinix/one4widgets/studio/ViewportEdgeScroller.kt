/*
 * Drives auto-scroll for a layer drag. After one frame it loops: it reads the drag point, scrolls
 * the LazyListState toward the nearer edge, hands the distance actually scrolled to dragLayerBy,
 * and waits for the next frame. It stops once dragRef holds null, which is checked before the
 * start, at each pass and before each wait.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

// Scrolls the list every frame while the dragged item stays near the top or bottom edge of the viewport.
class ViewportEdgeScroller(
    val viewportRect: Density,
    val scrollState: LazyListState,
    val dragRef: MutableState<LayerDrag?>,
    val editor: StudioEditorViewModel,
    val dragIdRef: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalComposeApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // The edge band is 56 dp deep and one frame scrolls at most 12 dp, both converted to
        // pixels with the given Density.
        val margin = with(viewportRect) { 56.dp.toPx() }
        val maxStep = with(viewportRect) { 12.dp.toPx() }
        if (dragRef.value == null) return
        val callerContext = coroutineContext.monotonicFrameClock
        callerContext.withFrameNanos(StudioLambdaFunction.IGNORE_LONG as (Long) -> Any?)
        while (true) {
            val drag = dragRef.value ?: return
            val viewportY = drag.center + drag.distance
            val metrics = scrollState.layoutInfo
            val top = metrics.viewportStartOffset + margin
            val bottom = metrics.viewportEndOffset - margin
            val scrollDelta = when {
                // The step is a quarter of how far the point lies past the band, capped at
                // maxStep: at density 1, 20 px past gives -5 px and 100 px past gives -12 px.
                viewportY < top -> (-minOf(maxStep, (top - viewportY) / 4f))
                viewportY > bottom -> minOf(maxStep, (viewportY - bottom) / 4f)
                else -> 0f
            }
            if (scrollDelta != 0f) {
                // Only the scroll actually consumed is passed on, so at either end of the list the
                // drag is not shifted.
                val applied = scrollState.scrollBy(scrollDelta)
                if (applied != 0f) {
                    dragLayerBy(scrollState,
                        editor,
                        dragRef,
                        dragIdRef,
                        viewportOffsetDelta = 0f,
                        referenceScrollDelta = applied)
                }
            }
            if (dragRef.value == null) return
            callerContext.withFrameNanos(StudioLambdaFunction.IGNORE_LONG as (Long) -> Any?)
        }
    }
}
