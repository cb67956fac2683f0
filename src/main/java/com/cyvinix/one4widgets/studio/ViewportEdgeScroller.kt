package com.cyvinix.one4widgets.studio

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

// Scrolls the list every frame while the dragged item stays near the top or bottom edge of the viewport.
class ViewportEdgeScroller(
    val viewportRect: b1.b_2,
    val scrollState: C.G_2,
    val dragRef: W.V_2<LayerDrag?>,
    val editor: StudioEditorViewModel,
    val dragIdRef: W.V_2<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The step is a quarter of the distance past the margin, capped at maxStep. For example, 20
     * beyond the top with maxStep 12 gives -5.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val margin = viewportRect.y(56)
        val maxStep = viewportRect.y(12)
        if (dragRef.value == null) return
        val callerContext = W.d_2.F(coroutineContext)
        callerContext.l(StudioLambdaFunction.IGNORE_LONG)
        while (true) {
            val drag = dragRef.value ?: return
            val viewportY = drag.center + drag.distance
            val metrics = scrollState.g()
            val top = metrics.k + margin
            val bottom = metrics.l - margin
            val scrollDelta = when {
                viewportY < top -> (-minOf(maxStep, (top - viewportY) / 4f))
                viewportY > bottom -> minOf(maxStep, (viewportY - bottom) / 4f)
                else -> 0f
            }
            if (scrollDelta != 0f) {
                val applied = y.g0_2.b(scrollState, scrollDelta)
                // Layout follows only when scrolling actually moved, using the applied amount, so
                // nothing shifts at a scroll limit.
                if (applied != 0f) {
                    StudioStyleApplier.applyStyleLayout(scrollState,
                        editor,
                        dragRef,
                        dragIdRef,
                        viewportOffsetDelta = 0f,
                        referenceScrollDelta = applied)
                }
            }
            // The drag is rechecked before waiting again, and the loop ends once the drag is
            // cleared.
            if (dragRef.value == null) return
            callerContext.l(StudioLambdaFunction.IGNORE_LONG)
        }
    }
}
