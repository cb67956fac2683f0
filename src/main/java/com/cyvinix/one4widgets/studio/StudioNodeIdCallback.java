/*
 * Zero-argument callback that reads the captured node's id when it runs and passes it to the
 * captured StudioCallbacks, returning Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioNodeIdCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int switchIndex;
    public final StudioCallbacks callback;
    public final StudioNode node;

    public StudioNodeIdCallback(StudioCallbacks callback, StudioNode node, int i) {
        super(0);
        this.switchIndex = i;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // The id is fetched on each call rather than stored at construction, and every switchIndex
        // value takes the same path.
        switch (this.switchIndex) {
            case 0:
                String id = this.node.getId();
                this.callback.invoke(id);
                return kotlin.Unit.INSTANCE;
            default:
                String id2 = this.node.getId();
                this.callback.invoke(id2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
