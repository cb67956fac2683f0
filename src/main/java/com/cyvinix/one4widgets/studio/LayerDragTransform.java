package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A layer row's graphics while the layer list is dragged (StudioItemRenderer): the row moves by
 * offset pixels, and the dragged row is lifted by a shadow.
 */
public final class LayerDragTransform extends Lambda implements Function1 {
    public final float offset;
    public final boolean dragging;

    public LayerDragTransform(float offset, boolean dragging) {
        super(1);
        this.offset = offset;
        this.dragging = dragging;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        scope.setTranslationY(this.offset);
        scope.setShadowElevation(this.dragging ? scope.getDensity() * 8 : 0.0f);
        return Unit.INSTANCE;
    }
}
