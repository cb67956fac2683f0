package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A layer row's trailing button in the layer list (StudioItemRenderer, kind 1, under the delete
 * icon LayerRowActions kind 1): hands the layer's id to the list's callbacks (StudioCallbacks
 * kind 2, which deletes it).
 */
public final class LayerCallbackAction extends Lambda implements Function0 {
    public final StudioCallbacks callbacks;
    public final StudioNode node;
    public final int kind;

    public LayerCallbackAction(StudioCallbacks callbacks, StudioNode node, int kind) {
        super(0);
        this.callbacks = callbacks;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callbacks.invoke(this.node.getId());
        return Unit.INSTANCE;
    }
}
