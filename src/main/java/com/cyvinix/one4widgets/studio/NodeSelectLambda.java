/*
 * Zero-argument callback bound to one node: invoking it passes node.getId() to the onSelect
 * callback and returns Unit, and for every kind value the switch takes the same action.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeSelectLambda extends Lambda implements Function0 {
    public final int kind;
    public final StudioEditorCallback onSelect;
    public final StudioNode node;

    public NodeSelectLambda(StudioEditorCallback studioEditorCallback, StudioNode studioNode, int i) {
        super(0);
        this.kind = i;
        this.onSelect = studioEditorCallback;
        this.node = studioNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.node.getId());
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.node.getId());
                return Unit.INSTANCE;
        }
    }
}
