/*
 * Sets a graphics layer's shadow elevation to the captured value and, when the emphasis flag is
 * on, shifts the layer down by 6 dp converted to pixels; otherwise the offset is zero.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GraphicsLayerLambda extends Lambda implements Function1 {
    public final float $animatedElevation;
    public final boolean $isColorBuildEmphasized;

    public GraphicsLayerLambda(float f, boolean z) {
        super(1);
        this.$animatedElevation = f;
        this.$isColorBuildEmphasized = z;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        graphicsLayerScope.setShadowElevation(this.$animatedElevation);
        // For example, at density 2.5 the shift is 15 pixels.
        graphicsLayerScope.setTranslationY(this.$isColorBuildEmphasized ? graphicsLayerScope.getDensity() * 6 : 0.0f);
        return Unit.INSTANCE;
    }
}
