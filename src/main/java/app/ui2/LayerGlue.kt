package app.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Glue for ActionLambda kind 11 (an enter/exit transition's graphics-layer block): TransformOrigin is a value class,
 * so its setter and its Center constant have mangled names that Java can't call.
 */
object LayerGlue {
    /** Sets the layer's transform origin to the given TransformOrigin, or to Center when there is none. */
    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, origin: Any?) {
        scope.transformOrigin = origin as? TransformOrigin ?: TransformOrigin.Center
    }
}
